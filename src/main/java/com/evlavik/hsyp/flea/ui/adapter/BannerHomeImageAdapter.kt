/*
 * Supplies the banner library with center-cropped image pages for BannerResponse items, rounding
 * their corners unless told not to. onCreateHolder builds a bare ImageView that fills its page,
 * and onBindView loads each item's path into it through GlideUtil, using the width and height
 * given to the constructor.
 */
package com.evlavik.hsyp.flea.ui.adapter

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.evlavik.hsyp.flea.entity.BannerResponse
import com.evlavik.hsyp.utils.GlideUtil
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class BannerHomeImageAdapter(imageUrls: ArrayList<BannerResponse>, width: Int = 360, height: Int = 360, needCorner: Boolean = true)
    : BannerAdapter<BannerResponse, BannerHomeImageAdapter.ImageHolder>(imageUrls)
{

    /**
     * Defaults to 360 by 360 and is passed to GlideUtil for every image this adapter loads.
     */
    val width = width
    val height = height
    private val needCorner = needCorner

    class ImageHolder(view: View): RecyclerView.ViewHolder(view) {

        var imageView: ImageView = view as ImageView
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {

        val imageView = ImageView(parent?.context)

        imageView.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        //注意，必须设置为matchparent，这个属性会影响图片的显示大小
        if (needCorner && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BannerUtils.setBannerRound(imageView, 20f)
        }

        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: BannerResponse, position: Int, size: Int) {
        GlideUtil.loadImage(data.path,holder.imageView,width,height)

    }
}
