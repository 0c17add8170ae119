/*
 * Implements the business contract's model layer by turning each call into an RxJava Observable
 * over a Retrofit service obtained from RetrofitFactory with the same base address. Every method
 * except appDicInfo forwards a request object built by the caller, while appDicInfo builds its
 * own. Each pipeline runs the raw reply through a ServerResponseFunc bound to the expected
 * response class, then hands any error to an ErrorInterceptorFunc. Subscribers therefore receive
 * either the typed result or whatever that interceptor resumes with.
 */
package com.evlavik.hsyp.model;

import com.evlavik.common.base.BaseApp;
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
import com.evlavik.hsyp.bean.request.BusinessGoodsInfoRequestObject;
import com.evlavik.hsyp.bean.request.BusinessOrderRequestObject;
import com.evlavik.hsyp.bean.request.BusinessRequestObject;
import com.evlavik.hsyp.bean.request.BusinessShopInfoRequestObject;
import com.evlavik.hsyp.bean.request.LoginRequestObject;
import com.evlavik.hsyp.bean.response.AddressResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsInfoResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsListResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessShopInfoResponseObject;
import com.evlavik.hsyp.bean.response.customer.CustomerCategoryListResponseObject;
import com.evlavik.hsyp.bean.response.customer.PromoteListResponseObject;
import com.evlavik.hsyp.contract.BusinessContract;
import com.evlavik.hsyp.net.APIService;

import io.reactivex.rxjava3.core.Observable;

/**
 * Holds no fields and calls RetrofitFactory.create inside each method instead of keeping a service
 * reference, so one instance can be shared and its methods called in any order.
 */
public class BusinessModel implements BusinessContract.Model {



