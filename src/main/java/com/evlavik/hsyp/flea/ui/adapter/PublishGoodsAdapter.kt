/*
 * Binds each picture string to an item image via GlideUtil and routes taps on the item's delete
 * icon to the adapter's child-click listener.
 */
package com.evlavik.hsyp.flea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.utils.GlideUtil
import kotlinx.android.synthetic.main.item_publish_goods.view.*

class PublishGoodsAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_publish_goods, list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.apply {
            // The string goes to GlideUtil unchanged as the image source.
            GlideUtil.loadImage(item, sGoodsPicIv, 95, 58)
            holder.addOnClickListener(R.id.sDeleteIv)
        }
    }
}
