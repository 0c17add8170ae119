/*
 * Declares the model-view-presenter contract for the main screens: shop and goods lists, details
 * and search, user info, banners, categories, notices and read counts, cities, applications and
 * identity checks, live rooms and access tokens, vouchers, addresses, the cart and member checks.
 * Model methods return RxJava Observables, and more than half of them take a LoginRequestObject.
 * View.onSuccess takes no argument, so the screen cannot tell from the callback which operation
 * finished.
 */
package com.evlavik.hsyp.contract;

import com.evlavik.common.base.BaseModel;
import com.evlavik.common.base.BasePresent;
import com.evlavik.common.base.BaseView;
import com.evlavik.common.base.bean.VouchersListResponseObject;
import com.evlavik.common.model.request.BaseRequestObject;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.model.response.UserInfoResponseObject;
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

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;

public interface MainContract {

    /**
     * getShopList, getGoodsList and getGoodsSearch all yield ShopListResponseObject, so goods
     * listings and searches share the shop list response shape.
     */
    interface Model extends BaseModel {
        Observable<ShopListResponseObject> getShopList(LoginRequestObject requestObject);
        Observable<ShopInfoResponseObject> getShopDetail(LoginRequestObject requestObject);
        Observable<ShopListResponseObject> getGoodsList(LoginRequestObject requestObject);
        Observable<GoodsInfoResponseObject> getGoodsDetail(LoginRequestObject requestObject);
        Observable<ShopListResponseObject> getGoodsSearch(LoginRequestObject requestObject);
        Observable<UserInfoResponseObject> userInfo(LoginRequestObject requestObject);
        Observable<UserInfoResponseObject> userUpdate(LoginRequestObject requestObject);
        Observable<BannerListResponseObject> bannerList(LoginRequestObject requestObject);
        Observable<CategoryListResponseObject> categoryList(LoginRequestObject requestObject);
        Observable<OrderNoticeResponseObject> orderNotice(LoginRequestObject requestObject);
        /**
         * getCityList, readCount and addressList take the plain BaseRequestObject, not a
         * LoginRequestObject.
         */
        Observable<CityListResponseObject> getCityList(BaseRequestObject requestObject);
        Observable<BaseResponseObject> newapply(LoginRequestObject requestObject);
        Observable<BaseResponseObject> auth(RegisterRequestObject requestObject);
        Observable<LiveListResponseObject> liveList(LiveRequestObject requestObject);
        Observable<NoticeResponseObject> noticeList(LoginRequestObject requestObject);
        Observable<NoticeListResponseObject> noticesList(LoginRequestObject requestObject);
        Observable<NoticeNumResponseObject> readCount(BaseRequestObject requestObject);
        Observable<BaseResponseObject> noticesRead(LoginRequestObject requestObject);

        Observable<LiveAccessTokenResponseObject> getLiveAccess(@Body LiveRequestObject requestObject);
        Observable<VouchersListResponseObject> vouchersList(LoginRequestObject requestObject);
        Observable<LiveListResponseObject> liveDetail(@Body LiveRequestObject requestObject);
        Observable<AddressResponseObject> addressList(BaseRequestObject requestObject);
        Observable<BaseResponseObject> addressEdit(AddressRequestObject requestObject);
        Observable<BusinessGoodsListResponseObject> getTGGoodsList(@Body BusinessRequestObject requestObject);
        Observable<BaseResponseObject> shopcarSave(@Body BusinessRequestObject requestObject);
        Observable<BaseResponseObject> memberCheck(LoginRequestObject requestObject);

    }

    /**
     * Without a flag, a view that has several presenter calls in flight cannot tell which one
     * succeeded.
     */
    interface View extends BaseView {
        void onSuccess();
    }

    interface Presenter extends BasePresent {
        void shopList(int type,String keyword);
        void shopDetail(String shopId,String goodsId);
        void goodList(int type,String keyword,String sort);
        void goodsDetail(String id);
        void getGoodsSearch(int type,String keyword);
        void userInfo();
        void userUpdate();
        void bannerList(int type);
        void categoryList();
        void orderNotice(int type);
        void getCityList();
        void newapply();
        void auth(String phone,String realName,String idCard,String code);
        void liveList(int type,String keyword, String room);
        /**
         * noticeList is overloaded. This form takes one int and the next takes two, so they differ
         * only by arity, and a call with a single int always picks this one.
         */
        void noticeList(int type);
        /**
         * page and pageSize drive a paged notice query. The Model offers both noticeList and
         * noticesList, which return different response types.
         */
        void noticeList(int page,int pageSize);

        /**
         * ryLogin and ryLoginOut have no Model method of the same name, so they call nothing
         * declared in this Model.
         */
        void ryLogin();
        //退录登录
        void ryLoginOut();
        void readCount();
        /**
         * Takes four strings while the Model's getLiveAccess takes one LiveRequestObject, so these
         * values must be carried inside that object.
         */
        void getLiveAccess(String roomId,String imId,String pwd,String token);
        void vouchersList(int type);
        void liveDetail(String roomId);
        void noticeDetail(String id);
        void noticeRead(String id);
        void addressList();
        void addressEdit(AddressRequestObject requestObject);
        /**
         * Uses the same type, keyword and sort trio as goodList, plus categoryId. The matching
         * Model call takes a BusinessRequestObject and answers with
         * BusinessGoodsListResponseObject rather than ShopListResponseObject.
         */
        void getTGGoodsList(int type,String keyword,String sort,String categoryId);
        void shopcarSave(String id);
        void memberCheck(String userName);
    }
}
