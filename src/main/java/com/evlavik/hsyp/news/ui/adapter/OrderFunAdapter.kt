/*
 * Binds each MyTextLRBean to one item_my_fun_order row. ivLeft gives the icon, tvLeft gives the
 * label, and tvRight feeds the count view. The count view gets true or false from v depending on
 * whether tvRight is the string "0".
 */
package com.evlavik.hsyp.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.MyTextLRBean
import com.evlavik.hsyp.v
import kotlinx.android.synthetic.main.item_my_fun_order.view.*

class OrderFunAdapter(list: ArrayList<MyTextLRBean>) :
    BaseQuickAdapter<MyTextLRBean, BaseViewHolder>(R.layout.item_my_fun_order, list) {

    override fun convert(holder: BaseViewHolder, item: MyTextLRBean) {
        holder.apply {
            itemView.sMyOrderFunIv.setImageResource(item.ivLeft)
            itemView.sMyOrderFunTv.text = item.tvLeft
            // the count badge is hidden when the count is "0"
            if(item.tvRight != ("0")){
                itemView.sMyOrderCountMv.v(true)
            }else{
                itemView.sMyOrderCountMv.v(false)
            }
            // The text is written in both branches, so a "0" row still carries "0" as its count
            // text.
            itemView.sMyOrderCountMv.text = item.tvRight
        }
    }
}
