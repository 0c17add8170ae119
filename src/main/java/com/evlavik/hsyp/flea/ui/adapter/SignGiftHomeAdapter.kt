/*
 * Shows sign-in gifts on the home screen by cover image only, chosen from the item's position; the
 * item's own fields are never read.
 */
package com.evlavik.hsyp.flea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.UserSignGiftResponse
import kotlinx.android.synthetic.main.item_sign.view.*

class SignGiftHomeAdapter(list: ArrayList<UserSignGiftResponse>) :
    BaseQuickAdapter<UserSignGiftResponse, BaseViewHolder>(R.layout.item_sign, list) {
    override fun convert(holder: BaseViewHolder, item: UserSignGiftResponse) {
        holder.itemView.apply {
            // Positions 0, 1 and 2 map to covers 1, 2 and 3; any later position matches no branch
            // and sets no cover here.
            when (holder.layoutPosition) {
                0 -> {
                    sCoverIv.setImageResource(R.drawable.sign_continuous_1)
                }
                1 -> {
                    sCoverIv.setImageResource(R.drawable.sign_continuous_2)
                }
                2 -> {
                    sCoverIv.setImageResource(R.drawable.sign_continuous_3)
                }
            }
        }
    }
}
