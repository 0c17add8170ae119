/*
 * Loads an image URL into an ImageView with Glide from layout attributes, with an optional
 * placeholder, error drawable and circular crop.
 */
package com.zalrerex.cloudlive.lifelive.bindingadapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageViewBindingAdapter {
    /**
     * 加载图片
     *
     * @param imageView   要加载的图片控件
     * @param url         要加载的图片链接
     * @param placeDrawer 占位图片
     * @param error       加载失败时的图片
     * @param isCircle    是否裁剪为圆形
     */
    @BindingAdapter(value = {"url", "placeDrawer", "errorDrawer", "isCircle"}, requireAll = false)
    public static void loadImage(ImageView imageView, String url, Drawable placeDrawer, Drawable error, boolean isCircle) {
        // An empty or missing URL returns at once and leaves the view's current image in place.
        if (TextUtils.isEmpty(url)) return;
        RequestOptions options = new RequestOptions();
        // Because requireAll is false, unset attributes arrive as null drawables and false.
        if (isCircle) options.circleCrop();
        options.placeholder(placeDrawer).error(error);
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

}