    @Override
    public Observable<CustomerCategoryListResponseObject> getCategoryList(BusinessRequestObject requestParam) {
        // The order of the two operators matters: map runs first, so an exception thrown while
        // ServerResponseFunc converts the reply is an upstream error for onErrorResumeNext. The
        // ErrorInterceptorFunc then receives it together with network errors. Putting
        // onErrorResumeNext before map would let conversion failures reach subscribers directly.
        // Every other method in this class repeats this chain.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .getCategoryList(requestParam)
                .map(new ServerResponseFunc<>(CustomerCategoryListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<UserInfoResponseObject> userInfo(LoginRequestObject requestParam) {
        // Unlike the rest of this class it takes a LoginRequestObject, and it parses the reply
        // into the shared UserInfoResponseObject from the common module.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",APIService.class)
                .userInfo(requestParam)
                .map(new ServerResponseFunc<>(UserInfoResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BaseResponseObject> merchantsSave(BusinessShopInfoRequestObject requestParam) {
        // The shop save sends the dedicated BusinessShopInfoRequestObject, but the reply is parsed
        // only as a plain BaseResponseObject, so no shop-specific response class is involved.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .merchantsSave(requestParam)
                .map(new ServerResponseFunc<>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    /**
     * 获取商家商铺信息
     * @param requestParam   {@link  BusinessRequestObject }
     * @return {@link BusinessShopInfoResponseObject}
     */
    @Override
    public Observable<BusinessShopInfoResponseObject> shopInfo(BusinessRequestObject requestParam) {
        // Reading the shop uses the generic BusinessRequestObject, whereas saving it through
        // merchantsSave needs the dedicated BusinessShopInfoRequestObject.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .shopInfo(requestParam)
                .map(new ServerResponseFunc<>(BusinessShopInfoResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }


    @Override
    public Observable<BaseResponseObject> goodsSave(BusinessGoodsInfoRequestObject requestParam) {
        // goodsSave likewise takes its own BusinessGoodsInfoRequestObject, while later goods calls
        // such as myGoodsUpdate send the generic BusinessRequestObject.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .goodsSave(requestParam)
                .map(new ServerResponseFunc<>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BusinessGoodsListResponseObject> getMyGoodsList(BusinessRequestObject requestParam) {
        // In every method here the class given to ServerResponseFunc matches the Observable's type
        // parameter. Keep the two in step when changing a response type, because the class is
        // passed to ServerResponseFunc separately from the declared return type.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .getMyGoodsList(requestParam)
                .map(new ServerResponseFunc<>(BusinessGoodsListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BusinessGoodsInfoResponseObject> myGoodsDetail(BusinessRequestObject requestParam) {
        // The detail and the list for the same goods use different response classes:
        // BusinessGoodsInfoResponseObject here, and BusinessGoodsListResponseObject in
        // getMyGoodsList.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .myGoodsDetail(requestParam)
                .map(new ServerResponseFunc<>(BusinessGoodsInfoResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BaseResponseObject> myGoodsUpdate(BusinessRequestObject requestParam) {
        // This update and the promotion and cart writes below expect only BaseResponseObject, so
        // callers get no payload beyond that base type.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .myGoodsUpdate(requestParam)
                .map(new ServerResponseFunc<>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BaseResponseObject> promoteSave(BusinessRequestObject requestParam) {
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .promoteSave(requestParam)
                .map(new ServerResponseFunc<>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<PromoteListResponseObject> promoteList(BusinessRequestObject requestParam) {
        // promoteList is the one read among the promotion calls and parses into
        // PromoteListResponseObject.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .promoteList(requestParam)
                .map(new ServerResponseFunc<>(PromoteListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<CustomerCategoryListResponseObject> lableList(BaseRequestObject requestParam) {
        // lableList accepts the base BaseRequestObject and reuses
        // CustomerCategoryListResponseObject, the same response class as getCategoryList, so both
        // produce the same result type.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .lableList(requestParam)
                .map(new ServerResponseFunc<>(CustomerCategoryListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BaseResponseObject> shopcarSave(BusinessRequestObject requestParam) {
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .shopcarSave(requestParam)
                .map(new ServerResponseFunc<>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BaseResponseObject> saveOrUPdate(BusinessRequestObject requestParam) {
        // The name saveOrUPdate is called exactly as written on APIService and overrides the same
        // name in BusinessContract.Model, so renaming it means changing all three places together.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .saveOrUPdate(requestParam)
                .map(new ServerResponseFunc<>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BusinessGoodsListResponseObject> shopcarList(BaseRequestObject requestParam) {
        // The cart list takes BaseRequestObject rather than BusinessRequestObject, and shares
        // BusinessGoodsListResponseObject with getMyGoodsList and getMoneyHistoryList.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .shopcarList(requestParam)
                .map(new ServerResponseFunc<>(BusinessGoodsListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BaseResponseObject> shopcarDel(BusinessRequestObject requestParam) {
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .shopcarDel(requestParam)
                .map(new ServerResponseFunc<>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<DataIndexResponseObject> appDicInfo() {
        // This is the only method that builds its own request: the AppDicInfoParam takes its
        // request type from BaseApp.getDataParam() at call time and is wrapped in an
        // AppDicInfoRequestObject, so callers pass nothing.
        AppDicInfoRequestObject requestParam = new AppDicInfoRequestObject();
        AppDicInfoParam param = new AppDicInfoParam();
        param.setRequestType(BaseApp.getDataParam());
        requestParam.setParam(param);
        // This call goes through the common ApiService and its requestDicDataIndex endpoint
        // instead of the app's APIService; GoodsModel repeats the same body.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                ApiService.class)
                .requestDicDataIndex(requestParam)
                .map(new ServerResponseFunc<>(DataIndexResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<AddressResponseObject> addressList(BaseRequestObject requestParam) {
        // addressList takes BaseRequestObject and parses into AddressResponseObject.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .addressList(requestParam)
                .map(new ServerResponseFunc<>(AddressResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BusinessOrderResponseObject> shopOrderSave(BusinessOrderRequestObject requestParam) {
        // Order saving and the aliPayInfo call both send a BusinessOrderRequestObject and parse
        // into BusinessOrderResponseObject; GoodsModel has an identical aliPayInfo.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .shopOrderSave(requestParam)
                .map(new ServerResponseFunc<>(BusinessOrderResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BusinessOrderResponseObject> aliPayInfo(BusinessOrderRequestObject requestParam) {
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .aliPayInfo(requestParam)
                .map(new ServerResponseFunc<>(BusinessOrderResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BaseResponseObject> withdrawalSave(BusinessRequestObject requestParam) {
        // withdrawalSave and updateBank both return only BaseResponseObject.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .withdrawalSave(requestParam)
                .map(new ServerResponseFunc<>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BaseResponseObject> updateBank(BusinessRequestObject requestParam) {
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .updateBank(requestParam)
                .map(new ServerResponseFunc<>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BusinessGoodsListResponseObject> getMoneyHistoryList(BusinessRequestObject requestParam) {
        // The money history reply is parsed into BusinessGoodsListResponseObject, the same class
        // used for the goods and cart lists, so its fields are read through that type.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .getMoneyHistoryList(requestParam)
                .map(new ServerResponseFunc<>(BusinessGoodsListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

}
