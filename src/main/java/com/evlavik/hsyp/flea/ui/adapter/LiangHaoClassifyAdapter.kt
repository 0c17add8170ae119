/*
 * Shows each string of the list unchanged in sClassifyNameTv of item_lianghao_classify rows; its
 * binding matches LiangHaoCheckMoreClassifyAdapter, which uses the same layout.
 */
package com.evlavik.hsyp.flea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import kotlinx.android.synthetic.main.item_lianghao_classify.view.*

class LiangHaoClassifyAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_lianghao_classify, list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.sClassifyNameTv.text = item
    }
}
