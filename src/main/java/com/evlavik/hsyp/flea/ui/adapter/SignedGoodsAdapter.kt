/*
 * Binds sign-in goods with title, picture and prices, and sends taps on each buy button to the
 * adapter's child-click listener. A discount other than exactly 1 shows a discount label and a
 * price of discounted price plus showucprice; otherwise the full price is added to showucprice.
 */
package com.evlavik.hsyp.flea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.back
import com.evlavik.hsyp.front
import com.evlavik.hsyp.flea.entity.SignGoodsResponse
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.v
import com.evlavik.hsyp.utils.GlideUtil
import kotlinx.android.synthetic.main.item_sign_goods.view.*
import java.math.BigDecimal

class SignedGoodsAdapter(list: ArrayList<SignGoodsResponse>) :
    BaseQuickAdapter<SignGoodsResponse, BaseViewHolder>(R.layout.item_sign_goods, list) {

    private var mType = "0"

    fun setType(type: String ="0") {
        mType = type
    }

    override fun convert(holder: BaseViewHolder, item: SignGoodsResponse) {
        holder.addOnClickListener(R.id.sBuyTv)
        holder.itemView.apply {
            sGoodsNameTv.text = item!!.title
            sUcTv.text = item!!.showucprice.front()
            sSuffixTv.text = UserInfo.getConfig("UCDOU")+"再省"
            GlideUtil.loadImage(
                context,
                item!!.showpicture,
                sGoodsAvatarIv
                ,158,155
            )
            if (item!!.discount!=1.00f){
                sDazheTv.text = back(item!!.discount*10,"折")
                sDazheTv.v(true)
                // The discount goes through toString so BigDecimal gets its short decimal form,
                // not the float's binary value; price 10, discount 0.85 and showucprice 2 give
                // 8.5, rounded up to 8.50, plus 2 = 10.50.
                sGoodsPriceTv.text =  (BigDecimal(item!!.showPrice).multiply(
                    BigDecimal(item!!.discount.toString())
                ).setScale(2,BigDecimal.ROUND_UP).add(BigDecimal(item!!.showucprice))).front()
            }else{
                sDazheTv.v(false)
                sGoodsPriceTv.text =  (BigDecimal(item!!.showPrice).add(BigDecimal(item!!.showucprice))).front()
            }
        }
    }
}
