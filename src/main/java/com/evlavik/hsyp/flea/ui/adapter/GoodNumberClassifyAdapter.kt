/*
 * Binds category entries into item_chigoe_classifies rows, where each row shows the entry's
 * picture through GlideUtil and its title as text.
 */
package com.evlavik.hsyp.flea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.FleaCategoryResponse
import com.evlavik.hsyp.utils.GlideUtil
import kotlinx.android.synthetic.main.item_chigoe_classifies.view.*

class GoodNumberClassifyAdapter(list: ArrayList<FleaCategoryResponse>) :
    BaseQuickAdapter<FleaCategoryResponse, BaseViewHolder>(
        R.layout.item_chigoe_classifies,
        list
    ) {
    override fun convert(holder: BaseViewHolder, item: FleaCategoryResponse) {
        // Inside run, picture and title refer to the item's own fields, and with hands picture to
        // GlideUtil.loadImage as this.
        item.run {
            with(picture) {
                GlideUtil.loadImage(this, holder.itemView.sCategoryIv, 48, 48)
            }
            holder.itemView.sCategoryTv.text = title
        }
    }
}
