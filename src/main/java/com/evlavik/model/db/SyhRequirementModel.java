/*
 * A serializable data holder for one requirement record, with status, cancel-type, comment-flag
 * and member-type codes kept as string constants. Its own columns sit beside related lists, a
 * tender, display names and per-user counters, all set and read through plain getters and setters.
 * Nothing here links these fields, so callers must keep them consistent, for example status with
 * the matching date and info fields. The one piece of logic, the static checkDate, says whether
 * the end of a given yyyy-MM-dd day is still ahead of the current time.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Mutable bean with no validation or synchronization. Any setter accepts null, and list setters
 * keep the caller's list reference as given.
 */
public class SyhRequirementModel implements Serializable {

      /**
       * A fixed serialVersionUID keeps the class's serialization identity stable when members
       * change, instead of the one Java would compute from the class shape.
       */
      private static final long serialVersionUID = 1L;
    
      /**
       * Status codes are strings and must be compared with equals. Their numeric order is not the
       * workflow order: cancel is "4" and waiting for a comment is "5", so never rank statuses by
       * their value.
       */
      public static final String STATUS_PUBLISH = "0";//已发布，未截标
      public static final String STATUS_CHOOSED = "1";//已选定
      public static final String STATUS_CHECK_APPLY = "2";//申请验收
      public static final String STATUS_CHECK_DOWN=  "3";//验收完成
      public static final String STAUS_COMMENT_WAIT=  "5";//待评价
      public static final String STATUS_CANCEL=  "4";//已取消
      
      /**
       * Values for canceltype, naming which side ended the requirement; they are set together with
       * canceldate, canceluserid and cancelinfo.
       */
      public static final String CANCEL_TYPE_SELF= "0";//来自发单
      public static final String CANCEL_TYPE_JIEDAN= "1";//来自接单
      public static final String CANCEL_TYPE_PLAT= "2";//来自平台

      /**
       * Values for the iscomment field: "0" means not yet commented and "1" means commented.
       */
      public static final String ISCOMMENT_N = "0";
      public static final String ISCOMMENT_Y = "1";
      /**
       * Values for the memberType field.
       */
      public static final String MEMBER_TYPE_FADAN = "0";
      public static final String MEMBER_TYPE_JIEDAN = "1";
      public static final String MEMBER_TYPE_NOTALL= "2";

      /**
       * The fields from here through checkimgdate and tenderStatus describe the requirement
       * itself. Wrapper types such as Date, Double and Integer stay null until set.
       */
      private String   id;
      private String   creator;
      private Date   createdate;
      private String   editor;
      private Date   editdate;
      private String   isdeleted;
      private String   title;
      private String   softtypeid;
      private String   areatypeid;
      private String   styleid;
      private String   info;
      /**
       * Nullable Double: unboxing an unset price into a double throws NullPointerException, so
       * check for null first.
       */
      private Double   price;
      private Double   designfee;
      private String   designrequire;
      private String   linkphone;
      /**
       * Held as a String, unlike the other dates here. Callers parse and format it themselves, and
       * it is the kind of day string that checkDate accepts.
       */
      private String   picdate;
      /**
       * Nullable Integer; unboxing it before it is set throws.
       */
      private Integer   tendernum;
      private String   status;
      private Integer   code;
      private String   supplyinfo;
      private Date   selectshopdate;
      private String   selectshopinfo;
      private String   selectshopid;
      private Date   checkapplydate;
      private String   checkapplyinfo;
      private Date   checkdate;
      private String   checkinfo;
      private String   checkimg;
      private Date   canceldate;
      private String   canceltype;
      private String   canceluserid;
      private String   cancelinfo;
      private String   selfid;
      private Date   checkimgdate;
      private String   tenderStatus;//标师的接单状态
      
