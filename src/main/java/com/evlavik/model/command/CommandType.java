/*
 * Gives each client command a fixed four-digit numeric code and converts between the two forms.
 * Every constant passes its code as a decimal string to the constructor, which stores it for
 * getValue. The static valueOf(int) goes the other way with a switch that returns the matching
 * constant, or UNDEFINED for any integer it does not list. The two directions are kept in step
 * only by hand: the string in the constant list and the case label in the switch must name the
 * same number, and nothing in the code checks that they agree.
 */
package com.evlavik.model.command;

/**
 * 
 * <p>Description:命令类型 </p>
 */
public enum CommandType {
	
	/**
	 * Codes run consecutively from 1001 in declaration order with no gaps up to 1156, so the next
	 * free code is 1157. Reusing a number would make two constants share one string, while the
	 * switch could still return only one of them for that integer.
	 */
	LOGIN("1001"),                  				//登陆
	REGIST("1002"),                  				//注册
	THIRD_LOGIN_INFO("1003"),                  	   	
	THIRD_LOGIN("1004"),                  	   	
	THIRD_REGIST("1005"),                  	   	
	MEMBER_INFO("1006"),							//会员基本信息
	FORGET_PWD("1007"),								//忘记密码
	UPDATE_PWD("1008"),								//修改密码
	FORGET_PWD_PAY("1009"),							//忘记支付密码
	UPDATE_PWD_PAY("1010"),							//修改支付密码
	UPDATE_MEMBER_INFO("1011"),						//会员信息更新
	FANS_EDIT("1012"),                          	//关注会员
	/**
	 * SMSRECORD_ADD and SMSRECORD_ADD_BYID carry the same note but are separate commands with
	 * codes 1013 and 1014, each reached by its own case in valueOf.
	 */
	SMSRECORD_ADD("1013"),                          //发送验证码
	SMSRECORD_ADD_BYID("1014"), 					//发送验证码
	AREAS_LIST("1015"), 							//地区列表
	SHOPS_LIST("1016"), 							//分销商列表
	DEPARTMENT_LIST("1017"), 							//分销商部门列表
	RECORD_INFO("1018"), 
	SHOP_MEMBER_LIST("1019"), 
	WAR_REPORT_LIST("1020"), 							//战报列表
	ARTICLES_LIST("1021"), 							//文章列表
	ARTICLES_INFO("1022"), 							//文章详情
	ARTICLES_LABELS("1023"), 						//文章标签
	LABELS("1024"), 								//标签
	ARTICLES_ADD("1025"), 							//文章发布草稿
	ARTICLES_NEW_TEMP("1026"), 						//文章草稿，无参
	ARTICLES_ADD_TEMP("1027"), 						//文章草稿，有参
	ARTICLES_ADD_ZAN("1028"), 						//文章点赞
	ARTICLES_COMMENT_LIST("1029"), 					//文章评论
	ARTICLES_COMMENT_INFO("1030"), 					//文章评论详情
	ARTICLES_COMMENT_ZAN("1031"), 					//文章评论点赞
	ARTICLES_COMMENT_ADD("1032"), 					//文章评论添加
	ARTICLES_COMMENT_APPLY("1033"), 				//文章评论回复
	ARTICLES_COMMENT_DEL("1034"), 					//文章评论删除
	ARTICLES_COMMENT_ACCEPT("1035"), 				//文章评论接受
	ARTICLES_ADD_SELECT("1036"), 
	COURSE_NEW("1037"), 				    		//最新课程
	TEACHER_LIST("1038"), 				    		//老师列表
	TEACHER_INFO("1039"), 				    		//老师详情
	TEACHER_COMMENT_LIST("1040"), 				    //老师评论列表
	TEACHER_FANS_EDIT("1041"), 						//老师关注，取消
	COURSE_CATE_LIST("1042"), 						//课程分类列表
	COURSE_LIST("1043"), 							//课程列表
	COURSE_INFO("1044"), 							//课程详情
	CATALOG_LIST("1045"), 							//目录列表
	CATALOG_STUDY("1046"), 							//记录学习
	COURSE_COMMENT_ADD("1047"), 					//课程评论新增
	COURSE_COMMENT_ZAN("1048"), 					//课程评论点赞
	COURSE_COMMENT_LIST("1049"), 					//课程评论列表
	/**
	 * EXAM_LIST (1050) and SQU_EXAM_LIST (1141) share the same description but are distinct codes,
	 * so a lookup of 1141 never yields EXAM_LIST.
	 */
	EXAM_LIST("1050"), 								//题目列表
	EXAM_SCORE_ADD("1051"), 						//答题结果保存
	BEST_EXAM_SCORE("1052"), 						//最好记录
	PRODUCT_CATE_LIST("1053"), 						//商品分类
	PRODUCT_PROMOT_LIST("1054"), 					//广告页
	PRODUCT_LIST("1055"), 							//商品列表
	PRODUCT_INFO("1056"), 							//商品详情
	PRODUCT_COMMENT_LIST("1057"), 					//商品评论列表
	SHOPCART_ADD("1058"), 							//加入购物车
	SHOPCART_EDIT("1059"), 							//购物车内容更新
	SHOPCART_CLEAR("1060"), 						//清空购物车
	SHOPCART_DEL("1061"), 							//删除购物车商品
	ORDERTEMP_ADD("1062"), 							//临时订单新增
	ORDERTEMP_INFO("1063"), 						//临时订单详情
	ORDER_ADD("1064"), 								//下单
	ORDER_EDIT("1065"), 							//取消订单、收货
	ORDER_COMMENT_ADD("1066"), 						//订单评论
	MEMBERADDR_ADD("1067"), 						//会员地址新增
	MEMBERADDR_EDIT("1068"), 						//会员地址修改
	MEMBERADDR_DEL("1069"), 						//会员地址删除
	MEMBERADDR_LIST("1070"), 						//会员地址列表
	ORDER_LIST("1071"), 							//订单列表
	ORDER_INFO("1072"), 							//订单详情
	COUPON_LIST("1073"),							//优惠券列表
	MEMBER_GROWTH_LIST("1074"),						//成长值列表
	INTEGRAL_LIST("1075"),							//积分列表
	ARTICLES_COMMENT_SELF_LIST("1076"), 					//评论、回复我的列表
	GUANZHU_LIST("1077"), 							//关注列表
	FANS_LIST("1078"), 								//粉丝列表
	/**
	 * The three collection lists share one note yet map to 1079, 1080 and 1081, and each has its
	 * own case in the lookup.
	 */
	COLLECTS_PRO_LIST("1079"), 						//收藏列表
	COLLECTS_COURSE_LIST("1080"), 						//收藏列表
	COLLECTS_ARTICLE_LIST("1081"), 						//收藏列表
	COLLECTS_ADD("1082"), 							//收藏添加
	COLLECTS_REMOVE("1083"), 						//收藏移除
	REPORTS_ADD("1084"), 							//举报新增
	BANNERS_LIST("1085"), 							//广告列表
	BANNERS_INFO("1086"), 							//广告详情
	HISTORY_LIST("1087"), 							//浏览记录列表
	HISTORY_CLEAR("1088"), 							//清空浏览记录
	HISTORY_DELETE("1089"), 						//删除浏览记录
	DIC_QUERY("1090"), 								//字典查询
	CHECK_UPDATE("1091"),                         	//检查更新
	NOTICES_LIST("1092"), 							//信息列表
	NOTICES_ARTICLE_LIST("1093"), 					//信息文章列表
	MEMBER_NUM("1094"),								//用户数量统计
	SHOPCART_LIST("1095"),								//购物车列表
	SHOP_EDIT("1096"),                         	//切换分销商
	SHOPCART_COLLECT("1097"),                         	//购物车收藏
	ARTICLES_DEL("1098"),                         	//删除文章
	ARTICLES_TOP_LIST("1099"),                         	//文章置顶列表

