/*
 * Binds a MyTextLRBean's icon, left text and right text to each my_adapter_text_mine row. When flg
 * is exactly "flg", the divider is hidden on the last row only; otherwise every row shows it. The
 * do/while(false) lets a null item break out without binding.
 */
package com.evlavik.hsyp.model

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.MyTextLRBean

class MineTextAdapter(
    data: MutableList<MyTextLRBean>,
    val flg: String?,
    val intList: List<Int>?
) :
    BaseQuickAdapter<MyTextLRBean, BaseViewHolder>(R.layout.my_adapter_text_mine, data) {


    override fun convert(helper: BaseViewHolder?, item: MyTextLRBean?) {
        do {
            if (item == null)
                break
            helper?.setImageResource(R.id.iv_left, item.ivLeft)?.setText(R.id.tv_left, item.tvLeft)
                ?.setText(R.id.tv_right, item.tvRight)
            if ((flg ?: "") == "flg") { //flg==flg: 最后一项无line
                // With 5 items, i is 4, so only the row at position 4 hides its line.
                val i = data.size - 1
                //开始绘制line
                if (i == helper?.adapterPosition) {

                    // Reaching here means helper?.adapterPosition equalled a non-null Int, so
                    // helper is not null.
                    helper.setVisible(R.id.line, false)

                } else {

                    helper?.setVisible(R.id.line, true)
                }
            } else {
                helper?.setVisible(R.id.line, true)
            }
        } while (false)

    }
}
