/*
 * Wraps Glide image loading into ImageViews and holds the app's Glide module settings. Two of the
 * load functions take the top activity from ActivityCollector and do nothing when there is none or
 * it is destroyed. One loadImage overload instead uses the context passed in. Error and fallback
 * images come from CircleRoundDrawable objects kept in one shared map, so each call resets the
 * radius and shape on a drawable that other calls also use. clearMemory, clearDiskCache and
 * clearViews release memory cache, disk cache and per-view requests, while applyOptions fixes
 * default request options and the disk cache folder and size when Glide builds itself.
 */
package com.evlavik.hsyp.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.util.Util
import com.evlavik.hsyp.ActivityCollector
import com.evlavik.hsyp.CircleRoundDrawable
import com.evlavik.hsyp.R
import com.evlavik.hsyp.px
import com.evlavik.hsyp.widget.GlideRoundedCornersTransform
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 图片加载工具类
 * 注意：
 *    继承 AppGlideModule 后，若build后生成的GeneratedAppGlideModuleImpl类丢失
 *      ，可重新build生成
 */
@GlideModule
class GlideUtil : AppGlideModule(){

    /**
     * Members here are static, so the drawable map below is shared by every caller in the process.
     */
    companion object{

        /**
         * Keyed by placeholder resource id, plus radius and shape for rounded loads; one drawable
         * is shared by every load using that key and keeps the activity it was first built with.
         */
        private val circleRoundDrawableMap: MutableMap<String, CircleRoundDrawable> = mutableMapOf()

        /**
         * 图片加载
         * @param loadUrl： Any?, 文件路径、资源ID、URL 等
         * @param imageView: ImageView?
         * @param width: Int = Int.MIN_VALUE, 大小以px为单位
         * @param height: Int = Int.MIN_VALUE,  大小以px为单位
         * @param needCache: Boolean = true, 是否缓存磁盘
         */
        fun loadImage(loadUrl: Any?, imageView: ImageView?,
                      width: Int = Int.MIN_VALUE, height: Int = Int.MIN_VALUE,
                      needCache: Boolean = true ,placeHolder: Int =  R.drawable.default_img_70) {
            (ActivityCollector.getTopActivity())?.let { activity ->
                if (!activity.isDestroyed && imageView != null) {
                    // The key is the placeholder id alone, so it never matches loadRoundCorner
                    // keys, which always carry two '-' separated parts after the id.
                    var drawable = circleRoundDrawableMap[placeHolder.toString()]
                    if (null == drawable) {
                        // Built once per key with the activity on top at that moment, then reused
                        // for later calls.
                        drawable = CircleRoundDrawable(activity , placeHolder)
                        circleRoundDrawableMap[placeHolder.toString()] = drawable
                    }
                    // The drawable is shared with other loadImage calls using the same
                    // placeholder and is kept without rounding.
                    drawable.setRoundAngle(0.px)
                    // asBitmap makes the target below receive a Bitmap; disk caching is RESOURCE,
                    // the decoded and resized result, or NONE when needCache is false.
                    Glide.with(activity)
                        .asBitmap()
                        .load(loadUrl)
                        .diskCacheStrategy(if (needCache) DiskCacheStrategy.RESOURCE else DiskCacheStrategy.NONE)// 资源大小 压缩后存磁盘
                        .override(width.px, height.px)
                        .error(drawable).fallback(drawable)
                        .transition(BitmapTransitionOptions.withCrossFade())
                        .dontAnimate()
                        .into(object : BitmapImageViewTarget(imageView){
                            // The target is bound to imageView, so a newer load on the same
                            // view cancels this one.
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // The bitmap is set directly, so the transition argument is not
                                // applied.
                                imageView?.setImageBitmap(resource)
                            }

                            // The error or fallback drawable is put on the view by the super call.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                            }
                        })
                }
            }

        }

