/* Stand-in for RichText (com.zzhoujay.richtext:richtext): not served by the registry; written from
   the app's calls. Renders the HTML source into a TextView with android.text.Html; images are not
   downloaded (Html shows its placeholder for them). */
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

public class RichText {

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    /** Starts rendering of an HTML source string. */
    public static RichText from(String source) {
        return new RichText(source);
    }

    /** Sets the rendered source as the TextView's text. */
    public RichText into(TextView textView) {
        if (textView != null) {
            String html = source == null ? "" : source;
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        }
        return this;
    }

    /** Image cache location; images are not downloaded here, so there is nothing to set up. */
    public static void initCacheDir(Context context) {
    }

    /** Releases cached resources; this stand-in holds none. */
    public static void recycle() {
    }
}
