package com.evlavik.common.utils.comm;

/**
 * Text helpers.
 */
public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Keeps the first frontNum and last endNum characters and masks the rest with '*', e.g.
     * ("6222021234567890", 3, 3) → "622**********890". Text too short to mask comes back unchanged.
     */
    public static String replaceString2Star(String content, int frontNum, int endNum) {
        if (content == null || frontNum < 0 || endNum < 0 || frontNum + endNum >= content.length()) {
            return content;
        }
        StringBuilder sb = new StringBuilder(content.length());
        sb.append(content, 0, frontNum);
        for (int i = frontNum; i < content.length() - endNum; i++) {
            sb.append('*');
        }
        sb.append(content, content.length() - endNum, content.length());
        return sb.toString();
    }
}
