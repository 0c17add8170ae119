/*
 * Central table of HTTP endpoint strings, grouped by backend. Each constant is either a full
 * literal string or a relative path appended to one of two base constants, TZ_BASE_URL or
 * SHOP_BASE_URL; callers read them directly and supply request parameters themselves. Several
 * literal constants begin with exactly the same text as a base constant but are not derived from
 * it, so moving a backend means editing the base and each such literal. The class holds nothing
 * beyond these constants.
 */
package com.lzy.okgo;

/**
 * Every field is a compile-time constant, including the concatenations with a base constant, so
 * javac copies the values into each class that reads them; after an edit, every user must be
 * recompiled to see the new value.
 */
public class Urls {
    /*--------------------------花折公共接口--------------------------*/
    public static final String BANBEI = "http://www.shop.example:8087/hsyp_interface/api/app/banbei";
    /**
     * This group is written out in full; its prefix matches TZ_BASE_URL's text, yet changing
     * TZ_BASE_URL leaves these values as they are.
     */
    public static final String FLEA_BANNER = "http://203.0.113.8:8087/hsyp_interface8/api/flea/slider";                                    //跳蚤轮播图
    public static final String SIGN_INDEX = "http://203.0.113.8:8087/hsyp_interface8/api/sign/index";                                      //签到页面
    public static final String SIGN_GOODS_DETAILS = "http://203.0.113.8:8087/hsyp_interface8/api/sign/goods/detail";                        //签到商品详情
    public static final String DICTIONARY = "http://203.0.113.8:8087/hsyp_interface8/api/dicList";                                         //获取字典
    public static final String LABELS = "http://203.0.113.8:8087/hsyp_interface8/api/app/biaoqian";                                          //获取标签
    /*--------------------------花折--------------------------*/
    public static final String GET_AREA_LIST = "http://www.shop.example/hsyp_interface7/api/area/getList";                                  //获取地区列表
    /**
     * Full literals whose prefix equals SHOP_BASE_URL's text but is not built from it, so they
     * must be edited separately if that base moves.
     */
    public static final String GET_SMS_CODE = "http://www.shop.example/hsyp_interface7/api/user/getsmscode";                                //获取验证码
    public static final String CUSTOM_BANNER = "http://www.shop.example/hsyp_interface7/api/banner/list";                                   //自定义轮播图
    public static final String REGISTER = "http://www.shop.example/hsyp_interface7/api/user/register";                                      //注册
    public static final String LOGIN = "http://www.shop.example/hsyp_interface7/api/user/login";                                            //登陆
    /**
     * FORGET_PASSWORD points at update/password, an update path rather than a user/ path like
     * register and login.
     */
    public static final String FORGET_PASSWORD = "http://www.shop.example/hsyp_interface7/api/update/password";                             //修改密码
    public static final String AUDITREALNAME_ADD = "http://www.shop.example/hsyp_interface7/api/auditrealname/add";                         //实名认证
    public static final String USER_UPDATE = "http://www.shop.example/hsyp_interface7/api/user/update";                                     //更新用户信息
    public static final String ADDRESS_LIST = "http://www.shop.example/hsyp_interface7/api/addr/list";                                      //地址列表
    public static final String ADDRESS_ADD_OR_UPDATE = "http://www.shop.example/hsyp_interface7/api/addr/addOrUpdate";                      //增加或更新地址


