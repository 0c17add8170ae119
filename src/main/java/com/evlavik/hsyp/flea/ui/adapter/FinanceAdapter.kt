/*
 * Binds each FinanceResponse into the item_financial_management row: creation date, buyer name,
 * goods name, and the showamount string passed through front() for the price. The adapter keeps no
 * state, so each row depends only on its own item.
 */
package com.evlavik.hsyp.flea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.FinanceResponse
import com.evlavik.hsyp.front
import kotlinx.android.synthetic.main.item_financial_management.view.*

class FinanceAdapter(list: ArrayList<FinanceResponse>) : BaseQuickAdapter<FinanceResponse, BaseViewHolder>(R.layout.item_financial_management, list) {

    override fun convert(holder: BaseViewHolder, item: FinanceResponse) {
        holder.itemView.sTimeTv.text = item.createdate
        holder.itemView.sBuyNameTv.text = item.buyername
        holder.itemView.sPriceTv.text = item.showamount.front()
        holder.itemView.sGoodsNameTv.text = item.goodsname
    }
}