    /**
     * Numbering continues straight past 1099 into 1100. The four-digit width reaches up to 9999,
     * and UNDEFINED already takes that value.
     */
    SIGN_WELCOME("1100"),                        //欢迎界面信息
	GUANZHU_TEAHCER_LSIT("1101"),                        //关注老师列表

	//CRM
	FRIEND_EDIT("1102"),                        //添加好友申请
	FRIEND_DEAL("1103"),                        //同意拒绝好友申请
	FRIEND_LABEL_EDIT("1104"),                        //好友标签添加编辑
	FRIENDS_LIST("1105"),                        //好友列表
	GROUP_LIST("1106"),                        //群组列表
	GROUP_INFO("1107"),                        //群组详情
	GROUP_ADD_MEMBER("1108"),                        //添加群聊成员
	GROUP_MEMBER_QUIT("1109"),                        //群聊成员退出
	GROUP_EDIT("1110"),                        //群组编辑

	MEMBER_LIST("1111"),                        //用户列表
	SYHREQUIRE_NEW_LIST("1112"),                        //最新需求列表

	SYHREQUIRE_LIST("1113"),                        //需求列表
	CASE_LABEL_LIST("1114"),                        //案例标签列表
	SYH_DESIGN_LIST("1115"),                        //设计师列表
	SYH_REQUIRE_ADD("1116"),                        //需求创建
	SYH_REQUIRE_GET("1117"),                        //标为接单
	SYH_REQUIRE_SUPPLY("1118"),                        //提交需求报价
	SYH_REQUIRE_APPLY_CONFIRM("1119"),                        //申请确认稿
	SYH_REQUIRE_CONFIRM("1120"),                        //确认稿
	SYH_REQUIRE_INFO("1121"),                        //需求详情
	SYH_REQUIRE_COMMENT_LABEL("1122"),                        //评论标签
	SYH_REQUIRE_COMMENT_ADD("1123"),                        //评论提交
	CASE_LIST("1124"),                        //案例列表
	CASE_INFO("1125"),                        //案例详情
	CASE_EDIT("1126"),                        //案例新增、编辑
	CASE_DEL("1127"),                        //案例删除
	SYH_REQUIRE_MY_LIST("1128"),                        //我的需求
	SYH_DESIGN_EDIT("1129"),                        //设计师更新
	CHECK_PRICE("1130"),                        //查看报价
	SYH_REQUIRE_CANCEL("1131"),                        //需求取消
	SYH_REQUIRE_SELECT("1132"),                        //需求选报价
	NOTICE_STATUS_EDIT("1133"),                        //消息已读