        /**
         * 图片加载
         * @param loadUrl： Any?, 文件路径、资源ID、URL 等
         * @param imageView: ImageView?
         * @param width: Int = Int.MIN_VALUE, 大小以px为单位
         * @param height: Int = Int.MIN_VALUE,  大小以px为单位
         * @param needCache: Boolean = true, 是否缓存磁盘
         */
        fun loadImage(activity: Context, loadUrl: Any?, imageView: ImageView?,
                      width: Int = Int.MIN_VALUE, height: Int = Int.MIN_VALUE,
                      needCache: Boolean = true ,placeHolder: Int =  R.drawable.default_list) {
                    // A null imageView returns before any request; this overload does not check
                    // whether the context is a destroyed activity.
                    if (imageView == null) return
                    Glide.with(activity)
                        .asBitmap()
                        .load(loadUrl)
                        .diskCacheStrategy(if (needCache) DiskCacheStrategy.RESOURCE else DiskCacheStrategy.NONE)// 资源大小 压缩后存磁盘
                        .override(width.px, height.px)
                        .transition(BitmapTransitionOptions.withCrossFade())
                        .dontAnimate()
                        .into(object : BitmapImageViewTarget(imageView){
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // The result is set straight on the view, with no error, fallback
                                // or placeholder drawable set on this request.
                                imageView?.setImageBitmap(resource)
                            }
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                // With no error drawable on the request, the super call gets
                                // whatever drawable Glide passes, possibly null.
                                super.onLoadFailed(errorDrawable)
                            }
                        })
        }


        /**
         * 加载圆角图片
         *
         * @param path         图片路径
         * @param imageView    图片View
         * @param width
         * @param height
         * @param radius       半径
         * @param type         类型
         * @param isCircle     是否圆形
         * @param needCache    是否缓存磁盘
         */
        fun loadRoundCorner(path: Any?,
                            imageView: ImageView,
                            width: Int = Int.MIN_VALUE,
                            height: Int = Int.MIN_VALUE,
                            radius: Float = 6F,
                            type: GlideRoundedCornersTransform.CornerType = GlideRoundedCornersTransform.CornerType.ALL,
                            isCircle: Boolean = false,
                            needCache: Boolean = true,
                            placeHolder: Int =  R.drawable.default_list) {
            (ActivityCollector.getTopActivity())?.let { activity ->
                if (!activity.isDestroyed) {
                    // The radius and shape are in the key so different sizes get separate
                    // drawables, e.g. placeHolder with radius 6F and isCircle false gives
                    // "<id>-6.0-false".
                    val drawableKey = "$placeHolder-$radius-$isCircle"
                    var drawable = circleRoundDrawableMap[drawableKey]
                    if (null == drawable) {
                        drawable = CircleRoundDrawable(activity , placeHolder)
                        circleRoundDrawableMap[drawableKey] = drawable
                    }
                    // toInt truncates, so radius 6.5F sets an angle of 6 while its key still reads
                    // 6.5.
                    drawable.setRoundAngle(radius.toInt())
                    // 2：圆形，1：圆角
                    if (isCircle) drawable.type = 2
                    else drawable.type = 1

                    // CenterCrop runs first to fill the target size, then the corners are rounded
                    // on the cropped bitmap; the same drawable serves as placeholder, error and
                    // fallback.
                    Glide.with(activity)
                        .load(path)
                        .transform(CenterCrop(), GlideRoundedCornersTransform(radius, type))
                        .transition(DrawableTransitionOptions().crossFade())
                        .override(width.px, height.px)
                        .error(drawable).fallback(drawable).placeholder(drawable)
                        .diskCacheStrategy(if (needCache) DiskCacheStrategy.RESOURCE else DiskCacheStrategy.NONE)// 原图和资源大小
                        .into(imageView)
                }
            }
        }


        /**
         * 会清理内存缓存。
         * 建议：可以用户低内存时，做内存清理
         */
        fun clearMemory(context: Context?){
            // Glide requires clearing the memory cache on the main thread.
            Glide.get(context!!).clearMemory()
            // Only requests a collection; the VM may run it later or not at all.
            System.gc()
        }

        /**
         * 清理磁盘缓存，在子线程中执行
         */
        fun clearDiskCache(){
            // Runs on a background coroutine because Glide's disk cache clear must not run on the
            // main thread; it is skipped when there is no top activity.
            GlobalScope.launch {
                (ActivityCollector.getTopActivity())?.let { activity ->
                    Glide.get(activity).clearDiskCache()
                }
            }

        }

        /**
         * 在主线程中取消并清理 view 上的图片加载
         */
        fun clearViews(context: Context?,view:ImageView?){
            try {
                if(context!=null){
                    // Off the main thread nothing is cleared and no error is raised.
                    if (Util.isOnMainThread()) {
                        var manager = Glide.with(context!!)
                        // Clearing cancels any pending load for the view and frees its resource; a
                        // null view throws here and is only logged below.
                        manager?.clear(view!!)
                    }
                }
            } catch (e: Exception) {
                // Any failure, including a null view, is logged and swallowed so callers never see
                // it.
                android.util.Log.e("Glide clear", e.message ?: e.toString())
            }
        }
    }

    /**
     * Glide calls this once while building its singleton, before the first request.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // 配置缓存策略
        builder.setDefaultRequestOptions(
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 缓存策略修改为只缓存解码后的资源
        )
        // 全局降低精度
        // 其实这样的加载效果，基本上看不出来差别，而且如果原图片很大的话，能节约不少的内存。
        // bitmap默认是ARGB_8888，我们可以改成RGB_565,如果图片需要处理透明度，建议不要，这只是一个全局设置，
        // 单独在某个请求里需要高精度，可以在load里通过format(DecodeFormat.PREFER_ARGB_8888);
        builder.setDefaultRequestOptions(
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.PREFER_RGB_565)
        )
        //设置磁盘缓存路径和大小 100mb
        val cachePath = PathConfig.getFolderAdapter_Q("glide",false)
        // 100L * 1000 * 1000 is 100,000,000 bytes for the LRU disk cache in the folder from
        // PathConfig.
        builder.setDiskCache(DiskLruCacheFactory(cachePath, 100L * 1000 * 1000))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // No custom components are registered; Glide's defaults stay in place.
        super.registerComponents(context, glide, registry)
    }

    override fun isManifestParsingEnabled(): Boolean {
        // Returning false stops Glide from scanning the manifest for modules, so only this
        // annotated module is used.
        return false
    }
}
