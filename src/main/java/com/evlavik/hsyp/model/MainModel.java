/*
 * Exposes the main-screen server calls for MainContract as RxJava Observables: banners,
 * categories, notices, user info, vouchers, addresses, cities, shops and goods, live streams and
 * cart saving. Each method gets a service proxy from RetrofitFactory for the shared base URL and
 * calls one endpoint with the caller's request object. The reply is mapped by a ServerResponseFunc
 * bound to the expected response class, and errors pass through ErrorInterceptorFunc. The model
 * keeps no fields, so calls carry no state between each other, and subscription and threading stay
 * with the caller. The base URL is repeated as a literal in each method, so changing it means
 * editing every one.
 */
package com.evlavik.hsyp.model;

import com.evlavik.common.base.BaseApp;
import com.evlavik.common.base.bean.VouchersListResponseObject;
import com.evlavik.common.model.ApiService;
import com.evlavik.common.model.request.AppDicInfoParam;
import com.evlavik.common.model.request.AppDicInfoRequestObject;
import com.evlavik.common.model.request.BaseRequestObject;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.model.response.DataIndexResponseObject;
import com.evlavik.common.model.response.UserInfoResponseObject;
import com.evlavik.common.utils.http.retrofit.RetrofitFactory;
import com.evlavik.common.utils.http.retrofit.function.ErrorInterceptorFunc;
import com.evlavik.common.utils.http.retrofit.function.ServerResponseFunc;
import com.evlavik.hsyp.bean.request.AddressRequestObject;
import com.evlavik.hsyp.bean.request.BusinessRequestObject;
import com.evlavik.hsyp.bean.request.LiveRequestObject;
import com.evlavik.hsyp.bean.request.LoginRequestObject;
import com.evlavik.hsyp.bean.request.RegisterRequestObject;
import com.evlavik.hsyp.bean.response.AddressResponseObject;
import com.evlavik.hsyp.bean.response.BannerListResponseObject;
import com.evlavik.hsyp.bean.response.CategoryListResponseObject;
import com.evlavik.hsyp.bean.response.CityListResponseObject;
import com.evlavik.hsyp.bean.response.GoodsInfoResponseObject;
import com.evlavik.hsyp.bean.response.LiveAccessTokenResponseObject;
import com.evlavik.hsyp.bean.response.LiveListResponseObject;
import com.evlavik.hsyp.bean.response.NoticeListResponseObject;
import com.evlavik.hsyp.bean.response.NoticeNumResponseObject;
import com.evlavik.hsyp.bean.response.NoticeResponseObject;
import com.evlavik.hsyp.bean.response.OrderNoticeResponseObject;
import com.evlavik.hsyp.bean.response.ShopInfoResponseObject;
import com.evlavik.hsyp.bean.response.ShopListResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsListResponseObject;
import com.evlavik.hsyp.contract.MainContract;
import com.evlavik.hsyp.net.APIService;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;

public class MainModel implements MainContract.Model {

