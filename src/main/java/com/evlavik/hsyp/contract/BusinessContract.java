/*
 * Declares the model-view-presenter contract for the business screens: shop and goods saving,
 * categories, goods listings, cart, orders and payment info, promotions, bank details, withdrawals
 * and money history. The Model side takes request wrapper objects and returns RxJava Observables
 * of typed responses. The Presenter side takes plain values or param objects and returns void. A
 * result can therefore reach the screen only through View.onSuccess, whose integer flag is the
 * only signal of which operation finished.
 */
package com.evlavik.hsyp.contract;

import com.evlavik.common.base.BaseModel;
import com.evlavik.common.base.BasePresent;
import com.evlavik.common.base.BaseView;
import com.evlavik.common.model.request.BaseRequestObject;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.model.response.UserInfoResponseObject;
import com.evlavik.hsyp.bean.request.BusinessGoodsInfoRequestObject;
import com.evlavik.hsyp.bean.request.BusinessGoodsInfoRequestParam;
import com.evlavik.hsyp.bean.request.BusinessOrderRequestObject;
import com.evlavik.hsyp.bean.request.BusinessOrderRequestParam;
import com.evlavik.hsyp.bean.request.BusinessRequestObject;
import com.evlavik.hsyp.bean.request.BusinessRequestParam;
import com.evlavik.hsyp.bean.request.BusinessShopInfoRequestObject;
import com.evlavik.hsyp.bean.request.BusinessShopInfoRequestParam;
import com.evlavik.hsyp.bean.request.LoginRequestObject;
import com.evlavik.hsyp.bean.response.AddressResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsInfoResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsListResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessShopInfoResponseObject;
import com.evlavik.hsyp.bean.response.customer.CustomerCategoryListResponseObject;
import com.evlavik.hsyp.bean.response.customer.PromoteListResponseObject;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;

public interface BusinessContract  {

    /**
     * Each method turns one request object into an Observable of one response type. lableList,
     * shopcarList and addressList take the plain BaseRequestObject instead of
     * BusinessRequestObject, so their callers can supply only what the base type holds.
     */
    interface Model extends BaseModel {
        Observable<UserInfoResponseObject> userInfo(LoginRequestObject requestObject);
        Observable<CustomerCategoryListResponseObject> lableList(@Body BaseRequestObject requestObject);
        Observable<BaseResponseObject> merchantsSave(@Body BusinessShopInfoRequestObject requestObject);
        Observable<BaseResponseObject> goodsSave(@Body BusinessGoodsInfoRequestObject requestObject);
        Observable<CustomerCategoryListResponseObject> getCategoryList(@Body BusinessRequestObject requestObject);
        Observable<BusinessGoodsListResponseObject> getMyGoodsList(@Body BusinessRequestObject requestObject);
        Observable<BaseResponseObject> myGoodsUpdate(@Body BusinessRequestObject requestObject);
        Observable<BusinessGoodsInfoResponseObject> myGoodsDetail(@Body BusinessRequestObject requestObject);
        Observable<BusinessGoodsListResponseObject> shopcarList(@Body BaseRequestObject requestObject);
        Observable<BaseResponseObject> shopcarSave(@Body BusinessRequestObject requestObject);
        Observable<BaseResponseObject> shopcarDel(@Body BusinessRequestObject requestObject);
        Observable<BusinessShopInfoResponseObject> shopInfo(@Body BusinessRequestObject requestObject);
        Observable<BusinessOrderResponseObject> shopOrderSave(@Body BusinessOrderRequestObject requestObject);
        Observable<AddressResponseObject> addressList(BaseRequestObject requestObject);
        Observable<BusinessOrderResponseObject> aliPayInfo(@Body BusinessOrderRequestObject requestObject);
        Observable<BaseResponseObject> promoteSave(@Body BusinessRequestObject requestObject);
        Observable<BaseResponseObject> updateBank(@Body BusinessRequestObject requestObject);
        Observable<PromoteListResponseObject> promoteList(@Body BusinessRequestObject requestObject);
        Observable<BaseResponseObject> withdrawalSave(@Body BusinessRequestObject requestObject);
        Observable<BaseResponseObject> saveOrUPdate(@Body BusinessRequestObject requestObject);
        Observable<BusinessGoodsListResponseObject> getMoneyHistoryList(@Body BusinessRequestObject requestObject);

    }
    /**
     * A single callback serves every Presenter method, so presenter and view must agree on which
     * flag value stands for which call.
     */
    interface View extends BaseView{
        void onSuccess(int flag);
    }
    /**
     * Methods take raw ids, type codes, keywords or param objects rather than the Model's request
     * types, so building the request is left to the implementing presenter.
     */
    interface Presenter extends BasePresent{
        void userInfo();
        void lableList();
        void merchantsSave(BusinessShopInfoRequestParam requestParam);
        void goodsSave(BusinessGoodsInfoRequestParam requestParam);
        void getCategoryList(int type);
        void getMyGoodsList(int type,String status,String categoryId,String keyword);
        void myGoodsUpdate(String id,String categoryId);
        void myGoodsDetail(String id);
        void shopcarList();
        void shopcarSave(String id);
        void shopcarDel(String id);
        /**
         * shopOrderSave and aliPayInfo take the same BusinessOrderRequestParam. Their Model
         * counterparts both return BusinessOrderResponseObject, so one param object can feed
         * either call.
         */
        void shopOrderSave(BusinessOrderRequestParam orderParam);
        void addressList();
        void aliPayInfo(BusinessOrderRequestParam orderParam);
        void shopInfo(String id);
        void promoteSave(BusinessRequestParam requestParam);
        void updateBank(BusinessRequestParam requestParam);
        void promoteList(int type,String keyword);
        /**
         * amount arrives as a String, so any numeric parsing or validation belongs to the
         * implementation.
         */
        void withdrawalSave(String withdrawalId,String amount);
        void saveOrUPdate(String id, int type);
        void getMoneyHistoryList(int type, String keyword);
    }
}
