/*
 * Binds flea-market goods into the item_goods_list row, using two adapter-wide switches set by
 * setType and setFrom that apply to every row at its next bind. Each bind sets the title and
 * price, loads the first picture at 158 wide, registers the message and buy click targets, and
 * takes the author text from either the seller nickname or the shop name. The setters do not
 * rebind rows that are already shown.
 */
package com.evlavik.hsyp.flea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.FleaGoodsResponse
import com.evlavik.hsyp.front
import com.evlavik.hsyp.v
import com.evlavik.hsyp.utils.GlideUtil
import kotlinx.android.synthetic.main.item_goods_list.view.*

class FleaGoodsAdapter(list: ArrayList<FleaGoodsResponse>) : BaseQuickAdapter<FleaGoodsResponse, BaseViewHolder>(R.layout.item_goods_list, list) {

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

    fun setFrom(from: Int = 0) {
        this.mFrom = from
    }

    override fun convert(holder: BaseViewHolder, item: FleaGoodsResponse) {
        holder.itemView.sGoodsNameTv.text = item.title
        holder.itemView.sGoodsPriceTv.text = item.showPrice.front()
        // The height keeps the image's aspect ratio at a width of 158, and 158f makes the math use
        // floats. For example, an image 100 high and 200 wide gives 15800 / 200 = 79.
        val mHeightPX = 158f * item.imgheight/item.imgweight
        // With no pictures the view gets v(false) and no load starts, so picturelist[0] is only
        // read when an element exists.
        if (item.picturelist.isEmpty()){
            holder.itemView.sGoodsAvatarIv.v(false)
        }else{
            holder.itemView.sGoodsAvatarIv.v(true)
            GlideUtil.loadImage(holder.itemView.context, item.picturelist[0], holder.itemView.sGoodsAvatarIv,158,mHeightPX.toInt())
        }
        // Registered on each bind so clicks on sMsgIv and sBuyIv reach the adapter's item-child
        // click listener.
        holder.addOnClickListener(R.id.sMsgIv)
        holder.addOnClickListener(R.id.sBuyIv)
        // Both isSelected and isEnabled are written in each branch because a recycled holder keeps
        // the previous row's values.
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
    }
}