	//crm
	CITY_LIST("1134"),                        //城市列表
	JOIN_LIST("1135"),
	GET_TOKEN("1136"),                        //获取token
	CHATLABEL_LIST("1137"),                        //聊天标签列表
	GROUP_MEMBER_LIST("1138"),                        //群组成员列表
	REQUIRE_STATUS("1139"),                        //需求状态


	//量房
	SQUACTIVITY_LIST("1140"),                        //活动列表
	SQU_EXAM_LIST("1141"),                        //题目列表
	SQU_EXAM_ADD("1142"),                        //答题提交
	SQU_VOYE_LIST("1143"),                        //投票列表
	SQU_VOTE_ADD("1144"),                        //投票提交
	SQU_ACTIVITY_INFO("1145"),                        //活动详情
	SQU_ARTICLE_LIST("1146"),                        //文章列表
	SQU_ARTICLE_ADD("1147"),                        //文章发布
	SQU_ORDER("1148"),
	SQU_MEASURE_RESULT_ADD("1149"),                        //量房结果提交
	SQU_CANCEL_ORDER_UPDATE("1150"),                        //取消订单
	SQU_GRAB_ORDER("1151"),                        //抢单
	CONTACT_CUSTOMER("1152"),                        //联系客户
	SQU_CHECK_MEASURE_RESULT("1153"),                        //查看量房结果
	SQU_AFFIRM_CHECK_TIME("1154"),
	SQU_ZAN("1155"),                        //点赞
	NOTICE_INFO("1156"),                        //信息详情

