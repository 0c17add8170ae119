/*
 * Binds number entries into item_item_good_number rows, showing the number and a tag image chosen
 * by level; sBuyTv taps go to the adapter's child-click listener.
 */
package com.evlavik.hsyp.flea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.LiangCategory
import kotlinx.android.synthetic.main.item_item_good_number.view.*

class ItemLiangHaoAdapter(list: ArrayList<LiangCategory>?) :
    BaseQuickAdapter<LiangCategory, BaseViewHolder>(
        R.layout.item_item_good_number,
        list
    ) {

    private var mClassify: String? = ""

    fun setClassify(classify: String?) {
        mClassify = classify
    }

    override fun convert(holder: BaseViewHolder, item: LiangCategory) {
        with(holder) {
            // This lets the host tell buy taps apart from row clicks by view id.
            addOnClickListener(R.id.sBuyTv)
            itemView.run {
                sNumberTv.text = item.num

                //级别传入top固定为顶级
                if(item.level1 == "top"){
                    sGoodNumberTagIv.setImageResource(R.drawable.ding)
                }else{
                    sGoodNumberTagIv.setImageResource(R.drawable.hao)
                }
            }
        }
    }
}
