/*
 * Binds each flea category to a grid row, showing its title and loading its picture through
 * GlideUtil at a 48 by 48 target size.
 */
package com.evlavik.hsyp.flea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.FleaCategoryResponse
import com.evlavik.hsyp.utils.GlideUtil
import kotlinx.android.synthetic.main.item_chigoe_classifies.view.*

class CategoryAdapter(list: ArrayList<FleaCategoryResponse>): BaseQuickAdapter<FleaCategoryResponse,BaseViewHolder>(R.layout.item_chigoe_classifies, list) {
    override fun convert(holder: BaseViewHolder, item: FleaCategoryResponse) {


        val icon = item.picture

        GlideUtil.loadImage(
            icon,
            holder.itemView.sCategoryIv,
            48,
            48
        )
        // The title is copied straight from the item, and this row shows no selection state.
        holder.itemView.sCategoryTv.text = item.title

    }
}
