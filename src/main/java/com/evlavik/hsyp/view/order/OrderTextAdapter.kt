/*
 * Renders order detail rows as a left label and a right value, with item.type choosing the style
 * and behaviour. Type 0 uses the larger bold style and every other type the smaller normal one.
 * Type 2 shows the value as a tappable image, type 3 adds an explanation icon, and type 4 makes
 * the value copy to the clipboard. Because holders are recycled, convert resets visibility, text
 * and listeners on each call before applying the row's type.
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

class OrderTextAdapter(private val fragment: OderInDetailFragment, layoutResId: Int, data: MutableList<OrderTextBean>) : BaseQuickAdapter<OrderTextBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: OrderTextBean) {
        helper?.setText(R.id.tvLeftTxt, item.ivLeft.toString() + "")
        val tvLeft = helper?.getView<TextView>(R.id.tvLeftTxt)
        val ivRight = helper?.getView<ImageView>(R.id.ivRight)
        val ivRightLeft = helper?.getView<ImageView>(R.id.ivRightLeft)
        // Both images start hidden on every bind so a recycled holder does not keep the previous
        // row's icon.
        ivRight?.visibility = View.GONE
        ivRightLeft?.visibility = View.GONE
        if (item.type == 0) {
            helper?.setTextColor(R.id.tvLeftTxt, fragment.resources.getColor(R.color.color_222222))
            tvLeft?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            tvLeft?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            helper?.setTextColor(R.id.tvLeftTxt, fragment.resources.getColor(R.color.color_666666))
            tvLeft?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            tvLeft?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // The value text is cleared first so an image row (type 2) never shows stale text from a
        // reused holder.
        helper?.setText(R.id.tvRightTxt, "")
        if (item.type == 2) {
            ivRightLeft?.visibility = View.VISIBLE;
            // For type 2 the tvRight value is loaded as the image source instead of being shown as
            // text.
            GlideUtils.showImg(ivRightLeft, item.tvRight)
            ivRightLeft?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val list = mutableListOf<String>()
                    list.add(item.tvRight)
                    // The viewer gets a one-item list opened at index 0, so only this row's image
                    // is shown.
                    fragment.showPic(list, 0, false)
                }
            })
        } else {
            helper?.setText(R.id.tvRightTxt, item.tvRight.toString() + "")
        }
        // This check is separate from the type 2 branch, so a type 3 row still shows its text
        // value and also gets the icon.
        if (item.type == 3) {
            ivRight?.visibility = View.VISIBLE
            GlideUtils.showImg(ivRight, R.mipmap.ic_explain)
            ivRight?.setOnClickListener {
                // The alert text joins the TIMEOUT_NOPAY data-index value and the UCDOU config,
                // and a missing data-index entry prints as "null".
                UIDefaultDialogHelper.showDefaultAlert(fragment.activity, "",
                                                       " 一小时内未进行付款则订单失效，扣除${BaseApp.getDataIndex().get("TIMEOUT_NOPAY")}" + UserInfo.getConfig("UCDOU") + "自动转给卖家作为补偿，严重者封号处理", false, null)
            }
        }
        // Only the last row hides the divider, so with 5 rows the row at position 4 hides line1
        // and positions 0 to 3 show it.
        if (helper?.layoutPosition == data.size - 1) {
            helper?.setGone(R.id.line1, false)
        } else {
            helper?.setGone(R.id.line1, true)
        }
        if (item.type == 4) {
            val cv = helper?.getView<TextView>(R.id.tvRightTxt)
            cv?.setOnClickListener { fragment.copyClipboard(item.tvRight) }
        } else {
            // The listener is removed so a recycled holder does not keep a copy action from an
            // earlier type 4 row.
            helper?.getView<TextView>(R.id.tvRightTxt)?.setOnClickListener(null)
        }
    }
}
