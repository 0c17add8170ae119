/*
 * Formats a chat line into a TextView from layout attributes. JSON-shaped content of type reply is
 * first rewritten as an at-mention. If a sender name is given, the name is shortened, suffixed
 * with a full-width colon and prefixed to the text. The combined text is then run through the
 * emoticon lookup, and the name part is coloured.
 */
package com.zalrerex.cloudlive.lifelive.bindingadapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.zalrerex.cloudlive.lifelive.utils.EmoticonUtil;
import com.zalrerex.utils.JSONObjectUtils;

import org.json.JSONObject;

public class ChatContentBindingAdapter {
    @BindingAdapter(value = {"contentText", "sendUserName", "sendUserNameColor"}, requireAll = false)
    public static void formatChatContent(TextView textView, String contentText, String sendUserName, int sendUserNameColor) {
        if (TextUtils.isEmpty(contentText)) {
            textView.setText("");
            return;
        }
        // Only text that starts with { and ends with } is parsed; if unEscapeHtml returns null,
        // the raw text is used.
        if (contentText.startsWith("{") && contentText.endsWith("}")) {
            JSONObject contentJsonObject = JSONObjectUtils.unEscapeHtml(contentText);
            if (contentJsonObject != null) {
                String content = contentJsonObject.optString("content");
                contentJsonObject.optInt("xid");
                String nickname = contentJsonObject.optString("nickname");
                String type = contentJsonObject.optString("type");
                if (TextUtils.equals(type, "reply")) {
                    // For nickname x and content y the text becomes @xy, with no separator between
                    // them.
                    contentText = "@" + nickname + content;
                }
            }
        }
        if (TextUtils.isEmpty(sendUserName)) {
            // Without a sender name the text is shown as is, with no emoticon conversion and no
            // colour.
            textView.setText(contentText);
        } else {
            if (sendUserName.length() > 5) {
                // Names over five characters keep the first five plus dots: abcdefg becomes
                // abcde..., then abcde...： after the colon, and the colour span covers those 9
                // characters.
                sendUserName = sendUserName.substring(0, 5) + "...";
            }
            sendUserName = sendUserName + "：";
            SpannableString spannableString = EmoticonUtil.getEmoticonString(textView.getContext(), sendUserName + contentText, "mipmap");
            ForegroundColorSpan span1 = new ForegroundColorSpan(sendUserNameColor);
            spannableString.setSpan(span1, 0, sendUserName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(spannableString);
        }
    }
}
