/*
 * Binds each goods item to a management row with a cover image, title, price and a set of action
 * buttons chosen by the item's review or listing status. Clicks on the three action buttons are
 * registered by view id. Each button's text and tag are set per status, so the same view can stand
 * for different actions. The `when` on status is the only place that decides which buttons show
 * and what they say.
 */
package com.evlavik.hsyp.flea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.FleaGoodsResponse
import com.evlavik.hsyp.front
import com.evlavik.hsyp.v
import kotlinx.android.synthetic.main.item_goods_management.view.*

class MyGoodsAdapter(list: ArrayList<FleaGoodsResponse>) :
    BaseQuickAdapter<FleaGoodsResponse, BaseViewHolder>(R.layout.item_goods_management, list) {

    // Rows are recycled, so any branch that shows a button must set that button's text and tag
    // itself. Otherwise a reused row would keep the values from its previous item.
    override fun convert(holder: BaseViewHolder, item: FleaGoodsResponse) {
        //提交审核/上架商品
        holder.addOnClickListener(R.id.sLeftGoodsBtn)
        //编辑商品
        holder.addOnClickListener(R.id.sMiddleGoodsTv)
        //删除商品/下架
        holder.addOnClickListener(R.id.sRightTv)
        // Only the first picture is shown as the cover; an empty picturelist shows the default
        // image.
        GlideUtils.showImg(
            holder.itemView.sGoodsAvatarIv,
            item.picturelist.firstOrNull()
        )
        holder.itemView.sGoodsNameTv.text = item.title
        holder.itemView.sGoodsPriceTv.text = item.showPrice.front()
        // A status outside 0–5 matches no branch, so the row keeps whatever button and status
        // texts its view last had.
        when (item.status) {
            // Status 4 (approved, not yet listed) shows all three actions: list, edit and delete.
            // The tags mirror the button texts, so the label stays readable from the view even if
            // the text is later changed.
            4 -> {
                holder.itemView.sLeftGoodsBtn.text = "上架商品"
                holder.itemView.sMiddleGoodsTv.text = "编辑商品"
                holder.itemView.sRightTv.text = "删除商品"
                holder.itemView.sLeftGoodsBtn.tag = "上架商品"
                holder.itemView.sMiddleGoodsTv.tag = "编辑商品"
                holder.itemView.sRightTv.tag = "删除商品"
                holder.itemView.sGoodsStatusTv.text = "审核通过未上架"
                holder.itemView.sLeftGoodsBtn.v(true)
                holder.itemView.sMiddleGoodsTv.v(true)
                holder.itemView.sRightTv.v(true)
                holder.itemView.sButtonLayout.v(true)
            }
            // Status 3 (approved and listed) hides the left and middle buttons, so their stale
            // text is never seen. The right button's text and tag switch from delete to take-down.
            3 -> {
                holder.itemView.sLeftGoodsBtn.v(false)
                holder.itemView.sMiddleGoodsTv.v(false)
                holder.itemView.sRightTv.v(true)
                holder.itemView.sButtonLayout.v(true)
                holder.itemView.sRightTv.text = "下架商品"
                holder.itemView.sRightTv.tag = "下架商品"
                holder.itemView.sGoodsStatusTv.text = "审核通过已上架"
                holder.addOnClickListener(R.id.sRightTv)
            }
            // Status 2 (review failed) offers the same submit, edit and delete actions as status
            // 0. Only the status text differs.
            2 -> {
                holder.itemView.sLeftGoodsBtn.text = "提交审核"
                holder.itemView.sMiddleGoodsTv.text = "编辑商品"
                holder.itemView.sRightTv.text = "删除商品"
                holder.itemView.sLeftGoodsBtn.tag = "提交审核"
                holder.itemView.sMiddleGoodsTv.tag = "编辑商品"
                holder.itemView.sRightTv.tag = "删除商品"
                holder.itemView.sGoodsStatusTv.text = "审核未通过"
                holder.itemView.sLeftGoodsBtn.v(true)
                holder.itemView.sMiddleGoodsTv.v(true)
                holder.itemView.sRightTv.v(true)
                holder.itemView.sButtonLayout.v(true)
            }
            // Status 1 (under review) hides the whole button layout, so no action can be triggered
            // while the review is pending.
            1 -> {
                holder.itemView.sLeftGoodsBtn.v(false)
                holder.itemView.sMiddleGoodsTv.v(false)
                holder.itemView.sRightTv.v(false)
                holder.itemView.sButtonLayout.v(false)
                holder.itemView.sGoodsStatusTv.text = "审核中"
                holder.itemView.sGoodsStatusTv.tag = "审核中"
            }
            // Status 5 (purchased) also hides every action, since a bought item can no longer be
            // edited or withdrawn.
            5 -> {
                holder.itemView.sGoodsStatusTv.text = "已购买"
                holder.itemView.sLeftGoodsBtn.v(false)
                holder.itemView.sMiddleGoodsTv.v(false)
                holder.itemView.sRightTv.v(false)
                holder.itemView.sButtonLayout.v(false)
            }
            // Status 0 (never listed) offers submitting for review, editing and deleting.
            0 -> {
                holder.itemView.sLeftGoodsBtn.text = "提交审核"
                holder.itemView.sMiddleGoodsTv.text = "编辑商品"
                holder.itemView.sRightTv.text = "删除商品"
                holder.itemView.sLeftGoodsBtn.tag = "提交审核"
                holder.itemView.sMiddleGoodsTv.tag = "编辑商品"
                holder.itemView.sRightTv.tag = "删除商品"
                holder.itemView.sGoodsStatusTv.text = "未上架"
                holder.itemView.sLeftGoodsBtn.v(true)
                holder.itemView.sMiddleGoodsTv.v(true)
                holder.itemView.sRightTv.v(true)
                holder.itemView.sButtonLayout.v(true)
            }
        }
    }
}
