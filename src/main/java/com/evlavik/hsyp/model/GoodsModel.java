/*
 * Implements the goods contract's model layer. Each method turns a request into an RxJava
 * Observable over a Retrofit service from RetrofitFactory, converts the reply with a
 * ServerResponseFunc bound to the expected response class, and passes errors to an
 * ErrorInterceptorFunc through onErrorResumeNext. Most methods forward a request object built by
 * the caller. goodsDetail assembles its request from an id and an int, and appDicInfo builds its
 * own request from BaseApp. The class holds no fields, so calls share no state and need no
 * particular order.
 */
package com.evlavik.hsyp.model;

import com.evlavik.common.base.BaseApp;
import com.evlavik.common.base.bean.OrderDetailResponseObject;
import com.evlavik.common.base.bean.OrderListResponseObject;
import com.evlavik.common.model.ApiService;
import com.evlavik.common.model.request.AppDicInfoParam;
import com.evlavik.common.model.request.AppDicInfoRequestObject;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.model.response.DataIndexResponseObject;
import com.evlavik.common.utils.http.retrofit.RetrofitFactory;
import com.evlavik.common.utils.http.retrofit.function.ErrorInterceptorFunc;
import com.evlavik.common.utils.http.retrofit.function.ServerResponseFunc;
import com.evlavik.hsyp.bean.request.BusinessOrderRequestObject;
import com.evlavik.hsyp.bean.request.BusinessRequestObject;
import com.evlavik.hsyp.bean.request.GoodsListRequestObject;
import com.evlavik.hsyp.bean.request.GoodsListRequestParam;
import com.evlavik.hsyp.bean.request.LoginRequestObject;
import com.evlavik.hsyp.bean.response.GoodesDetailResponseObject;
import com.evlavik.hsyp.bean.response.GoodsListResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderHistoryResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderInfoResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderListResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderResponseObject;
import com.evlavik.hsyp.contract.GoodsContract;
import com.evlavik.hsyp.net.APIService;

import io.reactivex.rxjava3.core.Observable;

/**
 * Serves goods, buy-order, sell-order, out-order and member-order requests; its aliPayInfo and
 * appDicInfo have the same bodies as in BusinessModel.
 */
public class GoodsModel implements GoodsContract.Model {

