/*
 * Binds the flea-market home feed, where each FleaGoodsResponse appears either as a goods card or
 * as an ad image within the same item_flea_home_goods row. An empty jumptype selects the goods
 * card, which fills in title, price, first picture, author, click targets and a flow layout of
 * label tags. Any other jumptype shows only the ad picture. The value passed to setType governs
 * the buy button on every goods row at its next bind.
 */
package com.evlavik.hsyp.flea.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.FleaGoodsResponse
import com.evlavik.hsyp.front
import com.evlavik.hsyp.isEmpty
import com.evlavik.hsyp.v
import com.evlavik.hsyp.utils.GlideUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.item_flea_home_goods.view.*

class FleaHomeGoodsAdapter(list: ArrayList<FleaGoodsResponse>) : BaseQuickAdapter<FleaGoodsResponse, BaseViewHolder>(R.layout.item_flea_home_goods, list) {

    /**
     * 为 "0" 时购买按钮可用，否则置为选中且不可点击
     */
    private var mType: String = "0"
    /**
     * 0 : 常规发布入口
     * 1 : 店铺商品入口
     */
    private var mFrom = 0
    fun setType(type: String = "0") {
        this.mType = type
    }


    override fun convert(holder: BaseViewHolder, item: FleaGoodsResponse) {
        // Computed before the branch because both the goods image and the ad image load at 158
        // wide with this aspect-preserving height.
        val mHeightPX = 158f * item.imgheight/item.imgweight

        // All three sections are toggled in both branches because a recycled holder may last have
        // shown the other kind of row.
        if (isEmpty(item.jumptype)){
            holder.itemView.mAdLayout.v(false)
            holder.itemView.sGoodsLayout.v(true)
            holder.itemView.sAdIv.v(false)


            holder.itemView.sGoodsNameTv.text = item.title
            holder.itemView.sGoodsPriceTv.text = item.showPrice.front()
            // firstOrNull avoids indexing an empty picturelist; when there are no pictures, a
            // fallback string goes to loadImage instead.
            GlideUtil.loadImage(holder.itemView.context, item.picturelist.firstOrNull() ?: "", holder.itemView.sGoodsAvatarIv,158,mHeightPX.toInt())

            holder.addOnClickListener(R.id.sMsgIv)
            holder.addOnClickListener(R.id.sBuyIv)
            if (mType == "0") {
                holder.itemView.sBuyIv.isSelected = false
                holder.itemView.sBuyIv.isEnabled = true
            } else {
                holder.itemView.sBuyIv.isSelected = true
                holder.itemView.sBuyIv.isEnabled = false
            }
            if (mFrom == 0)
                holder.itemView.sAuthorTv.text = item.sellernickname.front("发布者：")
            else
                holder.itemView.sAuthorTv.text = item.shopname.front("发布者：")

            /*------------------------ 标签显示 start ------------------------*/
            holder.itemView.sLabelLayout.isNestedScrollingEnabled = false
            // A new TagAdapter is built on every bind so that the flow layout shows this item's
            // labels. Each label is inflated from item_flea_label as a TextView without being
            // attached to the parent.
            holder.itemView.sLabelLayout.adapter = object : TagAdapter<String>(item.labels) {
                override fun getView(parent: FlowLayout, position: Int, s: String): View {
                    val tv = LayoutInflater.from(holder.itemView.context)
                            .inflate(R.layout.item_flea_label, holder.itemView.sLabelLayout, false) as TextView
                    tv.text = s
                    return tv
                }
            }
            /*------------------------ 标签显示 end ------------------------*/

        }else{
            holder.itemView.mAdLayout.v(true)
            holder.itemView.sGoodsLayout.v(false)
            holder.itemView.sAdIv.v(true)
            // Ad rows load the single item.picture instead of picturelist, using the same 158
            // width and computed height.
            GlideUtil.loadImage(holder.itemView.context, item.picture, holder.itemView.sAdIv,158,mHeightPX.toInt())
        }



    }
}
