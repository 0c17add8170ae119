/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so that Retrofit can generate its
 * implementation. Nearly every method sends a POST whose request object is serialized as the body,
 * and returns an RxJava 3 Observable that emits the parsed response type. The one exception is the
 * form-encoded login overload, which sends phone and password as form fields. Paths have no
 * leading slash, so Retrofit resolves them relative to the base URL of whatever Retrofit instance
 * creates this interface. Returning Observable requires an RxJava 3 call adapter on that instance;
 * with it, nothing is sent until the Observable is subscribed.
 */
package com.evlavik.hsyp.net;

import com.evlavik.common.base.bean.OrderDetailResponseObject;
import com.evlavik.common.base.bean.OrderListResponseObject;
import com.evlavik.common.base.bean.TeamListResponseObject;
import com.evlavik.common.base.bean.VouchersListResponseObject;
import com.evlavik.common.model.request.BaseRequestObject;
import com.evlavik.common.model.request.LoginResponseObject;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.model.response.UserInfoResponseObject;
import com.evlavik.hsyp.bean.request.AddressRequestObject;
import com.evlavik.hsyp.bean.request.BusinessGoodsInfoRequestObject;
import com.evlavik.hsyp.bean.request.BusinessOrderRequestObject;
import com.evlavik.hsyp.bean.request.BusinessRequestObject;
import com.evlavik.hsyp.bean.request.BusinessShopInfoRequestObject;
import com.evlavik.hsyp.bean.request.GoodsListRequestObject;
import com.evlavik.hsyp.bean.request.LiveRequestObject;
import com.evlavik.hsyp.bean.request.LoginRequestObject;
import com.evlavik.hsyp.bean.request.MineRequestObject;
import com.evlavik.hsyp.bean.request.RegisterRequestObject;
import com.evlavik.hsyp.bean.response.AddressResponseObject;
import com.evlavik.hsyp.bean.response.BannerListResponseObject;
import com.evlavik.hsyp.bean.response.CategoryListResponseObject;
import com.evlavik.hsyp.bean.response.CityListResponseObject;
import com.evlavik.hsyp.bean.response.GoodesDetailResponseObject;
import com.evlavik.hsyp.bean.response.GoodsInfoResponseObject;
import com.evlavik.hsyp.bean.response.GoodsListResponseObject;
import com.evlavik.hsyp.bean.response.LiveAccessTokenResponseObject;
import com.evlavik.hsyp.bean.response.LiveListResponseObject;
import com.evlavik.hsyp.bean.response.NoticeListResponseObject;
import com.evlavik.hsyp.bean.response.NoticeNumResponseObject;
import com.evlavik.hsyp.bean.response.NoticeResponseObject;
import com.evlavik.hsyp.bean.response.OrderNoticeResponseObject;
import com.evlavik.hsyp.bean.response.ShopInfoResponseObject;
import com.evlavik.hsyp.bean.response.ShopListResponseObject;
import com.evlavik.hsyp.bean.response.UCBListResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsInfoResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsListResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderHistoryResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderInfoResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderListResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessShopInfoResponseObject;
import com.evlavik.hsyp.bean.response.customer.CustomerCategoryListResponseObject;
import com.evlavik.hsyp.bean.response.customer.PromoteListResponseObject;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Some paths are declared more than once with different response types. api/user/login has a
 * JSON-body form and a form-field form, api/notice/list maps to NoticeResponseObject and
 * NoticeListResponseObject, api/mGoods/list backs both getMyGoodsList and getMoneyHistoryList, and
 * api/memberorder/update backs two methods. The response type of the chosen method decides how the
 * same JSON is parsed. The two goodsList overloads go to different paths, and Java picks between
 * them by the argument's static type: a GoodsListRequestObject goes to api/goods/list, and a
 * LoginRequestObject goes to api/taobao/search.
 */
public interface APIService {

    /**
     * 获取验证码
     *
     * @param requestObject
     * @return
     */
    @POST("api/user/getsmscode")
    Observable<BaseResponseObject> getcode(@Body LoginRequestObject requestObject);

