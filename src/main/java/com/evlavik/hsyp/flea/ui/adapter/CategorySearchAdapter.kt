/*
 * Renders flea categories as selectable tabs whose look follows each item's isSelect flag. convert
 * sets the title, then picks one of two styles: a baseRed title and line, or a baseGray title with
 * a translucent line, calling v on the line with the same flag. The root view's selected state is
 * set to match, so changing isSelect and rebinding the row is what switches its appearance.
 */
package com.evlavik.hsyp.flea.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.FleaCategoryResponse
import com.evlavik.hsyp.v
import kotlinx.android.synthetic.main.item_search_category.view.*

class CategorySearchAdapter(list: ArrayList<FleaCategoryResponse>): BaseQuickAdapter<FleaCategoryResponse, BaseViewHolder>(R.layout.item_search_category, list) {
    override fun convert(holder: BaseViewHolder, item: FleaCategoryResponse) {

        holder.itemView.sSearchCategoryTv.text = item.title

        // Both branches set the text color and the line background, so a recycled row never keeps
        // the colors of the item it showed before.
        if (item.isSelect) {
            holder.itemView.sLineView.v(true)
            holder.itemView.sSearchCategoryTv.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.baseRed
                )
            )
            holder.itemView.sLineView.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.baseRed
                )
            )
        } else {
            holder.itemView.sLineView.v(false)
            holder.itemView.sSearchCategoryTv.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.baseGray
                )
            )
            holder.itemView.sLineView.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.translucent
                )
            )
        }

        // Mirrors isSelect onto the root view's selected state, so state-based drawables in the
        // row can follow the same flag.
        holder.itemView.isSelected = item.isSelect
    }
}
