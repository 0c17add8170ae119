/*
 * Turns plain text into a SpannableString in which bracketed tags such as [name] are drawn as
 * bitmaps from app resources. A shared static map, filled through addEmoticonMap, turns a tag's
 * inner name into a resource name before lookup. Names not in the map are looked up as they are.
 * One overload covers a whole string with a single given image. The other scans for tags and
 * attaches an ImageSpan to each tag whose resource exists.
 */
package com.zalrerex.cloudlive.lifelive.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import com.zalrerex.widget.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 普通字符串转带表情的SpannableString
 */

public class EmoticonUtil {

    private static String TAG = EmoticonUtil.class.getName();

    //表情大小（EditText显示）
    public static int edtImgWidth = 50;
    /**
     * The edt sizes are converted as dp and used only by the single-image overload; the
     * tag-scanning overload uses the tv sizes, converted as sp.
     */
    public static int edtImgHeight = 50;

    //表情大小（TextView显示）
    public static int tvImgWidth = 50;
    public static int tvImgHeight = 50;

    /**
     * Maps a tag name without brackets to a resource name; putAll overwrites keys that are already
     * present.
     */
    public static Map<String, String> emoticonMap = new HashMap<>();

    public static void addEmoticonMap(Map<String, String> map) {
        emoticonMap.putAll(map);
    }

    public static SpannableString getEmoticonString(Context context, int resId, String str){
        // Null or empty text returns null rather than an empty spannable.
        if(TextUtils.isEmpty(str)){
            return null;
        }
        //通过id(R/mipmap/xx)从资源文件中获取原生Bitmap
        Bitmap emoticonBitmap = BitmapFactory.decodeResource(context.getResources(), resId);

        //原生Bitmap转换为指定大小的Bitmap
        emoticonBitmap = Bitmap.createScaledBitmap(emoticonBitmap, DensityUtil.dip2px(context,edtImgWidth), DensityUtil.dip2px(context,edtImgHeight), true);

        //转换为ImageSpan
        ImageSpan span = new ImageSpan(context, emoticonBitmap);

        //转换为SpannableString
        SpannableString spannableString = new SpannableString(str);
        // One span across the whole string, so every character of str is drawn as the one image.
        spannableString.setSpan(span, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public static SpannableString getEmoticonString(Context context,String content, String type) {
        SpannableString spannableString = new SpannableString(content);
        // Matches a '[' followed by one or more non-']' characters and a ']'; '[]' alone does not
        // match.
        Pattern sinaPatten = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE);
        try {
            // A failure during lookup or decoding is only logged, and the spans set before it are
            // kept.
            dealEmoticon(context,type, spannableString, sinaPatten, 0);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return spannableString;
    }

    private static void dealEmoticon(Context context,String type, SpannableString spannableString,
                                     Pattern patten, int start) throws Exception
    {
        Matcher matcher = patten.matcher(spannableString);
        // start is the end of the last handled tag; the loop stops once it reaches the text
        // length.
        while (matcher.find() && start < spannableString.length()) {
            String key = matcher.group();
            if (matcher.start() < start)
            {
                continue;
            }
            if (TextUtils.isEmpty(key))
            {
                continue;
            }
            // Strips the brackets: [微笑] becomes 微笑, which the map may turn into a resource name
            // such as weixiao.
            String name = key.substring(1, key.length()-1);
            //映射
            if(emoticonMap.containsKey(name)){
                name = emoticonMap.get(name);
            }

            // getIdentifier returns 0 when no resource of that name and type exists in this
            // package, so unknown tags stay plain text.
            int resId = context.getResources().getIdentifier(name,type,context.getPackageName());
            if (resId != 0)
            {

                //通过id(R/mipmap/xx)从资源文件中获取原生Bitmap
                Bitmap emoticonBitmap = BitmapFactory.decodeResource(context.getResources(), resId);

                //原生Bitmap转换为指定大小的Bitmap
                emoticonBitmap = Bitmap.createScaledBitmap(emoticonBitmap, DensityUtil.sp2px(context,tvImgWidth), DensityUtil.sp2px(context,tvImgHeight), true);

                //转换为ImageSpan
                ImageSpan span = new ImageSpan(emoticonBitmap);

                //设置表情
                int tempStart = matcher.start();
                int tempEnd = tempStart + key.length();
                // Example: in hi[微笑] the match starts at 2 and the key has length 4, so the span
                // covers 2 to 6.
                spannableString.setSpan(span, tempStart, tempEnd,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                start = tempEnd;
                continue;
            }
            start = matcher.start() + key.length();
        }
    }

}
