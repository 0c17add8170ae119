/*
 * Integer ids for data-binding variables, one constant per variable name, valued 0 to 15 with no
 * repeats; DataBinderMapperImpl turns some of them back into names through its BR lookup table.
 */
package com.zalrerex.cloudlive.lifelive;

public class BR {
  public static final int _all = 0;

  public static final int awardEntity = 2;

  public static final int broadcastEntity = 5;

  public static final int chatEntity = 1;

  public static final int chatInfo = 15;

  public static final int clickHandler = 12;

  public static final int emoticon = 14;

  public static final int emptyData = 3;

  public static final int feature = 13;

  public static final int fullscreen = 4;

  public static final int item = 10;

  public static final int memberRole = 6;

  public static final int questionEntity = 9;

  public static final int tips = 7;

  public static final int videoData = 8;

  public static final int viewmodel = 11;
}
