/*
 * Binds each FleaMyOrderResponse into an item_my_buy_orders row, in one of two modes chosen by
 * setType: sell orders when the mode is "1", buy orders for any other value. For every row,
 * convert first loads the product picture and the order time. It then branches on the mode and on
 * the order's status code to fill in the status text and to label, tag and register click
 * listeners on up to three action buttons through BaseViewHolder.addOnClickListener. The screen's
 * child-click handler reads the button tag to pick an action, and the row tag to tell a sell
 * detail from a buy detail.
 */
package com.evlavik.hsyp.flea.ui.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.FleaMyOrderResponse
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.front
import com.evlavik.hsyp.utils.GlideUtil
import com.evlavik.hsyp.v
import com.makeramen.roundedimageview.RoundedImageView

/**
 *  我的订单
 */
class MyOrderAdapter(list: ArrayList<FleaMyOrderResponse>)
    : BaseQuickAdapter<FleaMyOrderResponse, BaseViewHolder>(R.layout.item_my_buy_orders, list) {

    /**
     * This field is read on every convert call. Only the exact string "1" selects sell rendering,
     * so "0", an empty string or any unexpected value all render as buy orders.
     */
    private var mType = "0"

    //0表示买单，1表示卖单
    fun setType(type: String) {
        // Changing the mode does not rebind rows that are already drawn. They keep the layout from
        // their last convert until the adapter is notified again.
        mType = type
    }

    /**
     * BaseQuickAdapter calls this for each position it draws, and it reuses holders. Any view a
     * branch leaves untouched therefore keeps what an earlier order bound into it. This is why
     * each branch sets text, tag and v state on the views it depends on. A status outside 0 to 7
     * matches no branch, so the status text and buttons stay as the previous item left them.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: FleaMyOrderResponse) {
        val goodsshowpicture = item.goodsshowpicture;//商品展示主图
        val avatarIv = holder.itemView.findViewById<RoundedImageView>(R.id.sGoodsAvatarIv)
        // The picture is loaded in both modes, before the mode branch, so every row gets one.
        GlideUtil.loadImage(goodsshowpicture, avatarIv)
        val timeTv = holder.itemView.findViewById<TextView>(R.id.sTimeTv)
        // The creation date and the order-time label both go through front. This happens for every
        // row, whatever the mode or status.
        timeTv.text = item.createdate.front("下单时间：")
        // Sell mode: the middle and right buttons are passed false to v for every status, so only
        // sLeftTv can carry an action here.
        if (mType == "1") {
            val priceTv = holder.itemView.findViewById<TextView>(R.id.sGoodsPriceTv)
            priceTv.text = item.goodsshowprice.front()
            val nameTv = holder.itemView.findViewById<TextView>(R.id.sGoodsNameTv)
            nameTv.text = item.goodstitle
            // The whole row is tagged so the item click handler can open the sell-order detail;
            // buy rows get their own tag in the else branch.
            holder.itemView.tag = "卖单详情"
            val middleTv = holder.itemView.findViewById<TextView>(R.id.sMiddleTv)
            middleTv.v(false)
            val rightTv = holder.itemView.findViewById<TextView>(R.id.sRightTv)
            rightTv.v(false)
            // The button row is passed true explicitly because a buy row with status 5 or 7 may
            // have passed false to it on this same reused holder.
            holder.itemView.findViewById<LinearLayout>(R.id.sButtonLayout).v(true)
            // Only status 1 (to ship) and status 2 (view logistics) give sLeftTv a label, tag and
            // listener. Statuses 0 and 3 to 7 pass false for it and leave its old text and tag in
            // place.
            when (item.status) {
                0 -> {
                    val statusTv = holder.itemView.findViewById<TextView>(R.id.sStatusTv)
                    statusTv.text = "待付款"
                    val leftTv = holder.itemView.findViewById<TextView>(R.id.sLeftTv)
                    leftTv.v(false)
                }
                1 -> {
                    val statusTv = holder.itemView.findViewById<TextView>(R.id.sStatusTv)
                    statusTv.text = "待发货"
                    val leftTv = holder.itemView.findViewById<TextView>(R.id.sLeftTv)
                    leftTv.text = "去发货"
                    // The tag repeats the label so the child-click handler can switch on the tag
                    // string instead of the adapter position.
                    leftTv.tag = "去发货"
                    leftTv.v(true)
                    // Registering sLeftTv here routes its clicks to the adapter's item-child
                    // listener together with this row's position.
                    holder.addOnClickListener(R.id.sLeftTv)
                }
                2 -> {
                    val statusTv = holder.itemView.findViewById<TextView>(R.id.sStatusTv)
                    statusTv.text = "待收货"
                    val leftTv = holder.itemView.findViewById<TextView>(R.id.sLeftTv)
                    leftTv.text = "查看物流"
                    leftTv.tag = "查看物流"
                    leftTv.v(true)
                    holder.addOnClickListener(R.id.sLeftTv)
                }
                3 -> {
                    val statusTv = holder.itemView.findViewById<TextView>(R.id.sStatusTv)
                    statusTv.text = "已完成"
                    val leftTv = holder.itemView.findViewById<TextView>(R.id.sLeftTv)
                    leftTv.v(false)
                }
                4 -> {
                    val statusTv = holder.itemView.findViewById<TextView>(R.id.sStatusTv)
                    statusTv.text = "待退款"
                    val leftTv = holder.itemView.findViewById<TextView>(R.id.sLeftTv)
                    leftTv.v(false)
                }
                5 -> {
                    val statusTv = holder.itemView.findViewById<TextView>(R.id.sStatusTv)
                    statusTv.text = "已退款"
                    val leftTv = holder.itemView.findViewById<TextView>(R.id.sLeftTv)
                    leftTv.v(false)
                }
                6 -> {
                    val statusTv = holder.itemView.findViewById<TextView>(R.id.sStatusTv)
                    statusTv.text = "退款失败"
                    val leftTv = holder.itemView.findViewById<TextView>(R.id.sLeftTv)
                    leftTv.v(false)
                }
                7 -> {
                    val statusTv = holder.itemView.findViewById<TextView>(R.id.sStatusTv)
                    statusTv.text = "已取消"
                    val leftTv = holder.itemView.findViewById<TextView>(R.id.sLeftTv)
                    leftTv.v(false)
                }
            }
        } else {
            // Buy mode uses a different row tag, so the same item layout can lead to a different
            // detail page.
            holder.itemView.tag = "买单详情"
            // The source code becomes a prefix in the displayed name. For example, source 1 with
            // title "A" gives "锦鲤转卖 A". An unknown source such as 9 gives an empty prefix, so the
            // name becomes " A" with a leading space.
            val source = when (item.goodssource) {
                0 -> "闲置好物"
                1 -> "锦鲤转卖"
                2 -> "签到礼品"
                3 -> "签到商品"
                else -> ""
            }
            // Only source 3 shows a two-part price: the price passed through front, then " + ",
            // then goodsshowuc, then the config value under "UCDOU" as its unit. With goodsshowuc
            // "20", the text is the front result followed by " + 20" and that config value.
            if (item.goodssource == 3) {
                // Each bind of a source 3 row writes the suffix config value to the log at error
                // level.
                Log.e("suffix", UserInfo.getConfig("UCDOU"))
                val priceTv = holder.itemView.findViewById<TextView>(R.id.sGoodsPriceTv)
                priceTv.text = item.goodsshowprice.front() + " + " + item.goodsshowuc + UserInfo.getConfig("UCDOU")
            } else {
                val priceTv = holder.itemView.findViewById<TextView>(R.id.sGoodsPriceTv)
                priceTv.text = item.goodsshowprice.front()
            }
            val nameTv = holder.itemView.findViewById<TextView>(R.id.sGoodsNameTv)
            nameTv.text = "$source ${item.goodstitle}"
            // Most buy statuses show the customer-service button in the middle slot. Status 0 adds
            // pay, status 2 adds logistics and confirm-receipt, and statuses 5 and 7 pass false to
            // the whole button row.
            when (item.status) {
                0 -> {
                    val statusTv = holder.itemView.findViewById<TextView>(R.id.sStatusTv)
                    statusTv.text = "待付款"
                    val leftTv = holder.itemView.findViewById<TextView>(R.id.sLeftTv)
                    leftTv.text = "去付款"
                    leftTv.tag = "去付款"
                    val middleTv = holder.itemView.findViewById<TextView>(R.id.sMiddleTv)
                    middleTv.text = "联系客服"
                    middleTv.tag = "联系客服"
                    // The row is passed true again because statuses 5 and 7 pass false to it, and
                    // a reused holder would otherwise keep that state.
                    val buttonLayout = holder.itemView.findViewById<LinearLayout>(R.id.sButtonLayout)
                    buttonLayout.v(true)
                    leftTv.v(true)
                    middleTv.v(true)
                    val rightTv = holder.itemView.findViewById<TextView>(R.id.sRightTv)
                    rightTv.v(false)
                    // Both buttons with an action get listeners. sRightTv is only passed false
                    // here, so no click registration is needed for it.
                    holder.addOnClickListener(R.id.sLeftTv)
                    holder.addOnClickListener(R.id.sMiddleTv)
                }
                1 -> {
                    val statusTv = holder.itemView.findViewById<TextView>(R.id.sStatusTv)
                    statusTv.text = "待发货"
                    val middleTv = holder.itemView.findViewById<TextView>(R.id.sMiddleTv)
                    middleTv.text = "联系客服"
                    middleTv.tag = "联系客服"
                    val buttonLayout = holder.itemView.findViewById<LinearLayout>(R.id.sButtonLayout)
                    buttonLayout.v(true)
                    val leftTv = holder.itemView.findViewById<TextView>(R.id.sLeftTv)
                    // sLeftTv must be passed false here because a holder last used for status 0 or
                    // 2 still carries its pay or logistics label and tag.
                    leftTv.v(false)
                    middleTv.v(true)
                    val rightTv = holder.itemView.findViewById<TextView>(R.id.sRightTv)
                    rightTv.v(false)
                    holder.addOnClickListener(R.id.sMiddleTv)
                }
                2 -> {
                    val statusTv = holder.itemView.findViewById<TextView>(R.id.sStatusTv)
                    statusTv.text = "待收货"
                    val leftTv = holder.itemView.findViewById<TextView>(R.id.sLeftTv)
                    leftTv.text = "查看物流"
                    leftTv.tag = "查看物流"
                    val middleTv = holder.itemView.findViewById<TextView>(R.id.sMiddleTv)
                    middleTv.text = "联系客服"
                    middleTv.tag = "联系客服"
                    val rightTv = holder.itemView.findViewById<TextView>(R.id.sRightTv)
                    rightTv.text = "确认收货"
                    rightTv.tag = "确认收货"
                    val buttonLayout = holder.itemView.findViewById<LinearLayout>(R.id.sButtonLayout)
                    buttonLayout.v(true)
                    leftTv.v(true)
                    middleTv.v(true)
                    rightTv.v(true)
                    // Status 2 is the only buy status that shows and registers all three buttons.
                    // The handler tells them apart by the tags set just above.
                    holder.addOnClickListener(R.id.sLeftTv)
                    holder.addOnClickListener(R.id.sMiddleTv)
                    holder.addOnClickListener(R.id.sRightTv)
                }
                3 -> {
                    val statusTv = holder.itemView.findViewById<TextView>(R.id.sStatusTv)
                    statusTv.text = "已完成"
                    val middleTv = holder.itemView.findViewById<TextView>(R.id.sMiddleTv)
                    middleTv.text = "联系客服"
                    middleTv.tag = "联系客服"
                    val buttonLayout = holder.itemView.findViewById<LinearLayout>(R.id.sButtonLayout)
                    buttonLayout.v(true)
                    val leftTv = holder.itemView.findViewById<TextView>(R.id.sLeftTv)
                    leftTv.v(false)
                    middleTv.v(true)
                    val rightTv = holder.itemView.findViewById<TextView>(R.id.sRightTv)
                    rightTv.v(false)
                    holder.addOnClickListener(R.id.sMiddleTv)
                }
                4 -> {
                    val statusTv = holder.itemView.findViewById<TextView>(R.id.sStatusTv)
                    statusTv.text = "退款中"
                    val middleTv = holder.itemView.findViewById<TextView>(R.id.sMiddleTv)
                    middleTv.text = "联系客服"
                    middleTv.tag = "联系客服"
                    val buttonLayout = holder.itemView.findViewById<LinearLayout>(R.id.sButtonLayout)
                    buttonLayout.v(true)
                    val leftTv = holder.itemView.findViewById<TextView>(R.id.sLeftTv)
                    leftTv.v(false)
                    middleTv.v(true)
                    val rightTv = holder.itemView.findViewById<TextView>(R.id.sRightTv)
                    rightTv.v(false)
                    holder.addOnClickListener(R.id.sMiddleTv)
                }
                5 -> {
                    val statusTv = holder.itemView.findViewById<TextView>(R.id.sStatusTv)
                    statusTv.text = "已退款"
                    val buttonLayout = holder.itemView.findViewById<LinearLayout>(R.id.sButtonLayout)
                    // Only the status text and the button row are set. The buttons inside keep
                    // their earlier labels and tags, but the row holding them is passed false.
                    buttonLayout.v(false)
                }
                6 -> {
                    val statusTv = holder.itemView.findViewById<TextView>(R.id.sStatusTv)
                    statusTv.text = "退款失败"
                    val middleTv = holder.itemView.findViewById<TextView>(R.id.sMiddleTv)
                    middleTv.text = "联系客服"
                    middleTv.tag = "联系客服"
                    val buttonLayout = holder.itemView.findViewById<LinearLayout>(R.id.sButtonLayout)
                    buttonLayout.v(true)
                    val leftTv = holder.itemView.findViewById<TextView>(R.id.sLeftTv)
                    leftTv.v(false)
                    middleTv.v(true)
                    val rightTv = holder.itemView.findViewById<TextView>(R.id.sRightTv)
                    rightTv.v(false)
                    holder.addOnClickListener(R.id.sLeftTv)
                    holder.addOnClickListener(R.id.sMiddleTv)
                }
                7 -> {
                    val statusTv = holder.itemView.findViewById<TextView>(R.id.sStatusTv)
                    statusTv.text = "已取消"
                    val buttonLayout = holder.itemView.findViewById<LinearLayout>(R.id.sButtonLayout)
                    // Cancelled orders, like refunded ones, pass false to the button row, so no
                    // action buttons are offered.
                    buttonLayout.v(false)
                }
            }
        }
    }

}
