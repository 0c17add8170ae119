/*
 * Binds number entries into item_lianghaor rows, showing each entry's num in sLHNumberTv and
 * forwarding taps on sChangeIv to the adapter's child-click listener, where the host handles them
 * by view id.
 */
package com.evlavik.hsyp.flea.ui.adapter

import androidx.collection.ArrayMap

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.LiangCategory
import kotlinx.android.synthetic.main.item_lianghaor.view.*

class LiangHaoAdapter(list: ArrayList<LiangCategory>?) :
    BaseQuickAdapter<LiangCategory, BaseViewHolder>(R.layout.item_lianghaor, list) {
    private val adapterMap = ArrayMap<Int, ItemLiangHaoAdapter>()

    override fun convert(holder: BaseViewHolder, item: LiangCategory) {
        // The listener is registered on each bind, so recycled rows keep it for whatever item they
        // now show.
        holder.addOnClickListener(R.id.sChangeIv)
        holder.itemView.sLHNumberTv.text = item.num

        // child adapter, created lazily and not used yet
        val adapter by lazy {
            ArrayList<LiangCategory>().let {
                ItemLiangHaoAdapter(it).apply {
                    setOnItemClickListener { _, _, _ ->
                    }
                }
            }
        }
    }


}