      /**
       * The fields below come with the record but are not its own columns: related lists, the
       * chosen tender, display names and per-viewer counters. The int, long and double ones start
       * at 0, so an unset counter reads as 0, not null.
       */
      private List<SyhSpaceModel> spaceList;
      private SyhTenderModel  tender;
      private String memberid;
      private String softname;
      private String areatypename;
      private String stylename;
      private String cityName;
      private String selectMemberId;
      private int joinNum;//参与人数
      private String memberType;
      private int lessNum;//剩余选择量
      private String iscomment;//是否已评论 0，未评论，
      private String jiedanName;//接单名称
      private String jiedanMemid;//接单人
      private String jiedanDoneDate;//接单完成日期
      /**
       * Unlike jiedanDoneDate, which holds its date as a String, this one is a Date.
       */
      private Date jiedanPicDate;//接单提交交付物及完成日期
      private Double jiedanPrice;//成交价
      private List<CasesModel> caseList;
      private List<SyhCaseModel> syhCaseList;
      private List<CaseImgModel> imgList;
      private List<SyhCityModel> cityList;
      private List<SyhFileModel> fileList;
      private String fadanName;
      private String fadanImg;
      private int waitSelNum;//待选择标单
      private int waitCheckNum;//待验收的标单
      private int waitCommentNum;//待评价的标单
      private long cancelLesstime;//取消订单信用不足剩余时间
      private double addIntegral;//新增积分
      /**
       * Same primitive default as addIntegral: it reads 0.0 until set.
       */
      private double addEv;


    public String getId() {
        return id;
    }

  
    public void setId(String id) {
        this.id = id;
    }

  
    public String getCreator() {
        return creator;
    }

  
    public void setCreator(String creator) {
        this.creator = creator;
    }

  
    public Date getCreatedate() {
        return createdate;
    }

  
    public void setCreatedate(Date createdate) {
        this.createdate = createdate;
    }

  
    public String getEditor() {
        return editor;
    }

  
    public void setEditor(String editor) {
        this.editor = editor;
    }

  
    public Date getEditdate() {
        return editdate;
    }

  
    public void setEditdate(Date editdate) {
        this.editdate = editdate;
    }

  
    public String getIsdeleted() {
        return isdeleted;
    }

  
    public void setIsdeleted(String isdeleted) {
        this.isdeleted = isdeleted;
    }

  
    public String getTitle() {
        return title;
    }

  
    public void setTitle(String title) {
        this.title = title;
    }

  
    public String getSofttypeid() {
        return softtypeid;
    }

  
    public void setSofttypeid(String softtypeid) {
        this.softtypeid = softtypeid;
    }

  
    public String getAreatypeid() {
        return areatypeid;
    }

  
    public void setAreatypeid(String areatypeid) {
        this.areatypeid = areatypeid;
    }

  
    public String getStyleid() {
        return styleid;
    }

  
    public void setStyleid(String styleid) {
        this.styleid = styleid;
    }

  
    public String getInfo() {
        return info;
    }

  
    public void setInfo(String info) {
        this.info = info;
    }

  
    public Double getPrice() {
        return price;
    }

  
    public void setPrice(Double price) {
        this.price = price;
    }

  
    public Double getDesignfee() {
        return designfee;
    }

  
    public void setDesignfee(Double designfee) {
        this.designfee = designfee;
    }

  
    public String getDesignrequire() {
        return designrequire;
    }

  
    public void setDesignrequire(String designrequire) {
        this.designrequire = designrequire;
    }

  
    public String getLinkphone() {
        return linkphone;
    }

  
    public void setLinkphone(String linkphone) {
        this.linkphone = linkphone;
    }

  
    /**
     * Returns the raw day string with no parsing, so a blank or malformed value passes through
     * unchanged.
     */
    public String getPicdate() {
      return picdate;
    }

  
    public void setPicdate(String picdate) {
      this.picdate = picdate;
    }

  
    /**
     * May return null; guard before arithmetic or comparison with an int.
     */
    public Integer getTendernum() {
          return tendernum;
      }

  
      public void setTendernum(Integer tendernum) {
          this.tendernum = tendernum;
      }

  
      public String getStatus() {
        return status;
    }

  
    public void setStatus(String status) {
        this.status = status;
    }

  
    public Integer getCode() {
        return code;
    }

  
    public void setCode(Integer code) {
        this.code = code;
    }

  
    public String getSupplyinfo() {
      return supplyinfo;
    }


    public void setSupplyinfo(String supplyinfo) {
      this.supplyinfo = supplyinfo;
    }


    public Date getSelectshopdate() {
        return selectshopdate;
    }

  
    public void setSelectshopdate(Date selectshopdate) {
        this.selectshopdate = selectshopdate;
    }

  
    public String getSelectshopinfo() {
        return selectshopinfo;
    }

  
    public void setSelectshopinfo(String selectshopinfo) {
        this.selectshopinfo = selectshopinfo;
    }

  
    public String getSelectshopid() {
        return selectshopid;
    }

  
    public void setSelectshopid(String selectshopid) {
        this.selectshopid = selectshopid;
    }

  
    public Date getCheckapplydate() {
    return checkapplydate;
}


public void setCheckapplydate(Date checkapplydate) {
    this.checkapplydate = checkapplydate;
}


public String getCheckapplyinfo() {
        return checkapplyinfo;
    }
    