    /**
     * 判断验证码
     *
     * @param requestObject
     * @return
     */
    @POST("api/member/check")
    Observable<BaseResponseObject> memberCheck(@Body LoginRequestObject requestObject);


    /**
     * 用户注册
     *
     * @param requestObject
     * @return
     */
    @POST("api/user/register")
    Observable<BaseResponseObject> register(@Body RegisterRequestObject requestObject);

    /**
     * 用户实名认证
     *
     * @param requestObject
     * @return
     */
    @POST("api/auditrealname/add")
    Observable<BaseResponseObject> auth(@Body RegisterRequestObject requestObject);

    /**
     * 密码登录
     *
     * @param requestObject
     * @return
     */
    @POST("api/user/login")
    Observable<UserInfoResponseObject> login(@Body LoginRequestObject requestObject);

    /**
     * 用户协议
     *
     * @param requestObject
     * @return
     */
    @POST("api/newapply/add")
    Observable<BaseResponseObject> newapply(@Body LoginRequestObject requestObject);


    /**
     * 首页头部轮播滚动
     *
     * @param requestObject
     * @return
     */
    @POST("api/banner/list")
    Observable<BannerListResponseObject> bannerList(@Body LoginRequestObject requestObject);



    /**
     * 省市区
     *
     * @param requestObject
     * @return
     */
    @POST("api/area/getList")
    Observable<CityListResponseObject> getCityList(@Body BaseRequestObject requestObject);

    /**
     * 登录（表单提交）
     *
     * @param phone
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<LoginResponseObject> login(@Field("phone") String phone,
                                          @Field("password") String password);

    /**
     *修改密码
     *
     * @param requestObject
     * @return
     */
    @POST("api/update/password")
    Observable<BaseResponseObject> updatePassword(@Body LoginRequestObject requestObject);

    /**
     *用户信息
     *
     * @param requestObject
     * @return
     */
    @POST("api/user/detail")
    Observable<UserInfoResponseObject> userInfo(@Body LoginRequestObject requestObject);

    /**
     *更多-》个人资料
     *
     * @param requestObject
     * @return
     */
    @POST("api/user/update")
    Observable<UserInfoResponseObject> userUpdate(@Body LoginRequestObject requestObject);

    /**
     *首页--》全球抢购
     *
     * @param requestObject
     * @return
     */
    @POST("api/goods/list")
    Observable<GoodsListResponseObject> goodsList(@Body GoodsListRequestObject requestObject);

    /**
     *全球抢购-》种子选手/普通销售/排卖冠军/今日紫金/升级补单/紫金排单/历史成交   等等
     *
     * @param requestObject
     * @return
     */
    @POST("api/goods/detail")
    Observable<GoodesDetailResponseObject> goodsDetail(@Body GoodsListRequestObject requestObject);

    /**
     *更多-》通讯录-》查询
     *
     * @param requestObject
     * @return
     */
    @POST("api/moneyrecord/checkUser")
    Observable<BaseResponseObject> checkUser(@Body MineRequestObject requestObject);

    /**
     *更多-》通讯录-》添加
     *
     * @param requestObject
     * @return
     */
    @POST("api/moneyrecord/add")
    Observable<BaseResponseObject> moneyRecordAdd(@Body MineRequestObject requestObject);

    /**
     *更多-》通讯录-》列表
     *
     * @param requestObject
     * @return
     */
    @POST("api/moneyrecord/list")
    Observable<UCBListResponseObject> moneyRecordList(@Body MineRequestObject requestObject);

    /**
     *商品委托bottom富文本
     *
     * @param requestObject
     * @return
     */
    @POST("api/category/list")
    Observable<CategoryListResponseObject> categoryList(@Body LoginRequestObject requestObject);

    /**
     *卖-》兑换券列表（我的委托卖出）
     *
     * @param requestObject
     * @return
     */
    @POST("api/mysellorder/list")
    Observable<OrderListResponseObject> mysellorderList(@Body LoginRequestObject requestObject);

