/*
 * Binds each MyTextBean to one item_my_fun row: the bean's ivLeft becomes the row's image resource
 * and its tvRight becomes the row's label.
 */
package com.evlavik.hsyp.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.MyTextBean
import kotlinx.android.synthetic.main.item_my_fun.view.*

class MyFunAdapter( list: ArrayList<MyTextBean>) :
    BaseQuickAdapter<MyTextBean, BaseViewHolder>(R.layout.item_my_fun, list) {

    // Called by BaseQuickAdapter once per visible row; ivLeft must be a valid drawable resource
    // ID.
    override fun convert(holder: BaseViewHolder, item: MyTextBean) {
        holder.apply {
            itemView.sMyFunIv.setImageResource(item.ivLeft)
            itemView.sMyFunTv.text = item.tvRight
        }
    }
}
