/*
 * Binds a MyTextBean's icon and right text to each my_adapter_text_lr row; it sets no left text.
 * When flg is exactly "flg", the last row hides its divider and all other rows show it. A null
 * item skips binding through the do/while(false) break.
 */
package com.evlavik.hsyp.model

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.MyTextBean

/**
 * flg 标识 是否需要 分割线
 * RecyclerView 使用,
 */
class MyTextAdapter(
    data: MutableList<MyTextBean>,
    val flg: String?,
    val intList: List<Int>?
) :
    BaseQuickAdapter<MyTextBean, BaseViewHolder>(R.layout.my_adapter_text_lr, data) {
    override fun convert(helper: BaseViewHolder?, item: MyTextBean?) {
        do {
            if (item == null)
                break

            helper?.setImageResource(R.id.iv_left, item.ivLeft)
                ?.setText(R.id.tv_right, item.tvRight)

            if ((flg ?: "") == "flg") { //flg==flg: 最后一项无line
                // With 3 items, i is 2, so the row at position 2 hides its line.
                val i = data.size - 1
                //开始绘制line
                if (i == helper?.adapterPosition) {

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
