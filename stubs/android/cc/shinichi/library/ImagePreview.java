/* Stand-in for BigImageViewPager (cc.shinichi.library / com.github.SherlockGougou:BigImageViewPager):
   not served by the registry; written from the app's calls. start() opens the stand-in preview
   screen cc.shinichi.library.view.ImagePreviewActivity on the chosen image. */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private final List<ImageInfo> imageInfoList = new ArrayList<>();
    private boolean showDownButton;
    private boolean showOriginButton;
    private String folderName;
    /**
     * The scale levels, transition duration, folder name and button flags are only stored here,
     * and start() sends just the URLs and the index, whereas the library's preview applies these
     * settings.
     */
    private int minScale = 1;
    private int mediumScale = 3;
    private int maxScale = 5;
    private int zoomTransitionDuration = 200;

    private ImagePreview() {
    }

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    /** Position (0-based) of the image shown first. */
    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    /** Images given as URLs; each is used as both origin and thumbnail. */
    public ImagePreview setImageList(List<String> imageList) {
        imageInfoList.clear();
        if (imageList != null) {
            for (String url : imageList) {
                ImageInfo info = new ImageInfo();
                info.setOriginUrl(url);
                info.setThumbnailUrl(url);
                imageInfoList.add(info);
            }
        }
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList.clear();
        if (imageInfoList != null) {
            this.imageInfoList.addAll(imageInfoList);
        }
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setShowOriginButton(boolean showOriginButton) {
        this.showOriginButton = showOriginButton;
        return this;
    }

    public ImagePreview setFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    public ImagePreview setScaleLevel(int min, int medium, int max) {
        this.minScale = min;
        this.mediumScale = medium;
        this.maxScale = max;
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int duration) {
        this.zoomTransitionDuration = duration;
        return this;
    }

    /** Opens the preview screen on the image at the chosen index (nothing when there is none). */
    public void start() {
        if (context == null || imageInfoList.isEmpty()) {
            return;
        }
        int position = Math.max(0, Math.min(index, imageInfoList.size() - 1));
        ArrayList<String> urls = new ArrayList<>();
        for (ImageInfo info : imageInfoList) {
            String url = info.getOriginUrl();
            if (url == null || url.length() == 0) {
                url = info.getThumbnailUrl();
            }
            urls.add(url);
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(ImagePreviewActivity.EXTRA_URLS, urls);
        intent.putExtra(ImagePreviewActivity.EXTRA_INDEX, position);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