    /*--------------------------特智接口--------------------------*/
    public static final String OTHER_WEBSITE = "http://www.shop.example/hsyp_interface7/";                                                 //其它网址
    /**
     * Like the sign-in endpoints above, these two repeat TZ_BASE_URL's text instead of
     * concatenating it.
     */
    public static final String CHECK_USER_STATUS = "http://203.0.113.8:8087/hsyp_interface8/api/app/cktoken";                              //检查用户状态
    public static final String CHECK_VERSION = "http://203.0.113.8:8087/hsyp_interface8/api/appversion/checkupdate";                       //版本更新
    /**
     * Base for the derived constants below; it ends with a slash and each appended path starts
     * without one, so joining gives exactly one separator. Example: appending user/detail yields
     * the base text followed directly by user/detail.
     */
    public static final String TZ_BASE_URL = "http://203.0.113.8:8087/hsyp_interface8/api/";                                               //特智接口地址
    /**
     * Same text as TZ_BASE_URL minus its final api/ segment; nothing in this class is built from
     * it.
     */
    public static final String TZ_WEBSITE = "http://203.0.113.8:8087/hsyp_interface8/";                                                    //特智网址
    public static final String USER_DETAILS = TZ_BASE_URL + "user/detail";                                                              //获取用户信息
    public static final String MY_FOLLOWS = TZ_BASE_URL + "flea/myfollows";                                                             //我的关注
    public static final String FLEA_FOLLOW = TZ_BASE_URL + "flea/follow";                                                               //取消/增加关注
    public static final String Flea_DETAILS = TZ_BASE_URL + "flea/user/detail";                                       //二手跳蚤卖家详情
    public static final String FLEA_CATEGORY = TZ_BASE_URL + "flea/category";                                                           //跳蚤分类
    public static final String FLEA_SELLER = TZ_BASE_URL + "flea/seller";                                                               //二手跳蚤卖家
    /**
     * List and detail for flea goods differ only in the last segment, list versus detail; the shop
     * versions use shop/goods/ instead.
     */
    public static final String FLEA_GOODS_LIST = TZ_BASE_URL + "flea/goods/list";                                                       //跳蚤商品列表
    public static final String FLEA_GOODS_DETAIL = TZ_BASE_URL + "flea/goods/detail";                                                   //跳蚤商品详情
    public static final String FLEA_ORDER_ADD = TZ_BASE_URL + "flea/order/add";                                                         //增加跳蚤订单
    /**
     * Although its name lacks flea, this path sits under flea/order like its neighbours; the
     * shop-side counterpart is SHOP_ORDER_ALIPAY.
     */
    public static final String ORDER_ALIPAY = TZ_BASE_URL + "flea/order/alipay";                                                        //购买商品
    public static final String FLEA_ORDER_MY_LIST = TZ_BASE_URL + "flea/order/mylist";                                                  //订单列表
    public static final String FLEA_MY_GOODS_LIST = TZ_BASE_URL + "flea/goods/mylist";                                                  //我的商品列表
    /**
     * Also a flea/order path; the shop-side detail endpoint is SHOP_ORDER_DETAIL.
     */
    public static final String ORDER_DETAIL = TZ_BASE_URL + "flea/order/detail";                                                        //订单详情
    public static final String FLEA_MY_FANS = TZ_BASE_URL + "flea/myfans";                                                              //跳蚤粉丝
    public static final String FLEA_GOODS_ADD = TZ_BASE_URL + "flea/goods/add";                                                         //新增跳蚤商品
    public static final String FLEA_GOODS_EDIT = TZ_BASE_URL + "flea/goods/edit";                                                       //编辑跳蚤商品
    public static final String FLEA_GOODS_DELETE = TZ_BASE_URL + "flea/goods/delete";                                                   //删除跳蚤商品
    /**
     * Taking goods off sale and putting them back use two separate paths, offsale and onsale,
     * mirrored by SHOP_GOODS_OFFSALE and SHOP_GOODS_ONSALE.
     */
    public static final String FLEA_GOODS_OFFSALE = TZ_BASE_URL + "flea/goods/offsale";                                                 //下架跳蚤商品
    public static final String FLEA_GOODS_ONSALE = TZ_BASE_URL + "flea/goods/onsale";                                                   //重新上架跳蚤商品
    public static final String FLEA_GOODS_AUDIT = TZ_BASE_URL + "flea/goods/audit";                                                     //跳蚤商品审核
    /**
     * Flea cash endpoints; the shop backend has its own pair, SHOP_CASH_MY_LIST and SHOP_CASH_ADD,
     * built from SHOP_BASE_URL instead.
     */
    public static final String Cash_LIST = TZ_BASE_URL + "flea/cash/mylist";                                                            //提现记录
    public static final String Cash_add = TZ_BASE_URL + "flea/cash/add";                                                                //增加提现
    public static final String BILL_LIST = TZ_BASE_URL + "flea/bill/mylist";                                                            //账单记录
    /**
     * Paths under liang/ rather than flea/; CHANGE_LIANG further down also points into liang/ but
     * is a full literal.
     */
    public static final String LiangHao_PAGE_LIST = TZ_BASE_URL + "liang/pagelist";                                                            //靓号首页
    public static final String CATE_LIST = TZ_BASE_URL + "liang/catelist";                                                              //靓号分类列表
    /**
     * CANCEL_JINLI's path is JINLI's path plus /cancel, but each is concatenated from TZ_BASE_URL
     * on its own, so changing JINLI's path does not change the cancel path.
     */
    public static final String CANCEL_JINLI = TZ_BASE_URL + "flea/goods/jinli/cancel";
    public static final String JINLI = TZ_BASE_URL + "flea/goods/jinli";
    public static final String LiangHao_FENLEI = TZ_BASE_URL + "liang/cateshowList";                                                    //靓号首页分类
    public static final String LIANG_BUY = TZ_BASE_URL + "liang/buy";                                                                    //靓号购买
    /**
     * Order lifecycle paths under flea/order: complete, delivery, refund and refund/agree; the
     * agree path repeats the refund path text rather than extending ORDER_REFUND.
     */
    public static final String ORDER_COMPLETE = TZ_BASE_URL + "flea/order/complete";                                                      //跳蚤商品确认收货
    public static final String ORDER_DELIVERY = TZ_BASE_URL + "flea/order/delivery";                                                      //跳蚤商品发货
    public static final String ORDER_REFUND = TZ_BASE_URL + "flea/order/refund";                                                          //跳蚤商品退货
    public static final String REFUND_AGREE = TZ_BASE_URL + "flea/order/refund/agree";                                                      //同意跳蚤商品退货
    /**
     * Unlike the rest, this points at an html page, uses a prefix no other constant shares, and
     * ends with an empty userid query parameter, so callers must append the user id directly to
     * the string.
     */
    public static final String LUCKY_TURN = "http://203.0.113.232:8085/turntable6/index.html?userid=";                                            //幸运转盘
    /**
     * From here to BUY_SIGN_GOODS_ALIPAY the values are full literals again, with TZ_BASE_URL's
     * text as their prefix but not derived from it.
     */
    public static final String GET_SIGN_GIFT = "http://203.0.113.8:8087/hsyp_interface8/api/sign/getgift";                                        //签到领取
    public static final String SIGNIN = "http://203.0.113.8:8087/hsyp_interface8/api/sign/signin";                                                    //签到
    /**
     * GOODS_LIST is the sign-in goods list under sign/goods/list, not the flea or shop goods
     * lists.
     */
    public static final String GOODS_LIST = "http://203.0.113.8:8087/hsyp_interface8/api/sign/goods/list";                                    //签到商品列表
    public static final String CHANGE_LIANG = "http://203.0.113.8:8087/hsyp_interface8/api/liang/list";                                    //靓号列表
    /**
     * Ordering and paying for sign-in products use separate paths, sign/order/add here and
     * sign/alipay on the next line.
     */
    public static final String BUY_SIGN_GOODS = "http://203.0.113.8:8087/hsyp_interface8/api/sign/order/add";                                    //购买签到产品
    public static final String BUY_SIGN_GOODS_ALIPAY = "http://203.0.113.8:8087/hsyp_interface8/api/sign/alipay";                         //签到产品支付

