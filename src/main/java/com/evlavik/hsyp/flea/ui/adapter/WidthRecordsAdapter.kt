/*
 * Binds withdrawal records: creation date, shown amount and a status badge whose text and selected
 * state come from the record's status.
 */
package com.evlavik.hsyp.flea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.WidthRecordsResponse
import com.evlavik.hsyp.front
import kotlinx.android.synthetic.main.item_withdrawal_record.view.*

class WidthRecordsAdapter(list: ArrayList<WidthRecordsResponse>) :
    BaseQuickAdapter<WidthRecordsResponse, BaseViewHolder>(R.layout.item_withdrawal_record, list) {
    private var mType: String? = "0"

    fun setType(type:String?) {
        mType = type
    }

    override fun convert(holder: BaseViewHolder, item: WidthRecordsResponse) {
        holder.itemView.apply {
            sTimeTv.text = item!!.createdate
            holder!!.itemView.sPriceTv.text = item!!.showamount.front()
            // A null status makes the subject null and any value other than 0 or 1 matches no
            // branch, so in both cases the badge keeps whatever text and selection the view
            // already had.
            when (item!!.status?.toInt()) {
                0 -> {
                    holder!!.itemView.sStatusLayout.isSelected = true
                    holder!!.itemView.sStatusTv.text = "提现中"
                }
                1 -> {
                    holder!!.itemView.sStatusLayout.isSelected = false
                    holder!!.itemView.sStatusTv.text = "已提现"
                }
            }
        }
    }
}
