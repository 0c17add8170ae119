/*
 * Binds each FleaLabelResponse into the item_lable row, showing nicheng as the text and copying
 * isCheck into the view's selected state, so a change to isCheck only appears after the row is
 * rebound.
 */
package com.evlavik.hsyp.flea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.FleaLabelResponse
import kotlinx.android.synthetic.main.item_lable.view.*

class FleaLabelAdapter(list: ArrayList<FleaLabelResponse>) : BaseQuickAdapter<FleaLabelResponse, BaseViewHolder>(R.layout.item_lable, list) {

    override fun convert(holder: BaseViewHolder, item: FleaLabelResponse) {
        holder.itemView.sLabelTv.text = item.nicheng
        holder.itemView.sLabelTv.isSelected = item.isCheck
    }
}