    /*--------------------------花折商城接口--------------------------*/
    public static final String SHOP_BASE_URL = "http://www.shop.example/hsyp_interface7/api/";                                             //商城接口地址
    /**
     * Shop endpoints built by appending a shop/ path to SHOP_BASE_URL, which, like TZ_BASE_URL,
     * ends with a slash.
     */
    public static final String SHOP_INFO = SHOP_BASE_URL + "shop/info";                                                                 //商铺信息
    public static final String SHOP_GET = SHOP_BASE_URL + "shop/get";                                                                 //我的商铺
    public static final String SHOP_MY_GOODS_LIST = SHOP_BASE_URL + "shop/goods/mylist";                                                                 //我的商品列表
    /**
     * Registering and editing a shop use separate paths, shop/add and shop/edit.
     */
    public static final String SHOP_ADD = SHOP_BASE_URL + "shop/add";                                                                 //注册商铺
    public static final String SHOP_EDIT = SHOP_BASE_URL + "shop/edit";                                                                 //修改商铺
    public static final String SHOP_CATEGORY = SHOP_BASE_URL + "shop/category";                                                         //商品类别
    /**
     * SHOP_FOLLOW and SHOP_MYFANS mirror FLEA_FOLLOW and FLEA_MY_FANS for the shop backend.
     */
    public static final String SHOP_FOLLOW = SHOP_BASE_URL + "shop/follow";                                                             //关注商铺
    public static final String SHOP_MYFANS = SHOP_BASE_URL + "shop/myfans";                                                             //我的粉丝
    public static final String SHOP_GOODS_LIST = SHOP_BASE_URL + "shop/goods/list";                                                     //商铺商品列表
    public static final String SHOP_GOODS_DETAIL = SHOP_BASE_URL + "shop/goods/detail";                                                 //商铺商品详情
    public static final String SHOP_GOODS_ADD = SHOP_BASE_URL + "shop/goods/add";                                                       //新增商铺商品
    public static final String SHOP_GOODS_EDIT = SHOP_BASE_URL + "shop/goods/edit";                                                     //编辑商铺商品
    public static final String SHOP_GOODS_DELETE = SHOP_BASE_URL + "shop/goods/delete";                                                 //删除商铺商品
    public static final String SHOP_GOODS_OFFSALE = SHOP_BASE_URL + "shop/goods/offsale";                                               //下架商铺商品
    public static final String SHOP_GOODS_ONSALE = SHOP_BASE_URL + "shop/goods/onsale";                                                 //重新上架商铺商品
    /**
     * Same goods lifecycle as the flea group: add, edit, delete, offsale, onsale and audit each
     * have their own path.
     */
    public static final String SHOP_GOODS_AUDIT = SHOP_BASE_URL + "shop/goods/audit";                                                   //商铺商品审核
    public static final String SHOP_CASH_MY_LIST = SHOP_BASE_URL + "shop/cash/mylist";                                                  //提现记录
    public static final String SHOP_CASH_ADD = SHOP_BASE_URL + "shop/cash/add";                                                         //增加提现
    public static final String SHOP_BILL_LIST = SHOP_BASE_URL + "shop/bill/mylist";                                                     //账单记录
    /**
     * SHOP_USER_DETAIL lives under shop/user/detail on the shop backend; USER_DETAILS above is
     * user/detail on TZ_BASE_URL.
     */
    public static final String SHOP_USER_DETAIL = SHOP_BASE_URL + "shop/user/detail";                                                   //用户信息
    public static final String SHOP_ORDER_MY_LIST = SHOP_BASE_URL + "shop/order/mylist";                                                //订单列表
    public static final String SHOP_ORDER_DELIVERY = SHOP_BASE_URL + "shop/order/delivery";                                             //订单发货
    public static final String SHOP_ORDER_DETAIL = SHOP_BASE_URL + "shop/order/detail";                                                 //订单详情
    public static final String SHOP_ORC = SHOP_BASE_URL + "shop/orc";                                                                 //identity
    /**
     * Placing a shop order and paying for it use separate paths, shop/order/add and
     * shop/order/alipay, matching FLEA_ORDER_ADD and ORDER_ALIPAY.
     */
    public static final String SHOP_ORDER_ADD = SHOP_BASE_URL + "shop/order/add";                                                                 //下单
    public static final String SHOP_ORDER_ALIPAY = SHOP_BASE_URL + "shop/order/alipay";                                                                 //订单支付


}