    public void setCheckapplyinfo(String checkapplyinfo) {
        this.checkapplyinfo = checkapplyinfo;
    }
    
    public Date getCheckdate() {
        return checkdate;
    }
    
    public void setCheckdate(Date checkdate) {
        this.checkdate = checkdate;
    }
    
    public String getCheckinfo() {
        return checkinfo;
    }
    
    public void setCheckinfo(String checkinfo) {
        this.checkinfo = checkinfo;
    }
    
    public String getCheckimg() {
        return checkimg;
    }
    
    public void setCheckimg(String checkimg) {
        this.checkimg = checkimg;
    }
    
    public Date getCanceldate() {
        return canceldate;
    }
    
    public void setCanceldate(Date canceldate) {
        this.canceldate = canceldate;
    }
    
    public String getCanceltype() {
        return canceltype;
    }
    
    public void setCanceltype(String canceltype) {
        this.canceltype = canceltype;
    }
    
    public String getCanceluserid() {
        return canceluserid;
    }
    
    public void setCanceluserid(String canceluserid) {
        this.canceluserid = canceluserid;
    }
    
    public String getCancelinfo() {
        return cancelinfo;
    }
    
    public void setCancelinfo(String cancelinfo) {
        this.cancelinfo = cancelinfo;
    }
    
    public String getSelfid() {
      return selfid;
    }
    public void setSelfid(String selfid) {
      this.selfid = selfid;
    }


    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<SyhSpaceModel> getSpaceList() {
        return spaceList;
    }


    public void setSpaceList(List<SyhSpaceModel> spaceList) {
        this.spaceList = spaceList;
    }


    /**
     * Null unless a tender has been attached with setTender.
     */
    public SyhTenderModel getTender() {
        return tender;
    }


    public void setTender(SyhTenderModel tender) {
        this.tender = tender;
    }
    
    //-1 过期   0&1 未过期
    public static int checkDate(String date) {
      // A new formatter on each call, since SimpleDateFormat keeps mutable state and is not
      // thread-safe, and this static method may run on many threads. Its pattern uses hh, the
      // 12-hour hour field, for the appended time.
      DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
      // A null, empty or whitespace-only string returns -1 at once, the same as an expired date,
      // before any parsing is tried.
      if(StringUtils.isBlank(date) ){
        return -1;
      }
      try {
        // Appends a fixed end-of-day time to the day string and parses the result. Input with a
        // time part already present gets a second time appended, and the result then rests on how
        // the formatter handles the extra text.
        Date end =  df.parse(date +" "+"23:59:59");
        Date now = new Date();
        // The parsed end is compared with the current moment in milliseconds. A later end gives 1,
        // an earlier one gives -1, and an exact match falls to the final branch.
        if(end.getTime()>now.getTime()){
           System.out.println("未过期");
           return 1;
        }else if(end.getTime()<now.getTime()){
          System.out.println("已过期");
          return -1;
        }else{
          // Only reached when both millisecond values are equal.
          return 0;
        }
      } catch (Exception e) {
        // A parse failure is only printed and is not rethrown.
        e.printStackTrace();
      }
      // Reached only after a parse exception, so unreadable input returns 0. That is the same
      // value as an exact match, which the method's comment counts as not expired.
      return 0;
    }


    public List<CasesModel> getCaseList() {
        return caseList;
    }


    public void setCaseList(List<CasesModel> caseList) {
        this.caseList = caseList;
    }


    public List<SyhCaseModel> getSyhCaseList() {
        return syhCaseList;
    }


    public void setSyhCaseList(List<SyhCaseModel> syhCaseList) {
        this.syhCaseList = syhCaseList;
    }


    public List<CaseImgModel> getImgList() {
        return imgList;
    }


    public void setImgList(List<CaseImgModel> imgList) {
        this.imgList = imgList;
    }