    /**
     *订单绑定
     *
     * @param requestObject
     * @return
     */
    @POST("api/mybuyorder/add")
    Observable<BaseResponseObject> mybuyorderAdd(@Body GoodsListRequestObject requestObject);

    /**
     *买-》兑换券列表
     *
     * @param requestObject
     * @return
     */
    @POST("api/mybuyorder/list")
    Observable<OrderListResponseObject> mybuyorderList(@Body LoginRequestObject requestObject);

    /**
     *匹配列表-》完成/上传支付凭证
     *
     * @param requestObject
     * @return
     */
    @POST("api/mybuyorder/update")
    Observable<BaseResponseObject> mybuyorderUpdate(@Body GoodsListRequestObject requestObject);

    /**
     *匹配列表-》卖出详情
     *
     * @param requestObject
     * @return
     */
    @POST("api/order/detail")
    Observable<OrderDetailResponseObject> myoutorderDetail(@Body GoodsListRequestObject requestObject);

    /**
     *匹配列表-》买入详情
     *
     * @param requestObject
     * @return
     */
    @POST("api/mybuyorder/detail")
    Observable<OrderDetailResponseObject> mybuyorderDetail(@Body GoodsListRequestObject requestObject);

    /**
     *我的排队信息
     *
     * @param requestObject
     * @return
     */
    @POST("api/order/list")
    Observable<OrderListResponseObject> myoutorderList(@Body LoginRequestObject requestObject);

    /**
     *取消  已经被取消/预约取消/提前结束排卖
     *
     * @param requestObject
     * @return
     */
    @POST("api/order/update")
    Observable<BaseResponseObject> myoutorderUpdate(@Body GoodsListRequestObject requestObject);

    /**
     *更多--》收件地址
     *
     * @param requestObject
     * @return
     */
    @POST("api/addr/list")
    Observable<AddressResponseObject> addressList(@Body BaseRequestObject requestObject);

    /**
     *更多--》新增收件地址
     *
     * @param requestObject
     * @return
     */
    @POST("api/addr/addOrUpdate")
    Observable<BaseResponseObject> addressEdit(@Body AddressRequestObject requestObject);

    /**
     *通知公告
     *
     * @param requestObject
     * @return
     */
    @POST("api/notice/list")
    Observable<NoticeResponseObject> noticeList(@Body LoginRequestObject requestObject);

    /**
     *通知公告
     *
     * @param requestObject
     * @return
     */
    @POST("api/notice/list")
    Observable<NoticeListResponseObject> noticesList(@Body LoginRequestObject requestObject);
    /**
     *已读未读批量
     *
     * @param requestObject
     * @return
     */
    @POST("api/notice/isread")
    Observable<BaseResponseObject> noticesRead(@Body LoginRequestObject requestObject);

    /**
     *订单通知列表
     *
     * @param requestObject
     * @return
     */
    @POST("api/notice/orderList")
    Observable<OrderNoticeResponseObject> orderNotices(@Body LoginRequestObject requestObject);

    /**
     *订单通知列表和消息公告列表的未读通知数量查询
     *
     * @param requestObject
     * @return
     */

    @POST("api/notice/readCount")
    Observable<NoticeNumResponseObject> readCount(@Body BaseRequestObject requestObject);

    /**
     *申请提现
     *
     * @param requestObject
     * @return
     */
    @POST("api/withdrawal/save")
    Observable<BaseResponseObject> withdrawalSave(@Body BusinessRequestObject requestObject);

    /**
     *团队列表
     *
     * @param requestObject
     * @return
     */
    @POST("api/user/teamList")
    Observable<TeamListResponseObject> teamList(@Body LoginRequestObject requestObject);

    /**
     *优惠券
     *
     * @param requestObject
     * @return
     */
    @POST("api/vouchers/list")
    Observable<VouchersListResponseObject> vouchersList(@Body LoginRequestObject requestObject);

