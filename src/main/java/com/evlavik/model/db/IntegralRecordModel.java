/*
 * A serializable record of one change to a member's points or experience balance, holding who owns
 * it, whether it is income or spending, the amount, the balance afterwards and the object that
 * caused it. The nested ObjType enum lists every cause of a change as an int key, a short title
 * and a notification template with ${param}-style placeholders. Its static lookups map a stored
 * key back to that title or template.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;

/**
 * 积分变更记录表
 */
public class IntegralRecordModel implements Serializable{
	/**
	 * TYPE_IN and TYPE_OUT are the values held in type, and the MONEYTYPE_ constants the values
	 * held in moneytype; all are strings, so compare them with equals rather than ==.
	 */
	public static final String TYPE_IN = "0";
	public static final String TYPE_OUT = "1";
	public static final String MONEYTYPE_INTEGRAL = "0";
	public static final String MONEYTYPE_JINYAN = "1";
	private static final long serialVersionUID = 1L;
	private String   id;//编号
	private String   creator;//创建人
	private Date  createdate;//创建时间
	private String   editor;//修改人
	private Date  editdate;//修改时间
	private String  isdeleted;//删除标志
	private String   memberid;//所属用户
	private String   info;//描述
	private String   type;//0：收入；1：支出
	private Double   num;//变更值
	private Double   balance;//变更后值
	private String   objid;//对象ID
	private String   objtype;//对象类型
	private String   title;//标题
	private String   moneytype;//0：积分；1：经验值
	private String selfid;
	/**
	 * Leaves every field null, isdeleted included, unlike the full constructor below.
	 */
	public IntegralRecordModel(){}
	
