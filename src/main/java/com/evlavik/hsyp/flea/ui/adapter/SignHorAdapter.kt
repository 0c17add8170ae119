/*
 * Binds a horizontal row of sign-in days, writing each entry's uc count and day number as text and
 * styling the item by its place in the row: the first item gets one look, the last another, and
 * every one between a third.
 */
package com.evlavik.hsyp.flea.ui.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.SignHorEntity
import com.evlavik.hsyp.frontAndBack
import com.evlavik.hsyp.front
import kotlinx.android.synthetic.main.item_signed.view.*

class SignHorAdapter(private val list: ArrayList<SignHorEntity>) :
    BaseQuickAdapter<SignHorEntity, BaseViewHolder>(
        R.layout.item_signed, list
    ) {
    override fun convert(holder: BaseViewHolder, item: SignHorEntity) {
        holder.itemView.apply {
            sSignUcTv.text = front(item.uc.toString(), "x ")
            sDayTv.text = frontAndBack(item.day, "第","天")
            // Branches are tried in order, so with 7 items position 0 takes yuanbao_bg_1, position
            // 6 yuanbao_bg_3 and positions 1 to 5 yuanbao_bg_2; a one-item list matches 0 first
            // and shows only the first style.
            when (holder.layoutPosition) {
                0 -> {
                    sSignUcTv.setTextColor(ContextCompat.getColor(context, R.color.white))
                    sDayTv.setTextColor(Color.parseColor("#4A4A4A"))
                    sSignHorLayout.background = ContextCompat.getDrawable(context, R.drawable.yuanbao_bg_1)
                }
                data.size - 1 -> {
                    sSignUcTv.setTextColor(Color.parseColor("#F8623F"))
                    sDayTv.setTextColor(Color.parseColor("#999999"))
                    sSignHorLayout.background = ContextCompat.getDrawable(context, R.drawable.yuanbao_bg_3)
                }
                else -> {
                    sSignUcTv.setTextColor(Color.parseColor("#F8623F"))
                    sDayTv.setTextColor(Color.parseColor("#999999"))
                    sSignHorLayout.background = ContextCompat.getDrawable(context, R.drawable.yuanbao_bg_2)
                }
            }
        }
    }
}
