/*
 * Static helpers that load images through Glide from URL strings, drawable resource ids, PNG bytes
 * or a video frame, and show them in views. Each loader builds its own RequestOptions with a
 * placeholder and an error drawable. When the URL is empty or the id is out of range, it loads a
 * default drawable in its place. The result then goes straight into the ImageView or into a custom
 * target that makes it circular or rounded, or that resizes the view's layout params around the
 * bitmap. Most requests are bound to BaseApp.getInst() rather than to an Activity. The class keeps
 * no state, so its methods can be called in any order.
 */
package com.evlavik.common.utils.comm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.evlavik.common.R;
import com.evlavik.common.base.BaseApp;
import com.evlavik.common.utils.CommonUtil;
import com.evlavik.common.view.GlideRoundTransform;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder of static methods; nothing is ever instantiated or cached here.
 */
public class GlideUtils {

    /**
     * Loads url into view with default_img_40 as placeholder and error image, substituting that
     * same drawable when url is null or empty.
     */
    public static void showImg(ImageView view, String url){
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img_40)
                .error(R.drawable.default_img_40);
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches Glide as a model.
        if(TextUtils.isEmpty(url)){
            Glide.with(BaseApp.getInst())
                    .load(R.drawable.default_img_40)
                    .apply(options)
                    .into(view);
        }else {
            // Plain request bound to the application instance, so it keeps running if the hosting
            // screen stops.
            Glide.with(BaseApp.getInst())
                    .load(url)
                    .apply(options)
                    .into(view);
            Glide.with(BaseApp.getInst())
                    .load(url)
                    .apply(RequestOptions.placeholderOf(R.drawable.default_img_40)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(view);
        }
    }
    /**
     * Shows one still frame of the video at uri, taken at frameTimeMicros microseconds. The
     * request is bound to the given context, not to the application.
     */
    public static void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {
        // 请求选项
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        // MediaMetadataRetriever.OPTION_CLOSEST 此常量用于从多个视频帧中获取与给定时间紧靠的帧
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // Identity transformation: the bitmap passes through unchanged, but Glide still treats the
        // request as transformed and keys its cache by the transformation's key below.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                // Returning the input bitmap means no new bitmap is taken from the pool.
                return toTransform;
            }
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // The key mixes in the package name plus a fixed tag, so cached results of
                    // this transformation are keyed apart from other transformations. getBytes
                    // with a charset name throws a checked exception, which is why the try block
                    // is needed.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // uri may be any string Glide can resolve to a video source; the frame options above are
        // read only by Glide's video decoder.
        Glide.with(context).load(uri).apply(requestOptions).into(imageView);
    }
    /**
     * Same loading path as the two-argument URL overload, with default_img_40 used as placeholder,
     * error and empty-url substitute.
     */
    public static void showImg(ImageView view,String url, RelativeLayout ly){
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img_40)
                .error(R.drawable.default_img_40);
        if(TextUtils.isEmpty(url)){
            Glide.with(BaseApp.getInst())
                    .load(R.drawable.default_img_40)
                    .apply(options)
                    .into(view);
        }else {
            Glide.with(BaseApp.getInst())
                    .load(url)
                    .apply(options)
                    .into(view);
        }
    }

    /**
     * Loads the image as a Bitmap and sets it as the background of any View, not only an
     * ImageView.
     */
    public static void  showImg(View imageView,String url){
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img_40)
                .error(R.drawable.default_img_40);
        if(TextUtils.isEmpty(url)){
            // Only onResourceReady is overridden on this SimpleTarget, and the library's base
            // target does nothing in its other callbacks. The placeholder and error drawables in
            // options are therefore never applied to the view; on failure its background stays as
            // it was.
            Glide.with(BaseApp.getInst())
                    .asBitmap()
                    .load(R.drawable.default_img_40)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {

                            // bitmap2Drawable wraps the decoded bitmap so it can be used as a
                            // background drawable.
                            imageView.setBackground(bitmap2Drawable(bitmap));
                        }
                    });
        }else {
            Glide.with(BaseApp.getInst())
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {

                            // The same background assignment as the empty-url branch, here with
                            // the bitmap decoded from url.
                            imageView.setBackground(bitmap2Drawable(bitmap));
                        }
                    });
        }
    }

    /**
     * Returns the words of s in reverse order, joined by single spaces. Leading, trailing and
     * repeated spaces are dropped. For example, "  the sky  is " becomes "is sky the". A string
     * with no words yields "", and a null s throws a NullPointerException from toCharArray.
     */
    public static String reverseWords(String s) {
        // Only the space character separates words; tabs and other whitespace stay inside words.
        char[] arr = s.toCharArray();
        List<String> strList = new ArrayList<>();
        int start = 0;
        while( start < arr.length){
            // Skips a run of spaces so the next loop starts on the first letter of a word.
            while ( start < arr.length && arr[start] == ' '){
                start ++;
            }
            StringBuilder sb = new StringBuilder();
            // Collects one word up to the next space or the end of the array.
            while ( start < arr.length && arr[start] != ' '){
                sb.append(arr[start]);
                start++;
            }
            // After trailing spaces the inner loops collect nothing, so an empty builder is not
            // stored as a word.
            if(sb.length() > 0){
                strList.add(sb.toString());
            }
        }
        strList.iterator();
        StringBuilder res = new StringBuilder();
        // Walks the collected words from last to first. With ["the","sky","is"], i goes 2, 1, 0
        // and appends "is", "sky", "the".
        int i = strList.size() - 1;
        while ( i >=0){
            res.append(strList.get(i));
            // A separator is added after every word except the last one appended (index 0), so no
            // trailing space appears.
            if(i > 0){
                res.append(" ");
            }
            i--;
        }
        return res.toString();
    }

    /**
     * Wraps the bitmap in a BitmapDrawable without a Resources object; the bitmap itself is not
     * copied.
     */
    public static Drawable bitmap2Drawable(Bitmap bitmap){
        Drawable drawable= new BitmapDrawable(bitmap);
        return drawable;
    }

    /**
     * Center-cropped load of url, using the caller's resId as placeholder and error image, and as
     * the image when url is empty.
     */
    public  static void showImg(ImageView view,int resId, String url){
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(resId)
                .error(resId);
        // An empty url loads resId itself, so resId must be a valid drawable for anything other
        // than blank to show.
        if(TextUtils.isEmpty(url)){
            Glide.with(BaseApp.getInst())
                    .load(resId)
                    .apply(options)
                    .into(view);
        }else {
            Glide.with(BaseApp.getInst())
                    .load(url)
                    .apply(options)
                    .into(view);
        }
    }



    /**
     * Same flow as the URL overloads of showImg with default_img_40, and it adds no fit or scale
     * option of its own.
     */
    public static void showImgInside(ImageView view, String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img_40)
                .error(R.drawable.default_img_40);
        if(TextUtils.isEmpty(url)){
            Glide.with(BaseApp.getInst())
                    .load(R.drawable.default_img_40)
                    .apply(options)
                    .into(view);
        }else {
            Glide.with(BaseApp.getInst())
                    .load(url)
                    .apply(options)
                    .into(view);
        }
    }

    /**
     * Center-cropped load of a local drawable. Any id that is zero or negative is treated as
     * missing and replaced by default_img_40.
     */
    public  static void showImg(ImageView view,int resId){
       RequestOptions options = new RequestOptions()
               .centerCrop()
               .placeholder(R.drawable.default_img_40)
               .error(R.drawable.default_img_40);
          // Resource ids are positive, so resId <= 0 covers both the unset value 0 and negative
          // sentinel values.
          if(resId <= 0){
            Glide.with(BaseApp.getInst())
                    .load(R.drawable.default_img_40)
                    .apply(options)
                    .into(view);
        }else {
            Glide.with(BaseApp.getInst())
                    .load(resId)
                    .apply(options)
                    .into(view);
        }
    }

    public  static void concerImg(ImageView view,int resId){
        // Loads resId through GlideRoundTransform(6), falling back to default_img_40 when resId is
        // zero or negative. The transform also applies to that default, so both paths get the same
        // shape.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img_40)
                .transform(new GlideRoundTransform(6))
                .error(R.drawable.default_img_40);
        if(resId <= 0){
            Glide.with(BaseApp.getInst())
                    .load(R.drawable.default_img_40)
                    .apply(options)
                    .into(view);
        }else {
            Glide.with(BaseApp.getInst())
                    .load(resId)
                    .apply(options)
                    .into(view);
        }
    }

    /**
     * Shows an in-memory bitmap as a circle. bitmap must be non-null, because compress is called
     * on it directly.
     */
    public  static void concerBitmap(ImageView imageView, Bitmap bitmap){
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_img_40)
                .error(R.drawable.default_img_40);

        /**** 把bitmap转byte[]**/
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bitmap is re-encoded to PNG bytes so Glide can decode it as a normal model and apply
        // centerCrop. PNG is lossless, so the quality value 80 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
        byte[] bis = baos.toByteArray();
        // The byte array is the request model; the original bitmap object is not handed to Glide.
        Glide.with(BaseApp.getInst())
                .asBitmap()
                .load(bis)
                .apply(options).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // setResource replaces the default behaviour of setting the plain bitmap, so only
                // the circular drawable reaches the view.
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                // imageView is captured from the parameter and never reassigned, so this guard
                // only matters if a null view was passed in.
                if (imageView != null) {
                    imageView.setImageDrawable(circularBitmapDrawable);
                }
            }
        });
    }

        //将普通图片变成圆角
    public  static void concerImg(final ImageView imageView, int resId, final int roundPixels, final CommonUtil.HalfType half){
        // Loads resId as a Bitmap and passes it through CommonUtil.getRoundCornerImage with
        // roundPixels and half before showing it. Ids zero or below use default_img_40, and that
        // default is rounded the same way.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img_40)
                .error(R.drawable.default_img_40);

        // The same <= 0 rule as showImg(ImageView,int), so 0 is treated as "no image".
        if(resId <= 0){

            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(R.drawable.default_img_40)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){

                        @Override
                        protected void setResource(Bitmap bitmap) {
                            // The library's ImageView target calls setResource with null when a
                            // load starts, fails or is cleared, just before it shows the
                            // placeholder or error drawable. Returning early leaves those calls to
                            // the library.
                            if(bitmap == null){
                                return;
                            }
                            // The rounded copy, not the decoded bitmap, is what the view displays.
                            Bitmap bb = CommonUtil.getRoundCornerImage(bitmap,roundPixels,half);
                            if (imageView != null) {
                                imageView.setImageBitmap(bb);
                            }
                        }
                    });
        }else {
            // The positive-id path runs the same rounding callback on the decoded resource.
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(resId)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){

                        @Override
                        protected void setResource(Bitmap bitmap) {
                            if(bitmap == null){
                                return;
                            }
                            Bitmap bb = CommonUtil.getRoundCornerImage(bitmap,roundPixels,half);
                            if (imageView != null) {
                                imageView.setImageBitmap(bb);
                            }
                        }
                    });
        }
    }

    //将普通图片变成圆角
    public  static void concerImg(final ImageView imageView,String url, final int roundPixels, final CommonUtil.HalfType half){
        // URL version of the CommonUtil rounding loader. An empty url loads default_img_40 and
        // rounds it with the same roundPixels and half.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img_40)
                .error(R.drawable.default_img_40);

        // Both branches share options, so the placeholder and error image are default_img_40
        // whether or not a url is given.
        if(TextUtils.isEmpty(url)){

            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(R.drawable.default_img_40)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){

                        @Override
                        protected void setResource(Bitmap bitmap) {
                            // Skips the null calls the target receives at load start, failure and
                            // clear; only a decoded bitmap is rounded.
                            if(bitmap == null){
                                return;
                            }
                            Bitmap bb = CommonUtil.getRoundCornerImage(bitmap,roundPixels,half);
                            if (imageView != null) {
                                imageView.setImageBitmap(bb);
                            }
                        }
                    });
        }else {
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(url)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){
                        @Override
                        protected void setResource(Bitmap bitmap) {
                            if(bitmap == null){
                                return;
                            }
                            // roundPixels and half are captured from the call, so each request
                            // rounds with the values it was started with.
                            Bitmap bb = CommonUtil.getRoundCornerImage(bitmap,roundPixels,half);
                      if (imageView != null) {
                                imageView.setImageBitmap(bb);
                            }
                        }
                    });
        }
    }

        //将普通图片变成圆角
    public  static void concerImg(final ImageView imageView,String url, final int roundPixels, final CommonUtil.HalfType half,int resId){
        // Like the previous overload, but resId is used only as placeholder and error image. An
        // empty url still loads default_img_40, not resId.
        RequestOptions options = new RequestOptions()
                .placeholder(resId)
                .error(resId);

        if(TextUtils.isEmpty(url)){

            // This default load still applies options, so resId can flash as the placeholder
            // before default_img_40 is shown rounded.
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(R.drawable.default_img_40)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){

                        @Override
                        protected void setResource(Bitmap bitmap) {
                            if(bitmap == null){
                                return;
                            }
                            Bitmap bb = CommonUtil.getRoundCornerImage(bitmap,roundPixels,half);
                            if (imageView != null) {
                                imageView.setImageBitmap(bb);
                            }
                        }
                    });
        }else {
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(url)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){
                        @Override
                        protected void setResource(Bitmap bitmap) {
                            if(bitmap == null){
                                return;
                            }
                            Bitmap bb = CommonUtil.getRoundCornerImage(bitmap,roundPixels,half);
                            if (imageView != null) {
                                imageView.setImageBitmap(bb);
                            }
                        }
                    });
        }
    }

    //将普通图片变成圆角
    public  static void concerImg(ImageView view,String url){
       // Loads url through GlideRoundTransform(6). An empty url loads default_img_40 through the
       // same transform, so the result has the same shape either way.
       RequestOptions options = new RequestOptions()
               .placeholder(R.drawable.default_img_40)
               .transform(new GlideRoundTransform(6))
               .error(R.drawable.default_img_40);

       if(TextUtils.isEmpty(url)){
            Glide.with(BaseApp.getInst())
                    .load(R.drawable.default_img_40)
                    .apply(options)
                    .into(view);
        }else {
            Glide.with(BaseApp.getInst())
                    .load(url)
                    .apply(options)
                    .into(view);
        }
    }

   //将普通图片变成圆角
   public  static void concerImg(int resId,ImageView view,String url){
       // Like concerImg(ImageView,String) but with the caller's resId as placeholder, error image
       // and empty-url substitute.
       RequestOptions options = new RequestOptions()
               .placeholder(resId)
               .transform(new GlideRoundTransform(6))
               .error(resId);

       if(TextUtils.isEmpty(url)){
           Glide.with(BaseApp.getInst())
                   .load(resId)
                   .apply(options)
                   .into(view);
       }else {
           Glide.with(BaseApp.getInst())
                   .load(url)
                   .apply(options)
                   .into(view);
       }
   }

        //将普通图片变成圆角
    public  static void concerRcImg(ImageView imageView,String url){
        // Loads url as a Bitmap and shows it in a RoundedBitmapDrawable with a corner radius of 10
        // pixels. An empty url loads default_img_40 through the same callback.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img_40)
                .error(R.drawable.default_img_40);
        if(TextUtils.isEmpty(url)){
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(R.drawable.default_img_40)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){

                        @Override
                        protected void setResource(Bitmap resource) {
                            // The drawable is built before the null check. When the target passes
                            // null at load start or failure, it holds no bitmap and the
                            // placeholder or error drawable set afterwards replaces it.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(10);//这个就是弧度值
                            // The log line runs only for real bitmaps; it prints the decoded
                            // height next to the view's current width.
                            if (resource != null){
                                DMLog.d(resource.getHeight()+"========"+imageView.getWidth());
                            }
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }else {
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(url)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The url branch builds the same rounded drawable as the empty-url
                            // branch, from the bitmap decoded from url.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(10);//这个就是弧度值
                            if (resource != null){
                                DMLog.d(resource.getHeight()+"========"+imageView.getWidth());


                            }
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }
    }

    //将普通图片变成圆角
    public  static void concerImg(final ImageView imageView,int resId,String url){
        // Center-crops and then rounds with a fixed 5-pixel radius. centerCrop first fits the
        // bitmap to the view's measured size, so the radius is applied to the cropped bitmap.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(resId)
                .error(resId);
        if(TextUtils.isEmpty(url)){
            // With an empty url the caller's resId is loaded and rounded like a downloaded image.
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(resId)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){

                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(5);//这个就是弧度值
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }else {
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(url)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(5);//这个就是弧度值
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }
    }

    //将普通图片变成圆角
    public  static void concerImg(ImageView view,String url,int radius){
         // Loads url through GlideRoundTransform(radius), with default_img_40 as placeholder,
         // error image and empty-url substitute.
         RequestOptions options = new RequestOptions()
                 .placeholder(R.drawable.default_img_40)
                 .transform(new GlideRoundTransform(radius))
                 .error(R.drawable.default_img_40);
         if(TextUtils.isEmpty(url)){
             Glide.with(BaseApp.getInst())
                     .load(R.drawable.default_img_40)
                     .apply(options)
                     .into(view);
         }else {
             Glide.with(BaseApp.getInst())
                     .load(url)
                     .apply(options)
                     .into(view);
         }
     }

     //将普通图片变成圆角
    public  static void concerImg(final ImageView imageView,int resId,String url,final int radio){
        // Same as the 5-pixel variant, but the corner radius comes from radio, in pixels, and is
        // captured for the callbacks.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(resId)
                .error(resId);
        if(TextUtils.isEmpty(url)){
            // resId is both the empty-url image and the placeholder and error drawable, so it
            // shows with rounded corners when url is empty.
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(resId)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){

                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(radio);//这个就是弧度值
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }else {
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(url)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(radio);//这个就是弧度值
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }
    }

    //将普通图片变成圆角
    public  static void concerImg(final ImageView imageView,int resId,final int radio){
        // Loads a local drawable with corners of radio pixels. Only negative ids switch to
        // default_img_40.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_img_40)
                .error(R.drawable.default_img_40);
        // Unlike the <= 0 checks elsewhere, this test lets resId 0 through to the resource branch.
        if(resId < 0){
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(R.drawable.default_img_40)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){

                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(radio);//这个就是弧度值
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }else {
            // This branch has no onLoadFailed override, so a failed id load shows default_img_40
            // as set by options, without rounding.
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(resId)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(radio);//这个就是弧度值
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }
    }

    /**
     * 圆形图片
     * @param imageView
     * @param url
     */
    public static void circleImg(final ImageView imageView, String url, Activity activity){
        // Shows url as a circle, with icon_head_defaut as placeholder, error image and empty-url
        // substitute.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_head_defaut)
                .error(R.drawable.icon_head_defaut);
        if(TextUtils.isEmpty(url)){
            // Only this branch is bound to the given activity, so Glide pauses and clears it with
            // that activity's lifecycle. The url branch below uses the application instance and is
            // not tied to activity.
            Glide.with(activity).asBitmap()
                    .load(R.drawable.icon_head_defaut)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){

                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }else {
            // The url request is bound to the application, so it continues after activity stops.
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(url)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }
    }

    /**
     * 圆形图片
     * @param imageView
     * @param url
     */
    public static void circleImg2(final ImageView imageView, String url){

        // options already circle-crops the bitmap, and the callback then also draws it through a
        // circular RoundedBitmapDrawable.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_img_40)
                .error(R.drawable.default_img_40);
        if(TextUtils.isEmpty(url)){
            // An empty url delegates to circleImg(ImageView,int) with default_img_40, which takes
            // its resource branch because the id is positive.
            circleImg(imageView,R.drawable.default_img_40);
        }else {
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(url)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }

                        // Overriding onLoadFailed without calling super means the error drawable
                        // is drawn as a circle instead of being set directly. The cast requires
                        // the error drawable (default_img_40 here) to be a BitmapDrawable.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), ((BitmapDrawable)errorDrawable).getBitmap());
                            circularBitmapDrawable.setCircular(true);
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });

        }
    }

    //将普通图片变成圆形
    public  static void circleImg(final ImageView imageView,int resId){
        // Loads a local drawable as a circle. Negative ids load default_img_40; every other id,
        // including 0, is requested as given.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_img_40)
                .error(R.drawable.default_img_40);
        // Only values below zero count as missing here.
        if(resId < 0){
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(R.drawable.default_img_40)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){

                        @Override
                        protected void setResource(Bitmap resource) {

                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }else {
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(resId)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }

                        // If the id fails to load, the error drawable is made circular the same
                        // way. This relies on default_img_40 being a BitmapDrawable for the cast.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), ((BitmapDrawable)errorDrawable).getBitmap());
                            circularBitmapDrawable.setCircular(true);
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }
    }

    //将普通图片变成圆形
    public  static void circleImg(final ImageView imageView,int resId,String url){
        // Circular load of url with resId as placeholder, error and empty-url image. A failed url
        // load turns resId's error drawable into a circle as well.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(resId)
                .error(resId);
        if(TextUtils.isEmpty(url)){
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(resId)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){

                        @Override
                        protected void setResource(Bitmap resource) {



                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }else {
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(url)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }

                        // Error path for the url branch. The cast assumes the drawable behind
                        // resId is a BitmapDrawable.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), ((BitmapDrawable)errorDrawable).getBitmap());
                            circularBitmapDrawable.setCircular(true);
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }
    }

    /**
     * Loads url at its full pixel size and then resizes the ImageView's layout params to a size
     * derived from the bitmap before showing it. default_img_70 is used for empty urls,
     * placeholder and errors.
     */
    public  static void showImgForSelf(final ImageView imageView, String url){
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img_70)
                .error(R.drawable.default_img_70);
        // The empty-url path uses a normal view target, so the view's current layout params are
        // left unchanged.
        if(TextUtils.isEmpty(url)){
            Glide.with(BaseApp.getInst())
                    .load(R.drawable.default_img_70)
                    .apply(options)
                    .into(imageView);
        }else {
            // The try covers only building and starting the request; exceptions thrown inside the
            // callbacks after into() returns are outside it.
            try {
                Glide.with(BaseApp.getInst())
                        .asBitmap()
                        .load(url)
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL) {

                            // The target was created with Target.SIZE_ORIGINAL for both sides, so
                            // width and height below are the source image's own pixel dimensions.
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // With the @NonNull contract this branch should not be reached; if
                                // it is, the 70 default is shown and no layout change happens.
                                if (resource == null) {
                                    imageView.setImageResource(R.drawable.default_img_70);
                                    return;
                                }
                                // FIT_XY stretches the bitmap to fill exactly the bounds computed
                                // below, so keeping the aspect ratio in those bounds is what
                                // avoids distortion.
                                if(imageView.getScaleType()!= ImageView.ScaleType.FIT_XY) {
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                }
                                int width= resource.getWidth();
                                int height= resource.getHeight();
                                // The view must already have layout params, because their fields
                                // are written without a null check.
                                ViewGroup.LayoutParams layoutParams= imageView.getLayoutParams();
                                Log.d("DMLog",width+"==图片宽高="+height);
                                // Raw pixel counts are compared with 150, while the targets use
                                // WindowUtils.dp2px(150). A narrow image is widened to that value,
                                // and its height is scaled by the same ratio with integer
                                // division. For example, 100x300 gets width W and height
                                // W*300/100, that is 3W.
                                if(width < 150){
                                    layoutParams.width = WindowUtils.dp2px(150);
                                    layoutParams.height = layoutParams.width * height / width;
                                }else if(height <150){
                                    // A wide but short image gets the fixed height instead, and
                                    // its width keeps the ratio. For example, 600x100 gets height
                                    // H and width H*600/100.
                                    layoutParams.height = WindowUtils.dp2px(150);
                                    layoutParams.width = layoutParams.height * width / height;
                                }
                                else if(width >height){
                                    // A landscape image wider than the screen is capped at screen
                                    // width. For example, 1200x800 on a screen 1080 wide gives
                                    // 1080 x 1080*800/1200 = 720.
                                    if(width > WindowUtils.getAndroiodScreenWidth()){
                                        layoutParams.width = WindowUtils.getAndroiodScreenWidth();
                                        layoutParams.height = layoutParams.width * height / width;
                                    }else{
                                        // Landscape images that fit on screen are shown at their
                                        // pixel size, one view pixel per image pixel.
                                        layoutParams.width = width;
                                        layoutParams.height = height;
                                    }
                                }
                                else{
                                    // For portrait or square images, the width cap is checked
                                    // first, so an image that is too wide is scaled by width even
                                    // if it is also too tall.
                                    if(width > WindowUtils.getAndroiodScreenWidth()){
                                        layoutParams.width = WindowUtils.getAndroiodScreenWidth();
                                        layoutParams.height = layoutParams.width * height / width;
                                    }else if(height>WindowUtils.getAndroiodScreenHeight()){
                                        // A tall image is limited to the screen height minus
                                        // WindowUtils.dp2px(80), and its width is scaled down by
                                        // the same factor.
                                        layoutParams.height = WindowUtils.getAndroiodScreenHeight()-WindowUtils.dp2px(80);
                                        layoutParams.width = layoutParams.height * width / height;
                                    }else{
                                        layoutParams.width = width;
                                        layoutParams.height = height;
                                    }
                                }
                                // The params object is changed in place, but setLayoutParams is
                                // still needed to make the view lay itself out again with the new
                                // size.
                                imageView.setLayoutParams(layoutParams);
                                imageView.setImageBitmap(resource);

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // After the base handling, the 70 default is set directly; its
                                // size is left as the view's existing layout params.
                                imageView.setImageResource(R.drawable.default_img_70);
                            }

                        });
            } catch (Exception e) {
                // A failure while starting the request still leaves the default image visible.
                imageView.setImageResource(R.drawable.default_img_70);
                e.printStackTrace();
            }
        }
    }

    /**
     * Variant of showImgForSelf where radio == 1 forces a square, center-cropped view. Any other
     * value sizes the view against a WindowUtils.dp2px(100) bound, with WindowUtils.dp2px(50) as
     * the minimum side.
     */
    public  static void showImgForSelf(final ImageView imageView, String url, final int radio) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img_70)
                .error(R.drawable.default_img_70);
        if(TextUtils.isEmpty(url)){
            Glide.with(BaseApp.getInst())
                    .load(R.drawable.default_img_70)
                    .apply(options)
                    .into(imageView);
        }else {
            try {
                Glide.with(BaseApp.getInst())
                        .asBitmap()
                        .load(url)
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (resource == null) {
                                    imageView.setImageResource(R.drawable.default_img_70);
                                    return;
                                }
                                if(imageView.getScaleType()!= ImageView.ScaleType.FIT_XY) {
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                }
                                int width= resource.getWidth();
                                int height= resource.getHeight();
                                ViewGroup.LayoutParams layoutParams= imageView.getLayoutParams();
                                Log.d("DMLog",width+"==图片宽高="+height);
                                // Fixed-size mode ignores the bitmap's own dimensions for sizing.
                                if(radio ==1){//固定宽高
                                    // This overrides the FIT_XY set just above, so in square mode
                                    // the image is cropped rather than stretched.
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    // The side length is taken from the laid-out width, then the
                                    // measured width, and finally WindowUtils.dp2px(108) when the
                                    // view hasn't been measured yet.
                                    if(imageView.getWidth()>0){
                                        layoutParams.width =  imageView.getWidth();
                                    }else if(imageView.getMeasuredWidth()>0){
                                        layoutParams.width =  imageView.getMeasuredWidth();;
                                    }else {
                                        layoutParams.width =  WindowUtils.dp2px(108);
                                    }
                                    // Height copies width, so the view ends up square.
                                    layoutParams.height =  layoutParams.width;
                                }else{

                                    //较小
                                    if(width <WindowUtils.dp2px(100) && height <WindowUtils.dp2px(100)){
                                        //1.有一边<50
                                        if(width <50){
                                            // A small image with a side under 50 raw pixels is
                                            // enlarged to a WindowUtils.dp2px(50) width, and its
                                            // height keeps the ratio. For example, 40x80 gets
                                            // width M and height M*80/40 = 2M.
                                            layoutParams.width = WindowUtils.dp2px(50);
                                            layoutParams.height = layoutParams.width * height / width;
                                        }else if(height <50){
                                            layoutParams.height = WindowUtils.dp2px(50);
                                            // Same scaling driven by height when only the height
                                            // is under 50. For example, 80x40 gets height M and
                                            // width M*80/40 = 2M.
                                            layoutParams.width = layoutParams.height * width / height;
                                        }else{
                                            // Small images whose sides are both at least 50 keep
                                            // their pixel size.
                                            layoutParams.width = width;
                                            layoutParams.height = height;
                                        }
                                    }
                                    //以宽为基准
                                    else if(width >height){
                                        //1.比最大宽度大，按最大宽度
                                        if(width >WindowUtils.dp2px(100)){
                                            // If WindowUtils.dp2px(100) were 300, a 400x200 image
                                            // would become 300 wide and 300*200/400 = 150 high.
                                            // When width > height but does not exceed that bound,
                                            // neither branch runs and the existing layout params
                                            // are kept.
                                            layoutParams.width = WindowUtils.dp2px(100);
                                            layoutParams.height = layoutParams.width * height / width;
                                        }
                                    }else{
                                        //1.比最大高度大，按最大高度
                                        if(height>WindowUtils.dp2px(100)){
                                            // Portrait and square images are limited by height in
                                            // the same way. One whose height equals the bound
                                            // exactly keeps the previous layout params.
                                            layoutParams.height = WindowUtils.dp2px(100);
                                            layoutParams.width = layoutParams.height * width / height;
                                        }
                                    }

                                }

                                // Applies the computed size, or the unchanged params when no
                                // branch assigned one, then shows the bitmap with the scale type
                                // chosen above.
                                imageView.setLayoutParams(layoutParams);
                                imageView.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                imageView.setImageResource(R.drawable.default_img_70);
                            }
                        });
            } catch (Exception e) {
                // Unlike the other overload, a failure to start the request only prints the stack
                // trace and leaves the view as it was.
                e.printStackTrace();
            }
        }
    }

    //将普通图片变成圆角
    public  static void concerImg(ImageView view,String url,int resId,int radius){
             // Loads url through GlideRoundTransform(radius), with resId as placeholder, error
             // image and empty-url substitute.
             RequestOptions options = new RequestOptions()
                     .placeholder(resId)
                     .transform(new GlideRoundTransform(radius))
                     .error(resId);

             if(TextUtils.isEmpty(url)){
                    Glide.with(BaseApp.getInst())
                            .load(resId)
                            .apply(options)
                            .into(view);
                }else {
                    Glide.with(BaseApp.getInst())
                            .load(url)
                            .apply(options)
                            .into(view);
                }
    }

    //将普通图片变成圆角
    public  static void concerImg(ImageView view,Object model,int radius){
         // Accepts any Glide model (URL string, Uri, File, resource id and so on) with no empty
         // check. default_project is the placeholder and error image.
         RequestOptions options = new RequestOptions()
                 .placeholder(R.drawable.default_project)
                 .transform(new GlideRoundTransform(radius))
                 .error(R.drawable.default_project);

        // A null model is passed straight to Glide, which treats it as a failed load; with no
        // fallback set, the error drawable default_project is shown.
        Glide.with(BaseApp.getInst())
                           .load(model)
                           .apply(options)
                           .into(view);
    }



    /**
     * Despite the name, this loader shows the image as a full circle via setCircular, with
     * default_project as placeholder, error image and empty-url substitute.
     */
    public  static void loadRoundImageView(String url, final ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_project)
                .error(R.drawable.default_project);
        // The empty-url branch has no onLoadFailed override, so only the url branch rounds its
        // error drawable.
        if(TextUtils.isEmpty(url)){
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(R.drawable.default_project)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){

                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }else {
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(url)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                        // Turns the default_project error drawable into a circle as well. The cast
                        // requires it to be a BitmapDrawable.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), ((BitmapDrawable)errorDrawable).getBitmap());
                            circularBitmapDrawable.setCircular(true);
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }
    }

    //将普通图片变成圆形
    public  static void loadRoundImageView(String url, final ImageView imageView, int resId){
        // Same circular loader with the caller's resId for placeholder, error image and empty-url
        // substitute. A failed url load also needs resId to resolve to a BitmapDrawable for the
        // cast in onLoadFailed.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(resId)
                .error(resId);
        if(TextUtils.isEmpty(url)){
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(resId)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){

                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }else {
            Glide.with(BaseApp.getInst()).asBitmap()
                    .load(url)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView){
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApp.getInst().getResources(), ((BitmapDrawable)errorDrawable).getBitmap());
                            circularBitmapDrawable.setCircular(true);
                            if (imageView != null) {
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }
    }

}
