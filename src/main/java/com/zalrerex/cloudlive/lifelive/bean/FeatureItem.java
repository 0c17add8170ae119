/*
 * Plain holder for a feature entry: an id plus icon and title resource ids, all public and set by
 * the constructor.
 */
package com.zalrerex.cloudlive.lifelive.bean;

public class FeatureItem {
    public int id;
    public int iconRes;
    public int titleRes;

    public FeatureItem(int id, int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.id = id;
    }
}
