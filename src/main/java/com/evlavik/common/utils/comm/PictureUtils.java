/*
 * Turns a few picker requests into PictureSelector builder chains that share the image-only mime
 * type, the Glide engine, Android 10 path copies and the CHOOSE_REQUEST code, so every helper's
 * result is read the same way. The nested GlideEngine is the ImageEngine the picker calls back
 * into to draw grid thumbnails, folder covers, GIFs and full previews. Its preview path decides
 * for each image between a plain ImageView and a zoomable long-image view.
 */
package com.evlavik.common.utils.comm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * Opens PictureSelector for images. The result comes back to the caller's onActivityResult with
 * request code PictureConfig.CHOOSE_REQUEST (188); read it with
 * PictureSelector.obtainMultipleResult(data). On Android 10+ LocalMedia.getAndroidQToPath() holds
 * a readable copy of the file.
 */
public class PictureUtils {

    /** Gallery for one image; enableCrop opens the cropper after picking (result in getCutPath()). */
    public static void chooseSinglePic(Activity activity, boolean enableCrop) {
        // Both overloads go through single, so Activity and Fragment callers get the same settings
        // and only the receiver of the result differs.
        single(PictureSelector.create(activity), enableCrop);
    }

    /** Gallery for one image; enableCrop opens the cropper after picking (result in getCutPath()). */
    public static void chooseSinglePic(Fragment fragment, boolean enableCrop) {
        single(PictureSelector.create(fragment), enableCrop);
    }

    /** Gallery for up to maxNum images; selected (may be null) are shown as already chosen. */
    public static void chooseMultiplePic(Fragment fragment, int maxNum, List<LocalMedia> selected) {
        // Math.max keeps the limit at one or more: maxNum 0 or -2 still allows a single pick.
        PictureSelectionModel model = PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(Math.max(1, maxNum))
                .isAndroidQTransform(true);
        // Skipping selectionData on null leaves the picker's default empty selection.
        if (selected != null) {
            model.selectionData(selected);
        }
        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /** Takes one photo with the camera. */
    public static void openCamera(Fragment fragment) {
        // No selection mode or crop is set here; the taken photo comes back through the same
        // request code as gallery picks.
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .isAndroidQTransform(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private static void single(PictureSelector selector, boolean enableCrop) {
        // isSingleDirectReturn returns as soon as the one image is tapped, without a confirm step;
        // with enableCrop the cropper opens in between.
        selector.openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isEnableCrop(enableCrop)
                .isAndroidQTransform(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /** Loads the picker's thumbnails and previews with Glide. */
    private static final class GlideEngine implements ImageEngine {

        /**
         * Stateless, so one shared instance serves every picker launch.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                              final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
            // Loaded as a Bitmap so its width and height are known for the long-image check;
            // callback is null when reached through the four-argument overload, hence each null
            // check.
            Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    if (callback != null) {
                        callback.onShowLoading();
                    }
                }

                // A failed load only hides the indicator and leaves both views as they were.
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                    // Very tall images go to the zoomable long-image view, the rest to the ImageView.
                    boolean longImage = longImageView != null
                            && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                    // With no long-image view supplied, every image takes the ImageView branch
                    // whatever its shape.
                    if (longImage) {
                        longImageView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                        // Quick scale and zoom let the user move through the image; CENTER_CROP as
                        // the minimum scale type makes the image fill the whole view at its
                        // smallest zoom.
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        longImageView.setImage(ImageSource.cachedBitmap(resource),
                                new ImageViewState(0, new PointF(0, 0), 0));
                    } else {
                        // The long view is hidden whenever it exists, so one left visible by an
                        // earlier image does not cover this one.
                        if (longImageView != null) {
                            longImageView.setVisibility(View.GONE);
                        }
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageBitmap(resource);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                              SubsamplingScaleImageView longImageView) {
            // Delegates with a null callback, so this overload shows no loading indicator.
            loadImage(context, url, imageView, longImageView, null);
        }

        @Override
        public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            // asBitmap shows a GIF folder cover as a still frame; the 180×180 center-crop keeps
            // the decoded cover small.
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
        }

        @Override
        public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).asGif().load(url).into(imageView);
        }

        @Override
        public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            // Grid cells decode at 200×200 with center-crop instead of full size.
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }
    }
}