	/**
	 * UNDEFINED sits outside the consecutive range as a sentinel. As the last constant, the
	 * semicolon after it ends the list before the field and methods begin. Its code 9999 has no
	 * case of its own, yet valueOf(9999) still yields UNDEFINED through the default branch.
	 */
	UNDEFINED("9999");
	 
	/**
	 * Holds the code exactly as the constant declared it, as a String, while the reverse lookup
	 * takes an int. A code received as text such as "1058" has to be parsed to 1058 before
	 * valueOf(int) can match it.
	 */
	String value;
	
	/**
	 * Returns the stored string unchanged, for example "1058" for SHOPCART_ADD and "9999" for
	 * UNDEFINED.
	 */
	public String getValue() {
		return value;
	}
	
	/**
	 * Enum constructors are implicitly private, so this runs once per constant when the enum class
	 * is initialised, and no other code can create further instances.
	 */
	CommandType(String value) {
		this.value = value;
	}
	
	/**
	 * Overloads the implicit valueOf(String) that every enum gets. That method matches constant
	 * names, so valueOf("LOGIN") returns LOGIN while valueOf("1001") throws
	 * IllegalArgumentException; this method matches numeric codes instead. It never returns null
	 * and never throws: valueOf(1058) gives SHOPCART_ADD, while 1157, 0 or a negative number all
	 * give UNDEFINED, so callers must test for UNDEFINED rather than null.
	 */
	public static CommandType valueOf(int value){
	      // Each case label repeats the number given in the constant's constructor. A constant
	      // added to the list without a matching case here can still be used through getValue, but
	      // this lookup can never produce it.
	      switch(value){
	          case 1001: return LOGIN;
	          case 1002: return REGIST;
	          case 1003: return THIRD_LOGIN_INFO;
	          case 1004: return THIRD_LOGIN;
	          case 1005: return THIRD_REGIST;
	          case 1006: return MEMBER_INFO;
	          case 1007: return FORGET_PWD;
	          case 1008: return UPDATE_PWD;
	          case 1009: return FORGET_PWD_PAY;
	          case 1010: return UPDATE_PWD_PAY;
	          case 1011: return UPDATE_MEMBER_INFO;
	          case 1012: return FANS_EDIT;
	          case 1013: return SMSRECORD_ADD;
	          case 1014: return SMSRECORD_ADD_BYID;
	          case 1015: return AREAS_LIST;
	          case 1016: return SHOPS_LIST;
	          case 1017: return DEPARTMENT_LIST;
	          case 1018: return RECORD_INFO;
	          case 1019: return SHOP_MEMBER_LIST;
	          case 1020: return WAR_REPORT_LIST;
	          case 1021: return ARTICLES_LIST;
	          case 1022: return ARTICLES_INFO;
	          case 1023: return ARTICLES_LABELS;
	          case 1024: return LABELS;
	          case 1025: return ARTICLES_ADD;
	          case 1026: return ARTICLES_NEW_TEMP;
	          case 1027: return ARTICLES_ADD_TEMP;
	          case 1028: return ARTICLES_ADD_ZAN;
	          case 1029: return ARTICLES_COMMENT_LIST;
	          case 1030: return ARTICLES_COMMENT_INFO;
	          case 1031: return ARTICLES_COMMENT_ZAN;
	          case 1032: return ARTICLES_COMMENT_ADD;
	          case 1033: return ARTICLES_COMMENT_APPLY;
	          case 1034: return ARTICLES_COMMENT_DEL;
	          case 1035: return ARTICLES_COMMENT_ACCEPT;
	          case 1036: return ARTICLES_ADD_SELECT;
	          case 1037: return COURSE_NEW;
	          case 1038: return TEACHER_LIST;
	          case 1039: return TEACHER_INFO;
	          case 1040: return TEACHER_COMMENT_LIST;
	          case 1041: return TEACHER_FANS_EDIT;
	          case 1042: return COURSE_CATE_LIST;
	          case 1043: return COURSE_LIST;
	          case 1044: return COURSE_INFO;
	          case 1045: return CATALOG_LIST;
	          case 1046: return CATALOG_STUDY;
	          case 1047: return COURSE_COMMENT_ADD;
	          case 1048: return COURSE_COMMENT_ZAN;
	          case 1049: return COURSE_COMMENT_LIST;
	          case 1050: return EXAM_LIST;
	          case 1051: return EXAM_SCORE_ADD;
	          case 1052: return BEST_EXAM_SCORE;
	          case 1053: return PRODUCT_CATE_LIST;
	          case 1054: return PRODUCT_PROMOT_LIST;
	          case 1055: return PRODUCT_LIST;
	          case 1056: return PRODUCT_INFO;
	          case 1057: return PRODUCT_COMMENT_LIST;
	          case 1058: return SHOPCART_ADD;
	          case 1059: return SHOPCART_EDIT;
	          case 1060: return SHOPCART_CLEAR;
	          case 1061: return SHOPCART_DEL;
	          case 1062: return ORDERTEMP_ADD;
	          case 1063: return ORDERTEMP_INFO;
	          case 1064: return ORDER_ADD;
	          case 1065: return ORDER_EDIT;
	          case 1066: return ORDER_COMMENT_ADD;
	          case 1067: return MEMBERADDR_ADD;
	          case 1068: return MEMBERADDR_EDIT;
	          case 1069: return MEMBERADDR_DEL;
	          case 1070: return MEMBERADDR_LIST;
	          case 1071: return ORDER_LIST;
	          case 1072: return ORDER_INFO;
	          case 1073: return COUPON_LIST;
	          case 1074: return MEMBER_GROWTH_LIST;
	          case 1075: return INTEGRAL_LIST;
	          case 1076: return ARTICLES_COMMENT_SELF_LIST;
	          case 1077: return GUANZHU_LIST;
	          case 1078: return FANS_LIST;
	          case 1079: return COLLECTS_PRO_LIST;
	          case 1080: return COLLECTS_COURSE_LIST;
	          case 1081: return COLLECTS_ARTICLE_LIST;
	          case 1082: return COLLECTS_ADD;
	          case 1083: return COLLECTS_REMOVE;
	          case 1084: return REPORTS_ADD;
	          case 1085: return BANNERS_LIST;
	          case 1086: return BANNERS_INFO;
	          case 1087: return HISTORY_LIST;
	          case 1088: return HISTORY_CLEAR;
	          case 1089: return HISTORY_DELETE;
	          case 1090: return DIC_QUERY;
	          case 1091: return CHECK_UPDATE;
	          case 1092: return NOTICES_LIST;
	          case 1093: return NOTICES_ARTICLE_LIST;
	          case 1094: return MEMBER_NUM;
	          case 1095: return SHOPCART_LIST;
	          case 1096: return SHOP_EDIT;
	          case 1097: return SHOPCART_COLLECT;
	          case 1098: return ARTICLES_DEL;
	          case 1099: return ARTICLES_TOP_LIST;
              // From 1100 on, the cases continue in the same one-to-one order through the CRM and
              // later groups.
              case 1100: return SIGN_WELCOME ;
			  case 1101: return GUANZHU_TEAHCER_LSIT ;
			  case 1102: return FRIEND_EDIT ;//好友申请
			  case 1103: return FRIEND_DEAL ;//好友处理
			  case 1104: return FRIEND_LABEL_EDIT ;//好友标签添加编辑
			  case 1105: return FRIENDS_LIST ;//好友列表
			  case 1106: return GROUP_LIST ;//群组列表
			  case 1107: return GROUP_INFO ;//群组详情
			  case 1108: return GROUP_ADD_MEMBER ;//添加群聊成员
			  case 1109: return GROUP_MEMBER_QUIT ;//群聊成员退出
			  case 1110: return GROUP_EDIT ;//群组编辑
			  case 1111: return MEMBER_LIST ;//用户列表
			  // Codes 1112 and 1113 return SYHREQUIRE_NEW_LIST and SYHREQUIRE_LIST, spelled
			  // without the underscore used by the SYH_REQUIRE constants that follow. Each label
			  // here must match its constant name exactly for the switch to compile.
			  case 1112: return SYHREQUIRE_NEW_LIST ;
			  case 1113: return SYHREQUIRE_LIST ;
			  case 1114: return CASE_LABEL_LIST ;
			  case 1115: return SYH_DESIGN_LIST ;
			  case 1116: return SYH_REQUIRE_ADD ;
			  case 1117: return SYH_REQUIRE_GET ;
			  case 1118: return SYH_REQUIRE_SUPPLY ;
			  case 1119: return SYH_REQUIRE_APPLY_CONFIRM ;
			  case 1120: return SYH_REQUIRE_CONFIRM ;
			  case 1121: return SYH_REQUIRE_INFO ;
			  case 1122: return SYH_REQUIRE_COMMENT_LABEL ;
			  case 1123: return SYH_REQUIRE_COMMENT_ADD ;
			  case 1124: return CASE_LIST ;
			  case 1125: return CASE_INFO ;
			  case 1126: return CASE_EDIT ;
			  case 1127: return CASE_DEL ;
			  case 1128: return SYH_REQUIRE_MY_LIST ;
			  case 1129: return SYH_DESIGN_EDIT ;
			  case 1130: return CHECK_PRICE ;
			  case 1131: return SYH_REQUIRE_CANCEL ;
			  case 1132: return SYH_REQUIRE_SELECT;
			  case 1133: return NOTICE_STATUS_EDIT;
			  case 1134: return CITY_LIST;
			  case 1135: return JOIN_LIST;
			  case 1136: return GET_TOKEN;
			  case 1137: return CHATLABEL_LIST;
			  case 1138: return GROUP_MEMBER_LIST;
			  case 1139: return REQUIRE_STATUS;
			  case 1140: return SQUACTIVITY_LIST;
			  case 1141: return SQU_EXAM_LIST;
			  case 1142: return SQU_EXAM_ADD;
			  case 1143: return SQU_VOYE_LIST;
			  case 1144: return SQU_VOTE_ADD;
			  case 1145: return SQU_ACTIVITY_INFO;
			  case 1146: return SQU_ARTICLE_LIST;
			  case 1147: return SQU_ARTICLE_ADD;
			  case 1148: return SQU_ORDER;
			  case 1149: return SQU_MEASURE_RESULT_ADD;
			  case 1150: return SQU_CANCEL_ORDER_UPDATE;
			  case 1151: return SQU_GRAB_ORDER;
			  case 1152: return CONTACT_CUSTOMER;
			  case 1153: return SQU_CHECK_MEASURE_RESULT;
			  case 1154: return SQU_AFFIRM_CHECK_TIME;
			  case 1155: return SQU_ZAN;
			  case 1156: return NOTICE_INFO;
			  // Any unlisted integer, including 9999, falls through to here. Because UNDEFINED is
			  // returned rather than null, a switch over the result in calling code can handle
			  // unknown commands as an ordinary constant without a separate null check.
			  default: return UNDEFINED;  
	      }
	  }

}
