/* Stand-in for BigImageViewPager (cc.shinichi.library / com.github.SherlockGougou:BigImageViewPager):
   not served by the registry; written from the app's calls. */
package cc.shinichi.library.bean;

/** One image to preview: the full-size URL and a thumbnail URL. */
public class ImageInfo {
    private String originUrl;
    private String thumbnailUrl;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
