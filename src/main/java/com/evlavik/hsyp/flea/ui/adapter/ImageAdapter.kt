/*
 * Shows one thumbnail per goods entry in item_image rows, loading the entry's first picture into
 * sGoodsIv through GlideUtil with sizes 72 and 72.
 */
package com.evlavik.hsyp.flea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.FleaGoodsResponse
import com.evlavik.hsyp.utils.GlideUtil
import kotlinx.android.synthetic.main.item_image.view.*

class ImageAdapter(list: ArrayList<FleaGoodsResponse>) :
    BaseQuickAdapter<FleaGoodsResponse, BaseViewHolder>(
        R.layout.item_image,
        list
    ) {
    override fun convert(holder: BaseViewHolder, item: FleaGoodsResponse) {
        // Only index 0 of picturelist is read, so later pictures are never shown.
        with(item.picturelist[0]) {
            GlideUtil.loadImage(this, holder.itemView.sGoodsIv, 72, 72)
        }
    }
}
