/*
 * Binds each FansResponse row into the item_fans layout, loading the avatar through GlideUtil and
 * filling in the nickname and follow date.
 */
package com.evlavik.hsyp.flea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.FansResponse
import com.evlavik.hsyp.utils.GlideUtil
import kotlinx.android.synthetic.main.item_fans.view.*

class FansAdapter(list: ArrayList<FansResponse>) : BaseQuickAdapter<FansResponse, BaseViewHolder>(R.layout.item_fans, list) {

    override fun convert(holder: BaseViewHolder, item: FansResponse) {
        GlideUtil.loadImage(item.imgurl, holder.itemView.sFansAvatarIv)
        holder.itemView.sFansNameTv.text = item.nickname
        holder.itemView.sFansTimeTv.text = item.followdate
        // Elvis binds tighter than ==, so the like view is selected when item.v is 0 or null, and
        // unselected for any other value.
        holder.itemView.sFansLikeTv.isSelected = 0 == item?.v?:0
    }
}