    /**
     *排卖
     *
     * @param requestObject
     * @return
     */
    @POST("api/mybuyorder/sell")
    Observable<OrderListResponseObject> goodsSell(@Body GoodsListRequestObject requestObject);

    /**
     *取消排卖
     *
     * @param requestObject
     * @return
     */
    @POST("api/mybuyorder/cancelsell")
    Observable<OrderListResponseObject> cancelSell(@Body GoodsListRequestObject requestObject);
    //*******************************************************************************************************
    // 淘宝客

    /**
     * 淘宝客-搜索
     *
     * @param requestObject
     * @return
     */
    @POST("api/taobao/search")
    Observable<ShopListResponseObject> goodsList(@Body LoginRequestObject requestObject);
    /**
     * 淘宝客-商品列表
     *
     * @param requestObject
     * @return
     */
    @POST("api/taobao/list")
    Observable<ShopListResponseObject> shopList(@Body LoginRequestObject requestObject);


    /**
     * 淘宝客-商品搜索
     *
     * @param requestObject
     * @return
     */
    @POST("api/taobao/goodsSearch")
    Observable<ShopListResponseObject> goodsSearch(@Body LoginRequestObject requestObject);


    /**
     * 淘宝客-商品详情
     *
     * @param requestObject
     * @return
     */
    @POST("api/taobao/product")
    Observable<GoodsInfoResponseObject> getGoodsDetail(@Body LoginRequestObject requestObject);

    /**
     * 淘宝客-商家详情
     *
     * @param requestObject
     * @return
     */
    @POST("api/taobao/shopDetail")
    Observable<ShopInfoResponseObject> getShopDetail(@Body LoginRequestObject requestObject);
//直播模块接口----------------------------------------------------------------------------------------------------------------------------
    /**
     * 直播列表
     *
     * @param requestObject
     * @return
     */
    @POST("api/zhibo/list")
    Observable<LiveListResponseObject> liveList(@Body LiveRequestObject requestObject);

    /**
     * 直播详情
     *
     * @param requestObject
     * @return
     */
    @POST("api/zhibo/detail")
    Observable<LiveListResponseObject> liveDetail(@Body LiveRequestObject requestObject);

    /**
     * 获取直播access_token
     *
     * @param requestObject
     * @return
     */
    @POST("api/zhibo/getAccess")
    Observable<LiveAccessTokenResponseObject> getLiveAccess(@Body LiveRequestObject requestObject);

//商家模块接口----------------------------------------------------------------------------
    /**
     * 商家客户页面商品分类
     *
     * @param requestObject
     * @return
     */
    @POST("api/mCategory/list")
    Observable<CustomerCategoryListResponseObject> getCategoryList(@Body BusinessRequestObject requestObject);

    /**
     * 商家客户页面标签列表
     *
     * @param requestObject
     * @return
     */
    @POST("api/lable/list")
    Observable<CustomerCategoryListResponseObject> lableList(@Body BaseRequestObject requestObject);

    /**
     * 商家-商品列表
     *
     * @param requestObject
     * @return
     */
    @POST("api/mGoods/list")
    Observable<BusinessGoodsListResponseObject> getMyGoodsList(@Body BusinessRequestObject requestObject);

    /**
     * 商家-交易记录
     *
     * @param requestObject
     * @return
     */
    @POST("api/mGoods/list")
    Observable<BusinessGoodsListResponseObject> getMoneyHistoryList(@Body BusinessRequestObject requestObject);

    /**
     * 商家-我的商品-修改商品状态（上下架）
     *
     * @param requestObject
     * @return
     */
    @POST("api/mGoods/update")
    Observable<BaseResponseObject> myGoodsUpdate(@Body BusinessRequestObject requestObject);

    /**
     * 商家-我的商品-商品详情
     *
     * @param requestObject
     * @return
     */
    @POST("api/mGoods/detail")
    Observable<BusinessGoodsInfoResponseObject> myGoodsDetail(@Body BusinessRequestObject requestObject);

