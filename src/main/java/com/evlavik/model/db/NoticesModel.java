/*
 * Holds one notice addressed to a member: its title and text, a notice type code, a source type
 * code with the source object's ID, and audit and soft-delete fields. The codes are stored as
 * short digit strings, and the constants below give their allowed values. The argument
 * constructors build a new record ready to save: each one draws a random UUID for the key and sets
 * the deleted and read flags to "0". They differ only in whether the comment ID and pushed flag
 * are filled. The nested Template enum maps an integer key to a title and a message pattern with
 * ${param}, ${param1} or ${param2} placeholders, and the enum never fills those placeholders
 * itself.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class NoticesModel implements Serializable {
	
	/**
	 * Values for ispushed. Only the ten-argument constructor sets that field, so records built any
	 * other way start with null and match neither constant.
	 */
	public static final String ISPUSHED_YES = "1";
	public static final String ISPUSHED_NO = "0";
	/**
	 * Values for obtype, the kind of object the notice points at through objid. No constant here
	 * uses "5", so "5" has no named meaning in this class.
	 */
	public static final String OBJTYPE_ARTICLE = "0";
	public static final String OBJTYPE_COURSE = "1";
	public static final String OBJTYPE_ORDER = "2";
	public static final String OBJTYPE_SIGNIN = "3";
	public static final String OBJTYPE_HONOR = "4";
	public static final String OBJTYPE_SELF = "6";
	public static final String OBJTYPE_REQUIRE = "7";
	public static final String OBJTYPE_AT = "8";
	public static final String OBJTYPE_ACTIVITY = "9";
	/**
	 * Values for type. They share digits with the OBJTYPE_* codes but form a separate code set, so
	 * TYPE_AT "7" and OBJTYPE_REQUIRE "7" must not be compared with each other.
	 */
	public static final String TYPE_SYS = "0";
	public static final String TYPE_INTEGRAL = "1";
	public static final String TYPE_REPORTS = "2";
	public static final String TYPE_LEVEL = "3";
	public static final String TYPE_COMMENT = "4";
	public static final String TYPE_ZAN = "5";
	public static final String TYPE_REQUIRE = "6";
	public static final String TYPE_AT = "7";
	public static final String TYPE_TRUMPET = "8";
	/**
	 * Values for isread. ISREAD_YES holds the same "1" as READ_YES, so a check against either
	 * constant gives the same result.
	 */
	public static final String READ_YES = "1";
	public static final String READ_NO = "0";
	public static final String ISREAD_YES = "1";
	private String requireFadanMemid;
	private String requireStatus;
	private String readtype;
	/**
	 * A primitive int, so it reads 0 until it is set, never null.
	 */
	private int num;
	public String getReadtype() {
		return readtype;
	}

	public void setReadtype(String readtype) {
		this.readtype = readtype;
	}




	/**
	 * The setter stores the caller's list and the getter returns that same reference, so a change
	 * made through either one is seen by the other.
	 */
	private List<String> typeList;
	
	/**版本号*/
	private static final long serialVersionUID = 1L;
    /** 主键 */
    private  String id;
    /**
     * 创建
     */
    private String creator;
    /** 创建日期 */
    private Date createdate;
    /**
     * 更新人
     */
    private String editor;
    /** 更新日期 */
    private Date editdate;
    /**
     * 是否删除:0.否  1.是
     */
    private String isdeleted;
    /** 会员ID */
    private String memberid;
    /** 标题 */
    private String title;
    /** 内容 */
    private String content;
    /** 是否已读:0.未读 1.已读  */
    private String isread;
    private String isadmin;

    private String selfid;

    public String getSelfid() {
		return selfid;
	}

	public void setSelfid(String selfid) {
		this.selfid = selfid;
	}

	/** 来源信息ID */
    private String objid;
    /** 来源类型，取值见 OBJTYPE_* 常量 */
    private String obtype;
    /** 通知类型，取值见 TYPE_* 常量 */
    private String type;
	/**
	 * A member ID separate from memberid, the notice's recipient. Only the argument constructors
	 * or the setter fill it.
	 */
	private String objmemberid;
	private String ispushed;
	private String commentid;

	/**
	 * Leaves every field null and num at 0, including id, so a record built this way has no key
	 * until setId is called.
	 */
	public NoticesModel() {
	}

	/**
	 * Same as the nine-argument form but also stores ispushed, normally ISPUSHED_YES or
	 * ISPUSHED_NO.
	 */
	public NoticesModel(String memberid, String title, String content,
			String type, String obtype, String objid, Date createdate,
			String objmemberid,String commentid,String ispushed) {
		this.memberid = memberid;
		this.title = title;
		this.content = content;
		this.obtype = obtype;
		this.objid = objid;
		this.createdate = createdate;
		// Each call makes a new random key, so two notices built from the same arguments still get
		// different IDs.
		this.id = UUID.randomUUID().toString();
		// A new notice starts as not deleted ("0") and unread ("0"). The unread value matches
		// READ_NO.
		this.isdeleted = "0";
		this.type = type;
		this.isread = "0";
		this.objmemberid = objmemberid;
		this.commentid = commentid;
		this.ispushed = ispushed;
	}
	/**
	 * Leaves ispushed null. It is otherwise the same as the ten-argument form.
	 */
	public NoticesModel(String memberid, String title, String content,
			String type, String obtype, String objid, Date createdate,
			String objmemberid,String commentid) {
		this.memberid = memberid;
		this.title = title;
		this.content = content;
		this.obtype = obtype;
		this.objid = objid;
		this.createdate = createdate;
		this.id = UUID.randomUUID().toString();
		this.isdeleted = "0";
		this.type = type;
		this.isread = "0";
		this.objmemberid = objmemberid;
		this.commentid = commentid;
	}

	/**
	 * Leaves both commentid and ispushed null, for notices that are not tied to a comment.
	 */
	public NoticesModel(String memberid, String title, String content,
						String type, String obtype, String objid, Date createdate,
						String objmemberid) {
		this.memberid = memberid;
		this.title = title;
		this.content = content;
		this.obtype = obtype;
		this.objid = objid;
		this.createdate = createdate;
		this.id = UUID.randomUUID().toString();
		this.isdeleted = "0";
		this.type = type;
		this.isread = "0";
		this.objmemberid = objmemberid;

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
	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public String getObjid() {
        return objid;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    public String getObtype() {
        return obtype;
    }

    public void setObtype(String obtype) {
        this.obtype = obtype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getObjmemberid() {
		return objmemberid;
	}

	public void setObjmemberid(String objmemberid) {
		this.objmemberid = objmemberid;
	}

	public String getIsadmin() {
		return isadmin;
	}

	public void setIsadmin(String isadmin) {
		this.isadmin = isadmin;
	}

	public String getCommentid() {
		return commentid;
	}

	public void setCommentid(String commentid) {
		this.commentid = commentid;
	}

	 public String getIspushed() {
		return ispushed;
	}

	public void setIspushed(String ispushed) {
		this.ispushed = ispushed;
	}

	public String getRequireFadanMemid() {
		return requireFadanMemid;
	}

	public void setRequireFadanMemid(String requireFadanMemid) {
		this.requireFadanMemid = requireFadanMemid;
	}

	public String getRequireStatus() {
		return requireStatus;
	}

	public void setRequireStatus(String requireStatus) {
		this.requireStatus = requireStatus;
	}

	public List<String> getTypeList() {
		return typeList;
	}

	public void setTypeList(List<String> typeList) {
		this.typeList = typeList;
	}

	/**
	 * Keys run from 0 to 57 in declaration order with no repeats, so each key matches exactly one
	 * constant. Placeholders differ per entry: B_REPRTS_SUCCESS uses three, while FIRST_LOGIN uses
	 * none.
	 */
	public static enum Template {

		/**
		 * The second argument is the title and the third is the message pattern. The constructor
		 * takes them in the order key, name, noteinfo.
		 */
		ARTICLES_ADD_SELECTED(0, "帖子加精通知", "恭喜大侠，您的帖子“${param}”升级为“精品贴”获得${param1}追加积分。"),
		ARTICLES_REMOVE(1, "帖子删除通知", "谷灵温馨提示，您的帖子“${param}”，由于“${param1}”原因被系统管理员删除，若有疑问，请联系系统管理员。"),
		ARTICLES_COMMEMT_REMOVE(2, "帖子评论删除通知", "谷灵温馨提示，您的评论“${param}”，由于“${param1}”原因被系统管理员删除，若有疑问，请联系系统管理员。"),
		MEMBER_INTEGERAL_UP(3, "积分调整通知", "恭喜大侠，因为“${param}”原因，系统奖励您${param1}积分。"),
		MEMBER_LEVEL_UP(4, "段位晋升通知", "恭喜大侠晋升“${param}”！"),
		MEMBER_LEVEL_DOWN(5, "段位下降通知", "谷灵提醒大侠，您的段位降至${param}，请不要掉以轻心，继续努力晋升！"),
		FEED_BACK(6, "留言回复通知", "针对大侠的“${param}”，谷灵已经做以下处理，${param1}，感谢您的反馈！"),
		REPRTS_SUCCESS(7, "举报成功通知", "恭喜大侠举报“${param}”成功，获得${param1}积分。"),
		B_REPRTS_SUCCESS(8, "被举报通知", "经审核您由于“${param}”原因被举报的内容“${param1}”情况属实，为了维护谷中秩序，扣除${param2}积分。"),
		REPRTS_FILUE(9, "举报失败通知", "谷灵温馨提示，经审核您举报的内容“${param}”，由于“${param1}”原因举报失败，若有疑问，请联系系统管理员！"),
		FIRST_LOGIN(10, "初次归谷通知", "恭喜大侠成功归谷，为了更好地行走江湖，请先详细阅读谷灵在网站首页为您准备的“指南”，有任何问题请在 “留言”区留言，谷灵会定期回复。另温馨提示，大侠您的积分积累与日常活跃度息息相关，敬请开始您的江湖之旅吧，我等在此恭祝大侠前程似锦！"),
		COURSECOMMENT_REMOVE(11, "课程评论删除通知", "谷灵温馨提示，您的评论“${param}”，由于“${param1}”原因被系统管理员删除，若有疑问，请联系系统管理员！"),
		COURSES_REMOVE(12, "课程删除通知", "谷灵温馨提示，您的课程“${param}”，由于${param1}原因被系统管理员删除，若有疑问，请联系系统管理员！"),
		COURSES_AUDIT_SUCCESS(13, "课程发布成功通知", "恭喜大侠上传课程“${param}”经审核发布成功，获得${param1}积分。"),
		COURSES_AUDIT_FILUE(14, "课程发布失败通知", "谷灵温馨提示，您上传课程“${param}”，由于“${param1}”原因审核失败，若有疑问，请联系系统管理员！"),
		REGISTER_SUCCESS(15, "注册成功", "恭喜大侠优先归谷，${param}积分"),
		ORDER_CANCEL(16, "订单取消通知", "由于“${param}”原因，订单被管理员取消，返还${param1}积分。"),
		MEMBER_INTEGERAL_DOWN(17, "扣除积分通知", "谷灵温馨提示，因为“${param}”原因，系统扣除您${param1}积分。"),
		ARTICLES_ADD_SELECTED_FILUE(18, "加精审核结果通知", "谷灵温馨提示，由于“${param}”原因，您的帖子“${param1}”加精审核不通过，望大侠继续努力！"),
		ARTICLES_ADD_SELECTED_SUCCESS(19, "加精审核结果通知", "恭喜大侠，您的帖子“${param}”升级为“精品贴”追加${param1}。"),
		SEND_COUPONS(20, "优惠券发放通知", "大侠，由于“${param}”您获得了一张优惠券，请前往查看。${param1}(首页链接)"),
		SING_IN(21, "签到奖励", "恭喜大侠，本月您已经累计登录${param}天，${param1}！"),
		EXAM_TEST_REWARD(22, "考试奖励", "恭喜大侠，考试通过"),
		EXAM_TEST_FAIL(23, "考试提示", "抱歉大侠，考试未通过，望大侠再接再厉！"),
		COURSE_STUDY_ADD(24, "学习完成", "恭喜大侠，学习完成，${param}"),
		STUDY_COMMENT_ADD(25, "评论成功", "恭喜大侠，评论成功，${param}"),
		BECOME_TEACHER(26, "设计师讲师奖励，通过后台奖励", "恭喜大侠，晋升讲师+${param}积分+${param1}经验值。"),
		COLLECT_ARTICLE_ADD(27, "帖子收藏奖励", "恭喜大侠，您的帖子被收藏${param}！"),
		SHARE_ARTICLE_ADD(28, "帖子分享奖励", "恭喜大侠，您的帖子被分享${param}！"),
		ARTICLES_ADD_TOP_SUCCESS(29, "帖子置顶通知", "恭喜大侠，您的帖子“${param}”由于“${param1}”原因被管理员置顶，${param2}！"),
		SHOPS_EMPOWER(30, "加盟商管理员授权通知", "${param}"),
		SHOPS_CANCEL_EMPOWER(31, "加盟商取消管理员授权通知", "${param}"),
		ARTICLE_REPLY_NOTICE(32, "帖子回复通知", "${param}评论你的帖子: ${param1}| ${param2}"),
		ARTICLE_COMMENT_REPLY_NOTICE(33, "评论回复通知", "${param}回复我的评论:${param1}"),
		COMMENT_REPLY_ADOPT_NOTICE(34, "回帖被发帖人采纳", "恭喜大侠，您对“${param}”帖子的回帖被发帖人采纳获得发帖人悬赏积分"),
		SYH_DESIGN_COMPLE(35, "设计师信息完善", "恭喜您，完善信息成功${param}"),
		SEND_COURSE(36, "课程上新通知", "你关注的讲师${param}上新新的课程啦，点击前往学习"),

		CANCEL_REQUIREMENT_ISSUE(37,"需求取消通知","您好，您发布的需求“${param}”由于“${param1}”被客服取消，如有疑问请联系客服。"),
		CANCEL_REQUIREMENT_RECEIVE(38,"需求取消通知","大侠，您中标的“${param}”的设计需求由于“${param1}”被客服取消，如有疑问请联系客服。"),
		CANCEL_REQUIREMENT_INBID(39,"需求取消通知","大侠，您投标的“${param}”的设计需求由于“${param1}”被客服取消，如有疑问请联系客服。"),
		CANCEL_REQUIREMENT_PIC_OVERTIME(40,"需求超时取消","您好，您发布的需求“${param}”已经超过出图时间未选标，系统取消了该需求，请您前去查看"),
		CANCEL_REQUIREMENT_CONFIRM(41,"需求自动验收通知","您好，您发布的需求“${param}”超过${param1}天未验收，系统自动验收通过，如有疑问请联系客服"),


		SYH_COMMENT_JIEDAN(42,"设计师对您进行了评价","您好，您发布的需求“${param}”已完成，设计师对您进行了评价，请您前去查看"),
		SYH_COMMENT_FADAN(43,"发单人对您进行了评价","大侠，您接单的需求“${param}”已完成，发单人对您进行了评价，请您前去查看"),

		SYH_CONFIRM_DESIGN(44,"中标通知","恭喜大侠，发单人选择您为TA服务，设计需求“${param}”，请尽快完成工作，并申请验收。"),
		SYH_APPLY_CHECK(45,"验收通知","您的需求“${param}”设计师已发起验收申请，请您及时验收，超过${param1}天未处理系统将自动验收通过。"),
		SYH_APPLY_CHECK_PASS(46,"验收通过通知","恭喜大侠，您接单的需求“${param}”发单人已验收通过，请您确认是否收到打款，如有疑问请与发单人联系或联系平台客服。"),

		SYH_TENDER(47,"收到了一条新投标通知  ","您好，您发布的需求“${param}”有人投标了，请您前去查看"),
		SYH_CANCEL_FADAN(48,"需求取消通知 ","大侠，您投标的“${param}”的设计需求发单人已取消"),
		SYH_CANCEL_JIEDAN(49,"需求取消通知 ","您好，设计师取消了“${param}”需求订单，如有疑问，请您与设计师联系。"),

		SYH_GUYONG(50,"收到了一条雇佣订单  ","恭喜大侠，您收到一条“${param}”的雇佣订单，请尽快完成工作，如需取消订单，请您在${param1}小时内进行操作。"),
		SYH_REQUIRE_ADD(51,"收到了一条新需求通知  ","恭喜大侠，您收到一条“${param}”的设计需求推送。赶快去投标吧，机会稍纵即逝！"),
		SYH_REQUIRE_SUPPLY(52,"需求补充通知  ","大侠，您投标的“${param}”的设计需求，发单人已经补充了需求，请及时查看"),

		ARTICLES_AT_NOTICE(53,"好友@你的帖子  ","大侠，您的好友“${param}”发布帖子“${param1}”@了你"),
		ARTICLES_COMMENT_AT_NOTICE(54,"好友@你的评论  ","大侠，您的好友“${param}”在“${param1}”发布的帖子“${param2}”评论中@了你"),

		SQU_ADD_ARTICLE(55, "作品参与活动成功", "作品参与活动"),
		SQU_ADD_VOTE(56, "参与投票活动成功", "参与投票活动"),
		SQU_ADD_EXAM(57, "参与答题活动成功", "参与答题活动"),
		;

		/**
		 * Enum constants are single shared instances, so these fields act as global state for the
		 * whole JVM.
		 */
		private String name;     //名称
		private int key;    //关键字
		private String noteinfo;     //通知内容

		Template(int key, String name, String noteinfo) {

			this.name = name;
			this.key = key;
			this.noteinfo = noteinfo;
		}



		/**
		 * Scans every constant in declaration order and returns the title of the first one whose
		 * key matches. For example, getName(4) returns MEMBER_LEVEL_UP's title, and getName(58)
		 * finds no match and returns null. It overloads the instance getName(), which needs a
		 * constant instead of a key.
		 */
		public static String getName(int key) {
			for (Template s : Template.values()) {
				if (s.getKey() == key)
					return s.name;
			}
			return null;
		}

		/**
		 * Uses the same linear scan as getName(int) but returns the message pattern with its
		 * placeholders unfilled. For example, getInfo(7) gives REPRTS_SUCCESS's text with ${param}
		 * and ${param1} still in it. A key outside 0 to 57 returns null, so callers should check
		 * for null before substituting.
		 */
		public static String getInfo(int key) {
			for (Template s : Template.values()) {
				if (s.getKey() == key)
					return s.noteinfo;
			}
			return null;
		}

		/**
		 * Returns the title exactly as declared. Some titles, such as SYH_TENDER's, end in spaces.
		 */
		public String getName() {
			return name;
		}

		/**
		 * Changing a title here changes it for every later caller in the same JVM, because the
		 * constant is shared.
		 */
		public void setName(String name) {
			this.name = name;
		}

		public int getKey() {
			return key;
		}

		/**
		 * Changing a key changes what getName(int) and getInfo(int) find. If two constants share a
		 * key, the one declared first wins the scan.
		 */
		public void setKey(int key) {
			this.key = key;
		}

		public String getNoteinfo() {
			return noteinfo;
		}

		/**
		 * Replaces the pattern for every later getInfo call and getNoteinfo reader in the JVM, not
		 * just for the current notice.
		 */
		public void setNoteinfo(String noteinfo) {
			this.noteinfo = noteinfo;
		}

	}

}
