/*
 * Binds sign-in gift rows: the first three positions each get a fixed cover drawable chosen by
 * position, and every row passes its isCheck flag to iv on sSignIv.
 */
package com.evlavik.hsyp.flea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.UserSignGiftResponse
import com.evlavik.hsyp.iv
import kotlinx.android.synthetic.main.item_continuous_sign_gift.view.*

class SignGiftAdapter(list: ArrayList<UserSignGiftResponse>) :
    BaseQuickAdapter<UserSignGiftResponse, BaseViewHolder>(R.layout.item_continuous_sign_gift, list) {
    override fun convert(holder: BaseViewHolder, item: UserSignGiftResponse) {
        holder.itemView.apply {
            // The cover comes from layoutPosition, not from item data; positions 3 and above match
            // no branch and get no cover set here.
            when (holder.layoutPosition) {
                0 -> {
                    sSignCoverIv.setImageResource(R.drawable.sign_continuous_1)
                }
                1 -> {
                    sSignCoverIv.setImageResource(R.drawable.sign_continuous_2)
                }
                2 -> {
                    sSignCoverIv.setImageResource(R.drawable.sign_continuous_3)
                }
            }
            sSignIv.iv(item.isCheck)
        }
    }
}
