/*
 * Feeds the banner one full-size ImageView per page. onCreateHolder builds the view with the scale
 * type given to the constructor, and onBindView loads that page's imgurlFull into it with Glide.
 * The scale type is the only thing a subclass such as Image2Adapter changes. Holders are reused by
 * the underlying RecyclerView, so each bind loads over whatever picture the recycled view held.
 */
package com.evlavik.hsyp.utils

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evlavik.hsyp.bean.response.BannerListResponseParam
import com.youth.banner.adapter.BannerAdapter

/**
 * Banner pages of full-width pictures (imgurlFull), cropped to fill the banner.
 */
open class ImageAdapter(
    list: List<BannerListResponseParam>,
    private val scale: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
) :
    BannerAdapter<BannerListResponseParam, ImageAdapter.ImageHolder>(list) {

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        // Banner pages must fill the ViewPager2.
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = scale
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: BannerListResponseParam, position: Int, size: Int) {
        Glide.with(holder.imageView).load(data.imgurlFull).into(holder.imageView)
    }
}