    public String getMemberid() {
        return memberid;
    }


    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }


    public String getSelectMemberId() {
        return selectMemberId;
    }


    public void setSelectMemberId(String selectMemberId) {
        this.selectMemberId = selectMemberId;
    }


    /**
     * Plain int, defaulting to 0 when no count has been set.
     */
    public int getJoinNum() {
        return joinNum;
    }


    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }


    public String getSoftname() {
        return softname;
    }


    public void setSoftname(String softname) {
        this.softname = softname;
    }


    public String getAreatypename() {
        return areatypename;
    }


    public void setAreatypename(String areatypename) {
        this.areatypename = areatypename;
    }


    public String getStylename() {
        return stylename;
    }


    public void setStylename(String stylename) {
        this.stylename = stylename;
    }


    public String getCityName() {
        return cityName;
    }


    public void setCityName(String cityName) {
        this.cityName = cityName;
    }


    public String getMemberType() {
        return memberType;
    }


    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }


    /**
     * Defaults to 0, which cannot be told apart from a real zero remaining.
     */
    public int getLessNum() {
        return lessNum;
    }


    public void setLessNum(int lessNum) {
        this.lessNum = lessNum;
    }


    /**
     * Expected to hold ISCOMMENT_N or ISCOMMENT_Y; the setter does not enforce this, so null or
     * other values pass through.
     */
    public String getIscomment() {
        return iscomment;
    }


    public void setIscomment(String iscomment) {
        this.iscomment = iscomment;
    }


    public String getJiedanName() {
        return jiedanName;
    }


    public void setJiedanName(String jiedanName) {
        this.jiedanName = jiedanName;
    }


    public String getJiedanMemid() {
        return jiedanMemid;
    }


    public void setJiedanMemid(String jiedanMemid) {
        this.jiedanMemid = jiedanMemid;
    }


    /**
     * A String rather than a Date, so any formatting is left to whoever sets it.
     */
    public String getJiedanDoneDate() {
        return jiedanDoneDate;
    }


    public void setJiedanDoneDate(String jiedanDoneDate) {
        this.jiedanDoneDate = jiedanDoneDate;
    }


    public Date getJiedanPicDate() {
        return jiedanPicDate;
    }


    public void setJiedanPicDate(Date jiedanPicDate) {
        this.jiedanPicDate = jiedanPicDate;
    }


    /**
     * Nullable like price; check before unboxing.
     */
    public Double getJiedanPrice() {
        return jiedanPrice;
    }


    public void setJiedanPrice(Double jiedanPrice) {
        this.jiedanPrice = jiedanPrice;
    }


    public Date getCheckimgdate() {
        return checkimgdate;
    }


    public void setCheckimgdate(Date checkimgdate) {
        this.checkimgdate = checkimgdate;
    }


    public List<SyhFileModel> getFileList() {
        return fileList;
    }


    public void setFileList(List<SyhFileModel> fileList) {
        this.fileList = fileList;
    }


    public String getFadanName() {
        return fadanName;
    }


    public void setFadanName(String fadanName) {
        this.fadanName = fadanName;
    }


    public String getFadanImg() {
        return fadanImg;
    }


    public void setFadanImg(String fadanImg) {
        this.fadanImg = fadanImg;
    }


    public String getTenderStatus() {
        return tenderStatus;
    }


    public void setTenderStatus(String tenderStatus) {
        this.tenderStatus = tenderStatus;
    }


    public int getWaitSelNum() {
        return waitSelNum;
    }


    public void setWaitSelNum(int waitSelNum) {
        this.waitSelNum = waitSelNum;
    }


    public int getWaitCheckNum() {
        return waitCheckNum;
    }


    public void setWaitCheckNum(int waitCheckNum) {
        this.waitCheckNum = waitCheckNum;
    }


    public int getWaitCommentNum() {
        return waitCommentNum;
    }


    public void setWaitCommentNum(int waitCommentNum) {
        this.waitCommentNum = waitCommentNum;
    }


    /**
     * Defaults to 0 until set; the unit is whatever the caller that sets it uses.
     */
    public long getCancelLesstime() {
        return cancelLesstime;
    }


    public void setCancelLesstime(long cancelLesstime) {
        this.cancelLesstime = cancelLesstime;
    }


    /**
     * Defaults to 0.0 until set.
     */
    public double getAddIntegral() {
        return addIntegral;
    }


    public void setAddIntegral(double addIntegral) {
        this.addIntegral = addIntegral;
    }


    public double getAddEv() {
        return addEv;
    }


    public void setAddEv(double addEv) {
        this.addEv = addEv;
    }


    /**
     * Returns the stored reference, or null when no list has been set.
     */
    public List<SyhCityModel> getCityList() {
        return cityList;
    }


    public void setCityList(List<SyhCityModel> cityList) {
        this.cityList = cityList;
    }
    
}
