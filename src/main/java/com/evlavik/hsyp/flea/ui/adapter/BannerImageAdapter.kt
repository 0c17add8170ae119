/*
 * Feeds the banner library plain image pages built from a list of URL strings. onCreateHolder
 * makes an ImageView that fills its page and adjusts its bounds to the image, and onBindView loads
 * the string through GlideUtil without a size hint.
 */
package com.evlavik.hsyp.flea.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.evlavik.hsyp.utils.GlideUtil
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(imageUrls: ArrayList<String>): BannerAdapter<String, BannerImageAdapter.ImageHolder> (imageUrls) {

    class ImageHolder(view: View): RecyclerView.ViewHolder(view) {

        /**
         * The cast holds because onCreateHolder passes the ImageView itself as the holder's root
         * view.
         */
        var imageView: ImageView = view as ImageView
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {

        val imageView = ImageView(parent?.context)
        imageView.setAdjustViewBounds(true)
        imageView.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        //注意，必须设置为matchparent，这个属性会影响图片的显示大小

        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: String, position: Int, size: Int) {
        GlideUtil.loadImage(data,holder.imageView)

    }


}
