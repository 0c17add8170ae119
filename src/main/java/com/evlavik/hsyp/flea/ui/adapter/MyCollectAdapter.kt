/*
 * Binds collected sellers into item_my_collect rows, showing the avatar, the nickname, counts
 * joined with labels by back, and a nested ImageAdapter over the seller's goods. Taps on
 * sIntoStoreTv go to the child-click listener, and taps on a goods thumbnail open that goods'
 * details by id.
 */
package com.evlavik.hsyp.flea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.hsyp.R
import com.evlavik.hsyp.back
import com.evlavik.hsyp.flea.entity.MyCollectResponse
import com.evlavik.hsyp.utils.GlideUtil
import com.evlavik.hsyp.utils.startGoodsDetailsActivity
import kotlinx.android.synthetic.main.item_my_collect.view.*

class MyCollectAdapter(list: ArrayList<MyCollectResponse>) :
    BaseQuickAdapter<MyCollectResponse, BaseViewHolder>(R.layout.item_my_collect, list) {
    override fun convert(holder: BaseViewHolder, item: MyCollectResponse) {
        with(item.imgurl) {
            GlideUtil.loadImage(this, holder.itemView.sAvatarIv)
        }
        holder.itemView.sNameTv.text = item.sellernickname
        holder.itemView.sSellingTv.text = back(item.pendingcount, " 在售商品")
        holder.itemView.sFansTv.text = back(item.followcount, " 粉丝")
        holder.addOnClickListener(R.id.sIntoStoreTv)
        // A fresh adapter on each bind keeps the nested list tied to this row's current item.
        val adapter = ImageAdapter(item.goodslist)
        holder.itemView.sGoodsRv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            startGoodsDetailsActivity(item.goodslist[position].id)
        }
    }
}
