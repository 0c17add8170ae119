package com.evlavik.hsyp.utils

import android.widget.ImageView
import com.evlavik.hsyp.bean.response.BannerListResponseParam

/**
 * Banner pages of product photos (imgurlFull), shown whole (fit centre) rather than cropped.
 */
class Image2Adapter(list: List<BannerListResponseParam>) : ImageAdapter(list, ImageView.ScaleType.FIT_CENTER)