    /**
     * 商家-保存和发布修改商品
     *
     * @param requestObject
     * @return
     */
    @POST("api/mgoods/save")
    Observable<BaseResponseObject> goodsSave(@Body BusinessGoodsInfoRequestObject requestObject);

    /**
     * 商家-保存商家信息
     *
     * @param requestObject
     * @return
     */
    @POST("api/merchants/save")
    Observable<BaseResponseObject> merchantsSave(@Body BusinessShopInfoRequestObject requestObject);

    /**
     * 商家-保存购物车
     *
     * @param requestObject
     * @return
     */
    @POST("api/shopcar/save")
    Observable<BaseResponseObject> shopcarSave(@Body BusinessRequestObject requestObject);

    /**
     * 商家-删除购物车
     *
     * @param requestObject
     * @return
     */
    @POST("api/shopcar/del")
    Observable<BaseResponseObject> shopcarDel(@Body BusinessRequestObject requestObject);

    /**
     * 商家-批量设置购物车数量
     *
     * @param requestObject
     * @return
     */
    @POST("api/shopcar/saveOrUPdate")
    Observable<BaseResponseObject> saveOrUPdate(@Body BusinessRequestObject requestObject);

    /**
     * 商家-提交订单
     *
     * @param requestObject
     * @return
     */
    @POST("api/mOrder/save")
    Observable<BusinessOrderResponseObject> shopOrderSave(@Body BusinessOrderRequestObject requestObject);

    /**
     * 购物车商品列表
     *
     * @param requestObject
     * @return
     */
    @POST("api/shopcar/list")
    Observable<BusinessGoodsListResponseObject> shopcarList(@Body BaseRequestObject requestObject);

    /**
     * 商家-商家详情
     *
     * @param requestObject
     * @return
     */
    @POST("api/merchants/detail")
    Observable<BusinessShopInfoResponseObject> shopInfo(@Body BusinessRequestObject requestObject);


    /**
     * 首页全部营销
     *
     * @param requestObject
     * @return
     */
    @POST("api/promote/list")
    Observable<PromoteListResponseObject> promoteList(@Body BusinessRequestObject requestObject);


    /**
     * 商家-保存营销
     *
     * @param requestObject
     * @return
     */
    @POST("api/promote/save")
    Observable<BaseResponseObject> promoteSave(@Body BusinessRequestObject requestObject);

    /**
     * 商家-更新银行卡信息
     *
     * @param requestObject
     * @return
     */
    @POST("api/merchants/updateBank")
    Observable<BaseResponseObject> updateBank(@Body BusinessRequestObject requestObject);

    /**
     * 商家-兑换
     *
     * @param requestObject
     * @return
     */
    @POST("api/vouchers/save")
    Observable<BaseResponseObject> myOrderDH(@Body BusinessRequestObject requestObject);

    /**
     * 商家-购买历史
     *
     * @param requestObject
     * @return
     */
    @POST("api/memberorder/list")
    Observable<BusinessOrderListResponseObject> memberOrderList(@Body BusinessRequestObject requestObject);

    /**
     * 商家-购买历史详情
     *
     * @param requestObject
     * @return
     */
    @POST("api/memberorder/detail")
    Observable<BusinessOrderInfoResponseObject> memberOrderDetail(@Body BusinessRequestObject requestObject);

    /**
     * 商家-订单核销
     *
     * @param requestObject
     * @return
     */
    @POST("api/memberorder/update")
    Observable<BusinessOrderHistoryResponseObject> memberOrderHistory(@Body BusinessRequestObject requestObject);

    /**
     * 商家-更新订单状态
     *
     * @param requestObject
     * @return
     */
    @POST("api/memberorder/update")
    Observable<BaseResponseObject> memberOrderUpdate(@Body BusinessRequestObject requestObject);
    /**
     * 支付宝商家签名获取支付宝订单
     * @param requestObject
     * @return
     */
    @POST("api/orders/orderParam")
    Observable<BusinessOrderResponseObject> aliPayInfo(@Body BusinessOrderRequestObject requestObject);
}
