/*
 * Holds the request URL for each server call as a string constant; all of them point to the same
 * endpoint and differ only in the numeric c query value. Nothing here builds or sends a request.
 * Codes run from 1001 to 1156 in declaration order, mostly one per constant, but 1109 is not used
 * and three codes are each shared by two constants: 1043, 1049 and 1057. Each value is a
 * compile-time constant, so Java copies it into the classes that use it, and a changed URL only
 * takes effect in classes that are recompiled.
 */
package com.evlavik.common.utils.http;

/**
 * There is no instance state and there are no methods: each field is public, static and final and
 * is read as Apis.NAME. Constants that share a code resolve to the identical URL, for example
 * COURSE_TJ_LIST and MY_STUDY_LIST both ending in c=1043. Editing one of such a pair leaves the
 * other pointing at the old code.
 */
public class Apis {

	/**登录**/
	public static final String LOGIN="http://api.example/interface/do?c=1001";
	/**注册**/
	public static final String REGISTER="http://api.example/interface/do?c=1002";
	/**第三方登录信息**/
	public static final String THIRD_INFO="http://api.example/interface/do?c=1003";
	/**第三方账号绑定**/
	public static final String THIRD_BIND="http://api.example/interface/do?c=1004";
	/**第三方登录**/
	public static final String THIRD_LOGIN="http://api.example/interface/do?c=1005";
	/**个人详情**/
	public static final String USER_INFO="http://api.example/interface/do?c=1006";
	/**忘记登录密码**/
	public static final String FORGET_LOGIN_PWD="http://api.example/interface/do?c=1007";
	/**修改登录密码**/
	public static final String UPDADE_LOGIN_PWD="http://api.example/interface/do?c=1008";
	/**忘记支付密码**/
	public static final String FORGET_PAY_PWD="http://api.example/interface/do?c=1009";
	/**修改支付密码**/
	public static final String UPDADE_PAY_PWD="http://api.example/interface/do?c=1010";
	/**修改个人信息**/
	public static final String UPDATE_USER_INFO="http://api.example/interface/do?c=1011";
	/**修改钢钻**/
	public static final String GZ_UPDATE="http://api.example/interface/do?c=1012";
	/**短信验证码(注册)**/
	public static final String SEND_CODE="http://api.example/interface/do?c=1013";
	/**短信验证码(找回)**/
	public static final String SEND_CODE_ID="http://api.example/interface/do?c=1014";
	/**省市区县地址列表**/
	public static final String PROVINCE="http://api.example/interface/do?c=1015";
	/**商户详情**/
	public static final String SHOPER="http://api.example/interface/do?c=1016";
	/**商戶列表**/
	public static final String SHOP="http://api.example/interface/do?c=1017";
	/**大英雄（商戶关注）**/
	public static final String HERO="http://api.example/interface/do?c=1018";
	/**大英雄關注列表**/
	public static final String HERO_LIST="http://api.example/interface/do?c=1019";
	/**
	 * Code 1020 fills the slot between the list at 1019 and the note list at 1021, and like every
	 * other constant it changes only the c value of the shared base URL.
	 */
	public static final String HERO_ZJ="http://api.example/interface/do?c=1020";
	/**我的心笔列表**/
	public static final String MY_NOTE_LIST="http://api.example/interface/do?c=1021";
	/**心笔详情**/
	public static final String NOTE_DETAIL="http://api.example/interface/do?c=1022";
	/**点赞赞赏提示**/
	public static final String HOT_NOTE_TIPS="http://api.example/interface/do?c=1023";
	/**心笔获取赞赏和评论的提示**/
	public static final String NOTE_TIPS="http://api.example/interface/do?c=1024";
	/**心笔举报**/
	public static final String NOTE_REPORT="http://api.example/interface/do?c=1025";
	/**心笔编辑详情**/
	public static final String NOTE_SAVE_DETAIL="http://api.example/interface/do?c=1026";
	/**新增编辑心笔**/
	public static final String NOTE_SAVE="http://api.example/interface/do?c=1027";
	/**心笔赞赏编辑**/
	public static final String NOTE_ZAN_UPDATE="http://api.example/interface/do?c=1028";
	/**评论列表**/
	public static final String NOTE_COMMENT_LIST="http://api.example/interface/do?c=1029";
	/**评论详情**/
	public static final String NOTE_COMMENT_DETAIL="http://api.example/interface/do?c=1030";
	/**评论赞赏赞赏编辑**/
	public static final String NOTE_COMMENT_ZAN_UPDATE="http://api.example/interface/do?c=1031";
	/**评论发布**/
	public static final String NOTE_COMMENT_ADD="http://api.example/interface/do?c=1032";
	/**评论回复**/
	public static final String NOTE_COMMENT_REPLY="http://api.example/interface/do?c=1033";
	/**删除评论**/
	public static final String MY_NOTE_COMMENT_DELETE="http://api.example/interface/do?c=1034";
	/**我的评论标记已读**/
	public static final String MY_NOTE_COMMENT_OK="http://api.example/interface/do?c=1035";
	/**我的评论加精**/
	public static final String MY_NOTE_JIAJIN="http://api.example/interface/do?c=1036";
	/**精品课程列表**/
	public static final String COURSE_NEW_LIST="http://api.example/interface/do?c=1037";
	/**老师推荐列表**/
	public static final String TEACHER_TJ_LIST="http://api.example/interface/do?c=1038";
	/**老师详情**/
	public static final String TEACHER_DETAIL="http://api.example/interface/do?c=1039";
	/**老师下的评论**/
	public static final String TEACHER_COMMENT_LIST="http://api.example/interface/do?c=1040";
	/**老师关注取消关注**/
	public static final String TEACHER_GZ="http://api.example/interface/do?c=1041";
	/**课程类型列表**/
	public static final String COURSE_TYPE_LIST="http://api.example/interface/do?c=1042";
	/**课程推荐列表**/
	public static final String COURSE_TJ_LIST="http://api.example/interface/do?c=1043";
	/**我的学习进度**/
	public static final String MY_STUDY_LIST="http://api.example/interface/do?c=1043";
	/**课程详情**/
	public static final String COURSE_DETAIL="http://api.example/interface/do?c=1044";
	/**章节目录**/
	public static final String CHAPTER_LIST="http://api.example/interface/do?c=1045";
	/**学习状态修改**/
	public static final String CHAPTER_STATUS="http://api.example/interface/do?c=1046";
	/**评论课程**/
	public static final String COURSE_COMMENT="http://api.example/interface/do?c=1047";
	/**课程评论赞赏**/
	public static final String COURESE_COMMENT_ZAN="http://api.example/interface/do?c=1048";
	/**课程评论列表**/
	public static final String COURSE_COMMENT_LIS="http://api.example/interface/do?c=1049";
	/**【我的】我的课程评论列表**/
	public static final String MY_COURSE_COMMENT_LIST="http://api.example/interface/do?c=1049";
	/**考试列表**/
	public static final String EXAM_LIST="http://api.example/interface/do?c=1050";
	/**回答题目**/
	public static final String ANSWER_UPDATE="http://api.example/interface/do?c=1051";
	/**【我的】我的最佳成绩**/
	public static final String BEST_SCORE="http://api.example/interface/do?c=1052";
	/**商品分类**/
	public static final String PRODUCT_CATELIST="http://api.example/interface/do?c=1053";
	/**商品推荐列表**/
	public static final String PRODUCT_PROMO_LIST="http://api.example/interface/do?c=1054";
	/**商品列表**/
	public static final String PRODUCT_LIST="http://api.example/interface/do?c=1055";
	/**商品详情**/
	public static final String PRODUCT_DETAIL="http://api.example/interface/do?c=1056";
	/**商品评论列表**/
	public static final String PRODUCT_COMMENT_LIST="http://api.example/interface/do?c=1057";
	/**【我的】我的商品评论列表**/
	public static final String MY_GOODS_COMMENT_LIST="http://api.example/interface/do?c=1057";
	/**添加购物车**/
	public static final String SHOP_CAR_ADD="http://api.example/interface/do?c=1058";
	/**更新购物车**/
	public static final String SHOP_CAR_EDIT="http://api.example/interface/do?c=1059";
	/**清空购物车**/
	public static final String SHOP_CAR_CLEAR="http://api.example/interface/do?c=1060";
	/**删除购物车**/
	public static final String SHOP_CAR_DELETE="http://api.example/interface/do?c=1061";
	/**购物车根据店铺**/
	public static final String TMP_ORDER="http://api.example/interface/do?c=1062";
	/**创建订单**/
	public static final String TMP_ORDER_DETIAL="http://api.example/interface/do?c=1063";
	/**商品发表订单**/
	public static final String ORDER_ADD="http://api.example/interface/do?c=1064";
	/**订单更新**/
	public static final String ORDER_TYPE_UPDATE="http://api.example/interface/do?c=1065";
	/**订单评论**/
	public static final String ORDER_COMMNET_ADD="http://api.example/interface/do?c=1066";
	/**地址创建**/
	public static final String ADDRESS_ADD="http://api.example/interface/do?c=1067";
	/**地址编辑**/
	public static final String ADDRESS_UPDATE="http://api.example/interface/do?c=1068";
	/**地址删除**/
	public static final String ADDRESS_DELETE="http://api.example/interface/do?c=1069";
	/**地址列表**/
	public static final String ADDRESS_LIST="http://api.example/interface/do?c=1070";
	/**订单列表**/
	public static final String ORDER_LIST="http://api.example/interface/do?c=1071";
	/**订单详情**/
	public static final String ORDER_DETAIL="http://api.example/interface/do?c=1072";
	/**【我的】我的优惠券**/
	public static final String MY_COUPON="http://api.example/interface/do?c=1073";
	/**【我的】我的浏览历史**/
	public static final String MY_HISTORY="http://api.example/interface/do?c=1074";
	/**【我的】我的积分、鉴赏值**/
	public static final String MY_JF_JYZ="http://api.example/interface/do?c=1075";
	/**【我的】我的心笔评论列表**/
	public static final String MY_NOTE_COMMENT_LIST="http://api.example/interface/do?c=1076";
	/**【我的】我的关注列表**/
	public static final String MY_GZ_LIST="http://api.example/interface/do?c=1077";
	/**【我的】我的粉丝列表**/
	public static final String MY_FANS_LIST="http://api.example/interface/do?c=1078";
	/**【我的】我的商品收藏列表**/
	public static final String MY_COLLECT_GOODS_LIST="http://api.example/interface/do?c=1079";
	/**【我的】我的课程收藏列表**/
	public static final String MY_COLLECT_COURSE_LIST="http://api.example/interface/do?c=1080";
	/**【我的】我的心笔收藏列表**/
	public static final String MY_COLLECT_NOTE_LIST="http://api.example/interface/do?c=1081";
	/**【我的】我的收藏添加**/
	public static final String COLLECT="http://api.example/interface/do?c=1082";
	/**【我的】我的收藏取消**/
	public static final String COLLECT_NO="http://api.example/interface/do?c=1083";
	/**举报**/
	public static final String JUBAO="http://api.example/interface/do?c=1084";
	/**【首页】广告位列表**/
	public static final String BANNER_LIST="http://api.example/interface/do?c=1085";
	/**【首页】广告位详情**/
	public static final String BANNER_DETAIL="http://api.example/interface/do?c=1086";
	/**【更多】浏览历史**/
	public static final String HISTORY_LIST="http://api.example/interface/do?c=1087";
	/**【更多】浏览历史清空**/
	public static final String HISTORY_CLEAR="http://api.example/interface/do?c=1088";
	/**【更多】浏览历史删除**/
	public static final String HISTORY_DELETE="http://api.example/interface/do?c=1089";
	/**首页数据统计**/
	public static final String DATA_INDEX="http://api.example/interface/do?c=1090";
	/**app升级**/
	public static final String APP_VERSION="http://api.example/interface/do?c=1091";
	/**系统消息**/
	public static final String SYSTEM_NOTICE="http://api.example/interface/do?c=1092";
	/**心笔消息**/
	public static final String NOTE_DZ_NOTICE="http://api.example/interface/do?c=1093";
	/**我的车队车牌列表**/
	public static final String CAR_NUM_LIST="http://api.example/interface/do?c=1094";
	/**车队车牌查询**/
	public static final String CAR_LIST="http://api.example/interface/do?c=1095";
	/**设计车队订单详情**/
	public static final String BL_INFO="http://api.example/interface/do?c=1096";
	/**【我的】我的商品收藏列表删除**/
	public static final String COLLECT_LIST_DELETE="http://api.example/interface/do?c=1097";
	/**【我的】我的心笔删除**/
	public static final String MY_NOTE_DELETE="http://api.example/interface/do?c=1098";
	/**心笔置顶或取消置顶**/
	public static final String NOTE_TOP_LIST="http://api.example/interface/do?c=1099";
	/**登陆后统计**/
	public static final String LOGIN_FIRST="http://api.example/interface/do?c=1100";
	/**【我的】我的关注老师列表**/
	public static final String MY_GZ_TEACHER_LIST="http://api.example/interface/do?c=1101";
	/**【融云】是否是好友**/
	public static final String OPERATION_FRIEND="http://api.example/interface/do?c=1102";
	/**【融云】好友申请回复**/
	public static final String OPERATION_FRIEND_REQUEST="http://api.example/interface/do?c=1103";
	/**【融云】修改好友备注**/
	public static final String CHAT_FREND_TIPS_EDIT="http://api.example/interface/do?c=1104";
	/**【融云】消息列表**/
	public static final String MESSAGE_FRIENDS="http://api.example/interface/do?c=1105";
	/**【融云】群列表**/
	public static final String GROUP_LIST="http://api.example/interface/do?c=1106";
	/**【融云】群消息列表**/
	public static final String GROUP_INFO="http://api.example/interface/do?c=1107";
	/**【融云】群主操作**/
	public static final String OPERATION_GROUP="http://api.example/interface/do?c=1108";
	/**【融云】群编辑**/
	public static final String GROUP_INFO_EDIT="http://api.example/interface/do?c=1110";
	/**【融云】搜索好友**/
	public static final String SEARCH_FRIEND="http://api.example/interface/do?c=1111";
	/**【商户】通知**/
	public static final String COMMER_NOTICE="http://api.example/interface/do?c=1112";
	/**【商户】需求池**/
	public static final String COMMER_REQUEST_LIST="http://api.example/interface/do?c=1113";
	/**【商户】标签列表**/
	public static final String COMMER_LABEL_LIST="http://api.example/interface/do?c=1114";
	/**【商户】设计师关注列表**/
	public static final String COMMER_DESIGNER_LIST="http://api.example/interface/do?c=1115";
	/**【商户】发布需求(对设计师)**/
	public static final String COMMER_REQUIRE_PUSH="http://api.example/interface/do?c=1116";
	/**【商户】设计师认领**/
	public static final String COMMER_REQUIRE_RECEIVE="http://api.example/interface/do?c=1117";
	/**【商户】发布需求(对所有人)**/
	public static final String COMMER_REQUIRE_ADD="http://api.example/interface/do?c=1118";
	/**【商户】申请验收**/
	public static final String COMMER_REQUIRE_APPLY_YS="http://api.example/interface/do?c=1119";
	/**【商户】确认验收**/
	public static final String COMMER_REQUIRE_CONFIRM_YS="http://api.example/interface/do?c=1120";
	/**【商户】需求详情**/
	public static final String COMMER_REQUEST_DETAIL="http://api.example/interface/do?c=1121";
	/**【商户】设计师评价标签**/
	public static final String COMMER_REQUEST_COMMENT_LEBAL="http://api.example/interface/do?c=1122";
	/**【商户】设计师评价**/
	public static final String COMMER_REQUEST_COMMET="http://api.example/interface/do?c=1123";
	/**【案例】案例推荐列表**/
	public static final String ANLI_LIST="http://api.example/interface/do?c=1124";
	/**【案例】案例文章**/
	public static final String ANLI_DETAIL="http://api.example/interface/do?c=1125";
	/**【案例】案例文章编辑**/
	public static final String ANLI_EDIT="http://api.example/interface/do?c=1126";
	/**【案例】案例文章删除**/
	public static final String ANLI_DELETE="http://api.example/interface/do?c=1127";
	/**【商户】我的需求**/
	public static final String MY_COMMER_LIST="http://api.example/interface/do?c=1128";
	/**【商户】设计师信息编辑**/
	public static final String COMMER_DESIGNER_EDIT="http://api.example/interface/do?c=1129";
	/**【商户】余额明细**/
	public static final String COMMER_CHECK_MONEY="http://api.example/interface/do?c=1130";
	/**【商户】需求删除**/
	public static final String COMMER_REQUIRE_DELETE="http://api.example/interface/do?c=1131";
	/**【商户】需求申请设计师列表**/
	public static final String COMMER_REQUIRE_CHOOSE_DESIGNER="http://api.example/interface/do?c=1132";
	/**运营通知**/
	public static final String APP_NOTICE="http://api.example/interface/do?c=1133";
	/**【商户】需求城市选择**/
	public static final String COMMER_REQUIRE_CHOOSE_CITY="http://api.example/interface/do?c=1134";
	/**【商户】关注设计师和取消**/
	public static final String COMMER_DESIGNER_CY="http://api.example/interface/do?c=1135";
	/**【融云】获取token**/
	public static final String RONG_TOKEN="http://api.example/interface/do?c=1136";
	/**【融云】获取好友通知语**/
	public static final String CHAT_FREND_TIPS_LIST="http://api.example/interface/do?c=1137";
	/**【融云】获取群成员id**/
	public static final String GROUP_MEMBER="http://api.example/interface/do?c=1138";
	/**【我的】设计师状态切换**/
	public static final String COMMER_STATUS="http://api.example/interface/do?c=1139";
	/**【广场】活动列表**/
	public static final String SQU_ACTIVITY_LIST="http://api.example/interface/do?c=1140";
	/**【广场】活动考试列表**/
	public static final String SQU_ACTIVITY_EXAM_LIST="http://api.example/interface/do?c=1141";
	/**【广场】设计师提交作品**/
	public static final String SQU_ACTIVITY_EXAM_EDIT="http://api.example/interface/do?c=1142";
	/**【广场】活动票数排行榜列表**/
	public static final String SQU_ACTIVITY_VOTE_LIST="http://api.example/interface/do?c=1143";
	/**【广场】大众投票**/
	public static final String SQU_ACTIVITY_VOTE_EDIT="http://api.example/interface/do?c=1144";
	/**【广场】活动详情**/
	public static final String SQU_ACTIVITY_DETAIL="http://api.example/interface/do?c=1145";
	/**【广场】参赛作品列表**/
	public static final String SQU_ACTIVITY_WORKS_LIST="http://api.example/interface/do?c=1146";
	/**【广场】提交修改作品**/
	public static final String SQU_ACTIVITY_WORKS_UPDATE="http://api.example/interface/do?c=1147";
	/**【广场】订单列表**/
	public static final String SQU_ORDER_LIST="http://api.example/interface/do?c=1148";
	/**【广场】订单报名**/
	public static final String SQU_ADD_RESULT="http://api.example/interface/do?c=1149";
	/**【广场】订单报名取消**/
	public static final String SQU_ORDER_CANCEL="http://api.example/interface/do?c=1150";
	/**【广场】获取联系方式**/
	public static final String SQU_ORDER_REQUEST="http://api.example/interface/do?c=1151";
	/**【广场】与订单商户私信**/
	public static final String SQU_CONTACT_CUSTOMER="http://api.example/interface/do?c=1152";
	/**【广场】查询报名结果**/
	public static final String SQU_CHECK_RESULT="http://api.example/interface/do?c=1153";
	/**【广场】查询大众投票时间**/
	public static final String SQU_CHECK_TIME="http://api.example/interface/do?c=1154";
	/**【广场】点赞**/
	public static final String SQU_DZ="http://api.example/interface/do?c=1155";
	/**【推送】运营通知详情**/
	public static final String NOTICE_DETAIL="http://api.example/interface/do?c=1156";
}