    /**
     * LoginRequestObject is passed to many unrelated endpoints in this class; the caller fills in
     * the fields each endpoint needs before handing it over.
     */
    @Override
    public Observable<BannerListResponseObject> bannerList(LoginRequestObject object) {
        // Because onErrorResumeNext follows map, a failure inside ServerResponseFunc's conversion
        // also goes through ErrorInterceptorFunc, the same path as a transport error.
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .bannerList(object)
                .map(new ServerResponseFunc<BannerListResponseObject>(BannerListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<BannerListResponseObject>());
    }

    @Override
    public Observable<CategoryListResponseObject> categoryList(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .categoryList(object)
                .map(new ServerResponseFunc<CategoryListResponseObject>(CategoryListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<CategoryListResponseObject>());
    }

    /**
     * noticeList and noticesList call two different endpoints and decode into different types,
     * NoticeResponseObject here and NoticeListResponseObject below, so the two results are not
     * interchangeable.
     */
    @Override
    public Observable<NoticeResponseObject> noticeList(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .noticeList(object)
                .map(new ServerResponseFunc<NoticeResponseObject>(NoticeResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<NoticeResponseObject>());
    }

    @Override
    public Observable<NoticeListResponseObject> noticesList(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .noticesList(object)
                .map(new ServerResponseFunc<NoticeListResponseObject>(NoticeListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<NoticeListResponseObject>());
    }

    /**
     * The method name is singular but the endpoint called is orderNotices; the reply is decoded as
     * OrderNoticeResponseObject.
     */
    @Override
    public Observable<OrderNoticeResponseObject> orderNotice(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .orderNotices(object)
                .map(new ServerResponseFunc<OrderNoticeResponseObject>(OrderNoticeResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<OrderNoticeResponseObject>());
    }

    /**
     * Calls noticesRead and keeps only the base status, so no notice data comes back to the
     * caller.
     */
    @Override
    public Observable<BaseResponseObject> noticesRead(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .noticesRead(object)
                .map(new ServerResponseFunc<BaseResponseObject>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<BaseResponseObject>());
    }

    /**
     * auth takes a RegisterRequestObject rather than a LoginRequestObject, so the caller must
     * build the registration request type for it.
     */
    @Override
    public Observable<BaseResponseObject> auth(RegisterRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .auth(object)
                .map(new ServerResponseFunc<BaseResponseObject>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<BaseResponseObject>());
    }



    /**
     * userInfo and userUpdate both decode into UserInfoResponseObject, so a subscriber can handle
     * the two results the same way.
     */
    @Override
    public Observable<UserInfoResponseObject> userInfo(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .userInfo(object)
                .map(new ServerResponseFunc<UserInfoResponseObject>(UserInfoResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<UserInfoResponseObject>());
    }

    @Override
    public Observable<UserInfoResponseObject> userUpdate(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .userUpdate(object)
                .map(new ServerResponseFunc<UserInfoResponseObject>(UserInfoResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<UserInfoResponseObject>());
    }

    /**
     * VouchersListResponseObject comes from the common base.bean package rather than this app's
     * response beans, so its shape is defined in the shared module.
     */
    @Override
    public Observable<VouchersListResponseObject> vouchersList(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .vouchersList(object)
                .map(new ServerResponseFunc<VouchersListResponseObject>(VouchersListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<VouchersListResponseObject>());
    }

    /**
     * newapply returns only the base status in BaseResponseObject; no other data is decoded.
     */
    @Override
    public Observable<BaseResponseObject> newapply(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .newapply(object)
                .map(new ServerResponseFunc<BaseResponseObject>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<BaseResponseObject>());
    }


    /**
     * Same dictionary request as in LoginModel: the param is filled from BaseApp.getDataParam() at
     * call time and sent through the common ApiService, not the app's APIService.
     */
    @Override
    public Observable<DataIndexResponseObject> appDicInfo() {
        AppDicInfoRequestObject object = new AppDicInfoRequestObject();
        AppDicInfoParam param = new AppDicInfoParam();
        param.setRequestType(BaseApp.getDataParam());
        object.setParam(param);
        return RetrofitFactory.create("https://api.shop.example/interface/", ApiService.class)
                .requestDicDataIndex(object)
                .map(new ServerResponseFunc<DataIndexResponseObject>(DataIndexResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    /**
     * memberCheck's outcome is carried only by BaseResponseObject; no member data is decoded.
     */
    @Override
    public Observable<BaseResponseObject> memberCheck(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .memberCheck(object)
                .map(new ServerResponseFunc<BaseResponseObject>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<BaseResponseObject>());
    }

    /**
     * addressList, getCityList and readCount take the generic BaseRequestObject, so this signature
     * asks for no app-specific request fields.
     */
    @Override
    public Observable<AddressResponseObject> addressList(BaseRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .addressList(object)
                .map(new ServerResponseFunc<AddressResponseObject>(AddressResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<AddressResponseObject>());
    }

    /**
     * Edits go in through AddressRequestObject, but no address data comes back, only a base
     * status.
     */
    @Override
    public Observable<BaseResponseObject> addressEdit(AddressRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .addressEdit(object)
                .map(new ServerResponseFunc<BaseResponseObject>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<BaseResponseObject>());
    }

    /**
     * City data is decoded into CityListResponseObject from the same generic request type as
     * addressList.
     */
    @Override
    public Observable<CityListResponseObject> getCityList(BaseRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .getCityList(object)
                .map(new ServerResponseFunc<CityListResponseObject>(CityListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<CityListResponseObject>());
    }

    /**
     * The method name differs from the endpoint: getShopList calls shopList.
     */
    @Override
    public Observable<ShopListResponseObject> getShopList(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .shopList(object)
                .map(new ServerResponseFunc<ShopListResponseObject>(ShopListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<ShopListResponseObject>());
    }

    /**
     * The goods detail reply is decoded as GoodsInfoResponseObject.
     */
    @Override
    public Observable<GoodsInfoResponseObject> getGoodsDetail(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .getGoodsDetail(object)
                .map(new ServerResponseFunc<GoodsInfoResponseObject>(GoodsInfoResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<GoodsInfoResponseObject>());
    }


    /**
     * The shop detail reply is decoded as ShopInfoResponseObject, separate from the list type used
     * by getShopList.
     */
    @Override
    public Observable<ShopInfoResponseObject> getShopDetail(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .getShopDetail(object)
                .map(new ServerResponseFunc<ShopInfoResponseObject>(ShopInfoResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<ShopInfoResponseObject>());
    }

    /**
     * getGoodsList calls goodsList but decodes into ShopListResponseObject, the same type
     * getShopList returns, so that class must fit both replies.
     */
    @Override
    public Observable<ShopListResponseObject> getGoodsList(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .goodsList(object)
                .map(new ServerResponseFunc<ShopListResponseObject>(ShopListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<ShopListResponseObject>());
    }

    /**
     * getGoodsSearch also decodes into ShopListResponseObject, so changing that class affects shop
     * list, goods list and goods search at once.
     */
    @Override
    public Observable<ShopListResponseObject> getGoodsSearch(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .goodsSearch(object)
                .map(new ServerResponseFunc<ShopListResponseObject>(ShopListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<ShopListResponseObject>());
    }

    /**
     * readCount decodes the reply into NoticeNumResponseObject.
     */
    @Override
    public Observable<NoticeNumResponseObject> readCount(BaseRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .readCount(object)
                .map(new ServerResponseFunc<NoticeNumResponseObject>(NoticeNumResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<NoticeNumResponseObject>());
    }

    /**
     * The live calls take LiveRequestObject; liveList and liveDetail both decode into
     * LiveListResponseObject, so a detail reply is read with the list type.
     */
    @Override
    public Observable<LiveListResponseObject> liveList(LiveRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .liveList(object)
                .map(new ServerResponseFunc<LiveListResponseObject>(LiveListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<LiveListResponseObject>());
    }

    @Override
    public Observable<LiveListResponseObject> liveDetail(@Body LiveRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .liveDetail(object)
                .map(new ServerResponseFunc<LiveListResponseObject>(LiveListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<LiveListResponseObject>());
    }

    @Override
    public Observable<LiveAccessTokenResponseObject> getLiveAccess(@Body LiveRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .getLiveAccess(object)
                .map(new ServerResponseFunc<LiveAccessTokenResponseObject>(LiveAccessTokenResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<LiveAccessTokenResponseObject>());
    }
    /**
     * getTGGoodsList sends a BusinessRequestObject to the getMyGoodsList endpoint and decodes
     * BusinessGoodsListResponseObject from the customer response package.
     */
    @Override
    public Observable<BusinessGoodsListResponseObject> getTGGoodsList(BusinessRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .getMyGoodsList(object)
                .map(new ServerResponseFunc<BusinessGoodsListResponseObject>(BusinessGoodsListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<BusinessGoodsListResponseObject>());
    }

    /**
     * shopcarSave uses the same BusinessRequestObject type as getTGGoodsList and returns only the
     * base status.
     */
    @Override
    public Observable<BaseResponseObject> shopcarSave(BusinessRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .shopcarSave(object)
                .map(new ServerResponseFunc<BaseResponseObject>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<BaseResponseObject>());
    }
}
