/*
 * Distinct request codes let result and permission callbacks tell which request answered.
 */
package com.evlavik.hsyp

object RequestCode {
    /*
* 请求码
* */
    const val CHOICE_ADDRESS = 1; //选择地区
    const val CHOICE_PICTURE = 2; //选择图片

    const val REQUEST_PERMISSION = 3; //请求权限

    const val KEYWORD = 4; //关键字

    const val REQUEST_IMAGE = 1001;
    const val CROP_IMAGE = 69

}