	/**
	 * Parameters come in their own order, not field order: memberid first, id tenth and moneytype
	 * last, so positional callers must match this list; creator, editor, editdate and selfid stay
	 * null.
	 */
	public IntegralRecordModel(String memberid,String objid, String objtype,String type, Double num, Double balance,String title,String info,Date createdate,String id, String  moneytype){
		this.memberid = memberid;
		this.objid = objid;
		this.objtype = objtype;
		this.type = type;
		this.num = num;
		this.balance = balance;
		this.title = title;
		this.info = info;
		this.createdate = createdate;
		this.id = id;
		this.moneytype = moneytype;
		// This constructor is the only place a default is given to isdeleted.
		this.isdeleted="0";
	}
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
	public String getMemberid() {
		return memberid;
	}
	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}
	public String getObjid() {
		return objid;
	}
	public void setObjid(String objid) {
		this.objid = objid;
	}
	public String getObjtype() {
		return objtype;
	}
	public void setObjtype(String objtype) {
		this.objtype = objtype;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public Double getNum() {
		return num;
	}
	public void setNum(Double num) {
		this.num = num;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Double getBalance() {
		return balance;
	}

	public void setBalance(Double balance) {
		this.balance = balance;
	}


	public String getMoneytype() {
		return moneytype;
	}

	public void setMoneytype(String moneytype) {
		this.moneytype = moneytype;
	}

	public String getSelfid() {
		return selfid;
	}

	public void setSelfid(String selfid) {
		this.selfid = selfid;
	}

	// 变更类型：key、标题、通知内容模板（${param}等为占位符）
	public enum ObjType{
		/**
		 * The key passed first is separate from the ordinal, so reordering constants keeps stored
		 * keys valid. Templates differ in which placeholders they hold, from none up to ${param}
		 * plus ${param1}.
		 */
		ARTICLES(0,"发帖积分","社区贴吧发帖赠送积分"),
		ARTICLES_COMMENT_BEST_REDUCE(1,"帖子悬赏","社区贴吧提问扣除悬赏积分"),
		ARTICLES_COMMENT_BEST_ADD(2,"悬赏帖采纳","恭喜大侠，您对“${param}”帖子的回帖被发帖人采纳获得发帖人悬赏积分"),
		ARTICLES_DOWNLOAD_REDUCE(3,"下载附件","您在社区贴吧下载附件一次，扣除${param}积分"),
		ARTICLES_DOWNLOAD_ADD(4,"附件下载","您的社区贴吧附件被下载一次，获得${param}积分"),
		ARTICLES_ADD(5,"发布帖子","帖子${param}发表成功，恭喜您获得+${param1}积分"),
		ARTICLES_ADD_QUESTION_REDUCE(6,"积分悬赏","答疑解惑帖子${param}发表成功，扣除悬赏${param1}积分"),
		ARTICLES_ADD_SELECTED(7,"帖子加精","帖子${param}加精成功，恭喜您获得+${param1}积分"),
		MEMBER_ADD_INTEGRAL(8,"增加积分","恭喜大侠，谷灵赠送您+${param}积分"),
		REPORTS_OTHER(9,"举报他人成功","举报审核通过，恭喜您获得+${param}积分"),
		OTHER_REPORTS(10,"他人举报成功","举报审核通过，扣除${param}积分"),
		GOODSORDER_ADD_REDUCE(11,"积分兑换","您在兑换中心进行了一次产品兑换，使用${param}积分"),
		GOODSORDER_CANCEL_ADD(12,"积分兑换取消","您取消了一次在兑换中心的产品兑换，返还${param}积分"),
		COURSES_AUDIT_SUCCESS(13,"课程发布成功","恭喜大侠上传课程${param}经审核发布成功，获得${param1}积分"),
		SIGININ_ADD(14,"签到积分","恭喜大侠，本月您已经累计签到${param}天，获得${param1}个积分！"),
		COURSE_STUDY_ADD(15,"学习课程","恭喜您，学习完成，获得${param}积分"),
		REGISTER_SUCCESS(16,"注册成功","恭喜大侠优先归谷，获得${param}初始积分"),
		ORDER_CANCEL(17,"订单取消通知","由于“${param}”原因，订单被管理员取消，返还${param1}积分。"),
		MEMBER_REDUCE_INTEGRAL(18, "扣除积分", "谷灵温馨提示，系统扣除您${param}积分。"),
		ARTICLES_COMMENT_ADD(19,"回帖积分","回帖帖子“${param}”成功，恭喜您获得+${param1}积分"),
		EXAM_GET_REWARD(20,"考试通过","恭喜大侠，考试通过"),
	    EXAM_TEST_FAIL(21,"考试提示","抱歉大侠，考试未通过，望大侠再接再厉！"),
	    ARTICLES_ADD_SELECTED_SUCCESS(22,"加精审核结果通知","帖子“${param}”加精成功，恭喜您获得${param1}"),
		REGISTER_SUCCESS_EMPIRIC(23,"注册成功","恭喜大侠优先归谷，获得${param}初始经验值"),
		SIGININ_ADD_EV(24,"签到经验值","恭喜大侠，本月您已经累计签到${param}天，获得${param1}个经验值！"),
		COURSE_STUDY_ADD_JINYAN(25,"学习课程","恭喜您，学习完成，获得${param}经验值"),
		STUDY_COMMENT_ADD_JINYAN(26,"评论成功","恭喜大侠，评论成功${param}经验值"),
		STUDY_COMMENT_ADD_INTEGRAL(27,"评论成功","恭喜大侠，评论成功${param}积分"),
		BECOME_TEACHER_INTEGRAL(28,"设计师讲师奖励，通过后台奖励","恭喜大侠，晋升讲师+${param}积分。"),
		/**
		 * This template holds only ${param1}, with no ${param}.
		 */
		BECOME_TEACHER_EMPIRIC(29,"设计师讲师奖励，通过后台奖励","恭喜大侠，晋升讲师+${param1}经验值。"),
		COLLECT_ARTICLE_ADD(30,"帖子收藏奖励","恭喜大侠，您的帖子被收藏${param}！"),
		SHARE_ARTICLE_ADD(31,"帖子分享奖励","恭喜大侠，您的帖子被分享${param}！"),
		ARTICLES_ADD_SUCCESS_EMPIRIC(32,"发布帖子","帖子${param}发表成功，恭喜您获得+${param1}经验值"),
		ARTICLES_COMMENT_ADD_DEV(33,"回帖经验值","回帖帖子“${param}”成功，恭喜您获得+${param1}经验值"),
		MEMBER_HONORS_INTEGRAL(33,"获得新勋章","获得新勋章“${param}”成功，恭喜您获得+${param1}积分值"),
		MEMBER_HONORS_EMPIRIC(34,"获得新勋章","获得新勋章“${param}”成功，恭喜您获得+${param1}经验值"),
		/**
		 * This template holds ${param1} and ${param2} but no ${param}.
		 */
		ORDER_DELIVERY(35,"订单发货通知","谷灵温馨提示，您兑换的商品，已委托“${param1}快递”派送，单号“${param2}”"),
		SEND_COURSE(36,"","你关注的讲师${param}上新新的课程啦，点击前往学习"),
		CANCEL_REQUIREMENT_ISSUE(37,"需求取消通知","您好，您发布的需求“${param}”由于“${param1}”被客服取消，如有疑问请联系客服。"),
		CANCEL_REQUIREMENT_RECEIVE (38,"需求取消通知","大侠，您中标的“${param}”的设计需求由于“${param1}”被客服取消，如有疑问请联系客服。"),
		SYH_DESIGN_COMPLE_INTEGRAL(39,"设计师信息完善","恭喜您，完善信息成功，获得${param}积分"),
		SYH_DESIGN_COMPLE_EV(40,"设计师信息完善","恭喜您，完善信息成功，获得${param}经验值"),
		SYH_COMMENT(41,"评价成功","评价成功"),
	    SYH_ADD_CASE(42,"上传案例成功","上传案例成功"),
		SYH_CONFIRM_REQUIRE(43,"已上传凭证","已上传凭证"),
	    SYH_APPLY_REQUIRE(44,"申请验收成功","申请验收成功"),
		SQU_ADD_ARTICLE(45,"作品参与活动成功","参与活动"),
		SQU_ADD_VOTE(46,"参与投票活动成功","参与活动"),
		SQU_ADD_EXAM(47,"参与答题活动成功","参与活动");
		/**
		 * The private name field is the display title returned by getName(); the inherited name()
		 * still returns the constant identifier, such as "ARTICLES".
		 */
		private String name;
		private int key;
		private String noteinfo;
		/**
		 * Scans values() in declaration order and returns the title of the first constant whose
		 * key matches, or null when none does; when two constants share a key, as the two declared
		 * with 33 do, only the first one declared is ever returned.
		 */
		public static String getName(int key){
			for (ObjType ot : ObjType.values()) {
				if(ot.getKey() == key){
					return ot.name;
				}
			}
			return null;
		}
		/**
		 * Same scan as getName(int) but yields the template, for example key 5 gives the
		 * ARTICLES_ADD text with ${param} and ${param1}; unknown keys give null.
		 */
		public static String getInfo(int key){
			for (ObjType ot : ObjType.values()) {
				if(ot.getKey() == key){
					return ot.noteinfo;
				}
			}
			return null;
		}
		ObjType(int key,String name,String noteinfo){
			this.name = name;
			this.key = key;
			this.noteinfo = noteinfo;
		}
		public String getName() {
			return name;
		}
		/**
		 * Each enum constant exists once per class loader, so these setters change the value for
		 * every holder of that constant, and after setKey the static lookups match the new key.
		 */
		public void setName(String name) {
			this.name = name;
		}
		public int getKey() {
			return key;
		}
		public void setKey(int key) {
			this.key = key;
		}
		public String getNoteinfo() {
			return noteinfo;
		}
		public void setNoteinfo(String noteinfo) {
			this.noteinfo = noteinfo;
		}
		
	}
}
