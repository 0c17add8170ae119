/*
 * Binds one row of the order detail list from an OrderTextBean, whose type picks the styling and
 * which image view shows. Type 0 is a bold header, and other types are plain label-value rows.
 * Type 2 treats tvRight as an image that opens a preview through the owning fragment. Type 3 adds
 * an icon that opens an alert.
 */
package com.evlavik.hsyp.view.order

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseApp
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.OrderTextBean
import com.evlavik.hsyp.flea.ui.util.UserInfo

class OderTHDetailAdapter(
    private val fragment: OderTHDetailFragment,
    i: Int,
    data: MutableList<OrderTextBean>?
) :
    BaseQuickAdapter<OrderTextBean, BaseViewHolder>(i, data) {

    override fun convert(helper: BaseViewHolder?, item: OrderTextBean) {
        helper?.setText(R.id.tvLeft, "" + item.ivLeft)
        var tvLeft = helper?.getView<TextView>(R.id.tvLeft)
        var ivPic = helper?.getView<ImageView>(R.id.ivPic)
        var ivPic1 = helper?.getView<ImageView>(R.id.ivPic1)
        // Rows are recycled, so both images are hidden and tvRight is cleared on every bind before
        // the type checks re-enable what this item needs.
        ivPic?.visibility = View.GONE
        ivPic1?.visibility = View.GONE
        if (item.type == 0) {
            helper?.setTextColor(
                R.id.tvLeft,
                fragment.resources.getColor(R.color.color_222222)
            )
            tvLeft?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            tvLeft?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            helper?.setTextColor(R.id.tvLeft, fragment.resources.getColor(R.color.color_666666))
            tvLeft?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            tvLeft?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        helper?.setText(R.id.tvRight, "")
        if (item.type == 2) {
            ivPic1?.visibility = View.VISIBLE
            // For type 2, tvRight holds the image source; a tap wraps it in a one-element list and
            // opens the preview at index 0.
            GlideUtils.showImg(ivPic1, item.tvRight)
            ivPic1?.setOnClickListener {
                var list = ArrayList<String>()
                list.add(item.tvRight)
                fragment.showPic(list, 0, false)
            }
        } else {
            helper?.setText(R.id.tvRight, "" + item.tvRight)
        }

        if (item.type == 3) {
            ivPic?.visibility = View.VISIBLE
            GlideUtils.showImg(ivPic, R.mipmap.ic_explain)
            ivPic?.setOnClickListener {
                UIDefaultDialogHelper.showDefaultAlert(
                    fragment.activity,
                    "",
                    " 一小时内未进行付款则订单失效，扣除${BaseApp.getDataIndex().get("TIMEOUT_NOPAY")}${UserInfo.getConfig("UCDOU")}自动转给卖家作为补偿，严重者封号处理",
                    false,
                    null
                )
            }
        }

        // Hides the divider only under the last row: with three rows, position 2 equals 3 - 1 and
        // line1 goes, while positions 0 and 1 keep it.
        if (helper?.layoutPosition == data.size - 1) {
            helper?.setGone(R.id.line1, false)
        } else {
            helper?.setGone(R.id.line1, true)
        }

    }


}
