/*
 * Binds MySettingBean left and right text to my_adapter_text rows, hiding the last row's divider
 * when flg is "flg". Positions listed in intList show the img view and register child clicks on
 * tv_right and img. Rows not listed have img set gone. A null intList leaves img as the layout
 * defines it.
 */
package com.evlavik.hsyp.model

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.MySettingBean

/**
 * flg 标识 是否需要 分割线
 * RecyclerView 使用,
 */
class MyLRTextAdapter(
    data: MutableList<MySettingBean>,
    val flg: String?,//是否需要
    val intList: List<Int>?
) :
    BaseQuickAdapter<MySettingBean, BaseViewHolder>(R.layout.my_adapter_text, data) {


    override fun convert(helper: BaseViewHolder?, item: MySettingBean?) {
        do {
            if (item == null)
                break


            helper?.setText(R.id.tv_left, item.tvLeft)
                ?.setText(R.id.tv_right, item.tvRight)


            if ((flg ?: "") == "flg") { //flg==flg: 最后一项无line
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


            intList?.let {
                // The check uses the adapter position, not the data index.
                if (it.contains(helper?.adapterPosition)) {
                    // Only these listed rows report tv_right and img clicks to the adapter's
                    // item-child click listener.
                    helper?.setGone(R.id.img, true)
                        ?.addOnClickListener(R.id.tv_right)
                        ?.addOnClickListener(R.id.img)
                } else {
                    helper?.setGone(R.id.img, false)
                }

            }


        } while (false)

    }


}