    @Override
    public Observable<GoodsListResponseObject> goodsList(GoodsListRequestObject requestParam) {
        // map comes before onErrorResumeNext, so failures while converting the reply are also
        // routed to the ErrorInterceptorFunc; every method below keeps that order.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .goodsList(requestParam)
                .map(new ServerResponseFunc<>(GoodsListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<GoodesDetailResponseObject> goodsDetail(String id,int type) {
        // goodsDetail builds the request itself: the id is set as given, the type becomes a
        // string, and the param is attached through the public field rather than a setter.
        GoodsListRequestObject requestParam= new GoodsListRequestObject();
        GoodsListRequestParam param = new GoodsListRequestParam();
        param.setId(id);
        // String concatenation renders the int in decimal, so type 2 gives "2" and -1 gives "-1",
        // and the param holds that text form.
        param.type = "" + type;
        requestParam.param = param;
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .goodsDetail(requestParam)
                .map(new ServerResponseFunc<>(GoodesDetailResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BaseResponseObject> mybuyorderAdd(GoodsListRequestObject requestParam) {
        // mybuyorderAdd expects only BaseResponseObject back, so no order data is parsed from the
        // reply.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .mybuyorderAdd(requestParam)
                .map(new ServerResponseFunc<>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<OrderListResponseObject> mysellorderList(LoginRequestObject requestParam) {
        // The sell, buy and out order lists all take a LoginRequestObject and parse into the
        // shared OrderListResponseObject.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .mysellorderList(requestParam)
                .map(new ServerResponseFunc<>(OrderListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<OrderListResponseObject> mybuyorderList(LoginRequestObject requestParam) {
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .mybuyorderList(requestParam)
                .map(new ServerResponseFunc<>(OrderListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<OrderListResponseObject> goodsSell(GoodsListRequestObject requestParam) {
        // goodsSell and cancelGoodsSell send a GoodsListRequestObject but parse into
        // OrderListResponseObject, the order-list class.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .goodsSell(requestParam)
                .map(new ServerResponseFunc<>(OrderListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<OrderListResponseObject> cancelGoodsSell(GoodsListRequestObject requestParam) {
        // The contract method cancelGoodsSell calls the service method cancelSell; because the two
        // names differ, search for both when tracing this request.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .cancelSell(requestParam)
                .map(new ServerResponseFunc<>(OrderListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<OrderDetailResponseObject> mybuyorderDetail(GoodsListRequestObject requestParam) {
        // The buy and out order details both parse into the common OrderDetailResponseObject from
        // the base bean package.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .mybuyorderDetail(requestParam)
                .map(new ServerResponseFunc<>(OrderDetailResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<OrderListResponseObject> myoutorderList(LoginRequestObject requestParam) {
        // myoutorderList takes a LoginRequestObject, like the other two order lists.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .myoutorderList(requestParam)
                .map(new ServerResponseFunc<>(OrderListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<OrderDetailResponseObject> myoutorderDetail(GoodsListRequestObject requestParam) {
        // myoutorderDetail shares OrderDetailResponseObject with mybuyorderDetail, so both details
        // are read through one type.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .myoutorderDetail(requestParam)
                .map(new ServerResponseFunc<>(OrderDetailResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BaseResponseObject> myoutorderUpdate(GoodsListRequestObject requestParam) {
        // myoutorderUpdate, like mybuyorderUpdate at the end of the class, takes a
        // GoodsListRequestObject and returns only BaseResponseObject.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .myoutorderUpdate(requestParam)
                .map(new ServerResponseFunc<>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BusinessOrderResponseObject> aliPayInfo(BusinessOrderRequestObject requestParam) {
        // This uses the same request and response classes and the same chain as
        // BusinessModel.aliPayInfo, so the two stay identical only if they are edited together.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .aliPayInfo(requestParam)
                .map(new ServerResponseFunc<>(BusinessOrderResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BusinessOrderListResponseObject> memberOrderList(BusinessRequestObject requestParam) {
        // The member order calls switch to BusinessRequestObject and to the business response
        // classes, with a separate class each for the list, the info and the history.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .memberOrderList(requestParam)
                .map(new ServerResponseFunc<>(BusinessOrderListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    /// 订单详情
    @Override
    public Observable<BusinessOrderInfoResponseObject> memberOrderDetail(BusinessRequestObject requestParam) {
        // memberOrderDetail parses into BusinessOrderInfoResponseObject, not the
        // OrderDetailResponseObject used by the buy and out order details.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .memberOrderDetail(requestParam)
                .map(new ServerResponseFunc<>(BusinessOrderInfoResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BaseResponseObject> memberOrderUpdate(BusinessRequestObject requestParam) {
        // memberOrderUpdate and myOrderDH return only BaseResponseObject.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .memberOrderUpdate(requestParam)
                .map(new ServerResponseFunc<>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BusinessOrderHistoryResponseObject> memberOrderHistory(BusinessRequestObject requestParam) {
        // The history reply gets its own BusinessOrderHistoryResponseObject.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .memberOrderHistory(requestParam)
                .map(new ServerResponseFunc<>(BusinessOrderHistoryResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BaseResponseObject> myOrderDH(BusinessRequestObject requestParam) {
        // myOrderDH sends a BusinessRequestObject, like the member order calls.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .myOrderDH(requestParam)
                .map(new ServerResponseFunc<>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<DataIndexResponseObject> appDicInfo() {
        // Builds its own dictionary request from BaseApp.getDataParam(), read at call time, so
        // callers pass nothing.
        AppDicInfoRequestObject requestParam = new AppDicInfoRequestObject();
        AppDicInfoParam param = new AppDicInfoParam();
        param.setRequestType(BaseApp.getDataParam());
        requestParam.setParam(param);
        // Uses the common ApiService and its requestDicDataIndex endpoint instead of the app's
        // APIService, exactly as BusinessModel.appDicInfo does.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                ApiService.class)
                .requestDicDataIndex(requestParam)
                .map(new ServerResponseFunc<>(DataIndexResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

    @Override
    public Observable<BaseResponseObject> mybuyorderUpdate(GoodsListRequestObject requestParam) {
        // Takes a GoodsListRequestObject like the other buy order calls and expects only
        // BaseResponseObject.
        return RetrofitFactory.create("http://api.example/hsyp_interface7/",
                APIService.class)
                .mybuyorderUpdate(requestParam)
                .map(new ServerResponseFunc<>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }

}
