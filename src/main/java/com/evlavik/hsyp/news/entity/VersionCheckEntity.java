/*
 * Holds a version-check result: two int update flags, plus the system type, version number,
 * description, force-update marker and download address as strings.
 */
package com.evlavik.hsyp.news.entity;

import java.io.Serializable;

public class VersionCheckEntity implements Serializable {
   public int isUpdate;                   //是否需要更新
   public int isNeedUpdate;               //是否强制更新
   public String type;                    //软件系统类型
   public String versionnum;                    //更新版本号
   public String description;             //更新说明


   public String info;  //版本信息

   public String forceUpdate;//强制更新标识
   public String updateUrl;//更新下载地址
   public String addr;



}
