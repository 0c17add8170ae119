/*
 * Pairs an emoticon image resource id with its text form; both are public and set by the
 * constructor.
 */
package com.zalrerex.cloudlive.lifelive.bean;

public class Emoticon {
    public int resId;
    public String character;

    public Emoticon(int resId, String character) {
        this.resId = resId;
        this.character = character;
    }
}
