/*
 * Binds one voucher to a row and picks its label, background and text colour from its flags.
 * Checks run in a fixed order: isall == 1 shows the row as locked, then status == 1 as not yet
 * usable, then isuse or isFail as used or expired, and any other row as ready to use. The row's
 * button opens GoodsListActivity through the owning fragment, but only when isFail, status and
 * isuse are all 0.
 */
package com.evlavik.hsyp.view.portal

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.bean.VouchersListResponseParam
import com.evlavik.hsyp.R
import com.evlavik.hsyp.view.goods.GoodsListActivity

class DYQListFragmentAdapter(
    private val fragment: DYQListFragment,
    layoutResId: Int, data: List<VouchersListResponseParam>
) :
    BaseQuickAdapter<VouchersListResponseParam, BaseViewHolder>(layoutResId, data) {

    /**
     * Rows are reused by the RecyclerView, so every branch sets the label, background and text
     * colour again. Without that, a reused row could keep the look of an earlier voucher.
     */
    override fun convert(helper: BaseViewHolder?, item: VouchersListResponseParam) {
        helper?.setText(R.id.tv_1, item.showPrice.toString()+" 抵用券")
            ?.setText(R.id.tv_2, item.faildate?.toString() +" 失效")
            ?.setGone(2131298330,false)
        var ivBg :ImageView? = helper?.getView<ImageView>(R.id.iv_bg)
        var btnLj : TextView? = helper?.getView<TextView>(R.id.tv_3)
        // The click check is made when the button is tapped, using the flags of the voucher bound
        // to that row.
        btnLj?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (item!!.isFail==0&&item!!.status == 0&&item!!.isuse ==0) {
                    var intt:Bundle = Bundle()
                    // The extras hold type 1, the voucher's categoryid as "id", and the whole
                    // voucher as "info", which must therefore be Serializable.
                    intt.putInt("type",1)
                    intt.putString("id",item!!.categoryid)
                    intt.putSerializable("info",item)
                    fragment!!.go(GoodsListActivity::class.java,intt)
                }
            }

        })
        if (item.isall == 1) {
            btnLj?.setText("已锁定")
            ivBg?.setImageResource(R.mipmap.bg_diyongquan_grey)
            btnLj?.setBackgroundResource(R.drawable.bg_corner_border_eeeeee_half)
            btnLj?.setTextColor(fragment.resources.getColor(R.color.color_999999))
        } else  if (item.status == 1){
            // Replaces the expiry text set above with a not-yet-usable message.
            helper?.setText(R.id.tv_2, "该抵用券未到使用时间")
            btnLj?.setText("待使用")
            ivBg?.setImageResource(R.mipmap.bg_diyongquan)
            btnLj?.setBackgroundResource(R.drawable.bg_corner_border_white_half)
            btnLj?.setTextColor(fragment.resources.getColor(R.color.colorMain))
            helper?.setGone(2131298330, true)
        } else if (item.isFail==1||item!!.isuse ==1) {
            // When both flags are set, isuse wins, so the row reads as used rather than expired.
            if(item!!.isuse ==1){
                btnLj?.setText("已使用")
            }else {
                btnLj?.setText("已失效")
            }
            ivBg?.setImageResource(R.mipmap.bg_diyongquan_grey)
            btnLj?.setBackgroundResource(R.drawable.bg_corner_border_eeeeee_half)
            btnLj?.setTextColor(fragment.resources.getColor(R.color.color_999999))
        } else{
            btnLj?.setText("立即使用")
            ivBg?.setImageResource(R.mipmap.bg_diyongquan)
            btnLj?.setBackgroundResource(R.drawable.bg_corner_border_white_half)
            btnLj?.setTextColor(fragment.resources.getColor(R.color.colorMain))
        }
    }

}
