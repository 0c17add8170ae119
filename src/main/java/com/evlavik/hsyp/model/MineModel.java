/*
 * Supplies the account-page server calls for MineContract as RxJava Observables: login, user info,
 * a user check, money records, team list and the dictionary index. Each method gets a proxy from
 * RetrofitFactory for the shared base URL and calls one endpoint. It maps the reply through a
 * ServerResponseFunc bound to the expected class and sends errors through ErrorInterceptorFunc.
 * The model keeps no fields, so nothing is shared between calls.
 */
package com.evlavik.hsyp.model;

import com.evlavik.common.base.BaseApp;
import com.evlavik.common.base.bean.TeamListResponseObject;
import com.evlavik.common.model.ApiService;
import com.evlavik.common.model.request.AppDicInfoParam;
import com.evlavik.common.model.request.AppDicInfoRequestObject;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.model.response.DataIndexResponseObject;
import com.evlavik.common.model.response.UserInfoResponseObject;
import com.evlavik.common.utils.http.retrofit.RetrofitFactory;
import com.evlavik.common.utils.http.retrofit.function.ErrorInterceptorFunc;
import com.evlavik.common.utils.http.retrofit.function.ServerResponseFunc;
import com.evlavik.hsyp.bean.request.LoginRequestObject;
import com.evlavik.hsyp.bean.request.MineRequestObject;
import com.evlavik.hsyp.bean.response.UCBListResponseObject;
import com.evlavik.hsyp.contract.MineContract;
import com.evlavik.hsyp.net.APIService;

import io.reactivex.rxjava3.core.Observable;

public class MineModel implements MineContract.Model {

    /**
     * login and userInfo repeat the calls in LoginModel and MainModel, with the same decoding into
     * UserInfoResponseObject.
     */
    @Override
    public Observable<UserInfoResponseObject> login(LoginRequestObject object) {
        // onErrorResumeNext is placed after map so that conversion failures in ServerResponseFunc
        // reach ErrorInterceptorFunc as well as transport errors.
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .login(object)
                .map(new ServerResponseFunc<UserInfoResponseObject>(UserInfoResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<UserInfoResponseObject>());
    }

    /**
     * Despite its name, noticeList calls the moneyRecordList endpoint with a MineRequestObject and
     * decodes UCBListResponseObject.
     */
    @Override
    public Observable<UCBListResponseObject> noticeList(MineRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .moneyRecordList(object)
                .map(new ServerResponseFunc<UCBListResponseObject>(UCBListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<UCBListResponseObject>());
    }

    @Override
    public Observable<UserInfoResponseObject> userInfo(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .userInfo(object)
                .map(new ServerResponseFunc<UserInfoResponseObject>(UserInfoResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<UserInfoResponseObject>());
    }

    /**
     * checkUser and moneyRecordAdd take MineRequestObject and return only the base status in
     * BaseResponseObject.
     */
    @Override
    public Observable<BaseResponseObject> checkUser(MineRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .checkUser(object)
                .map(new ServerResponseFunc<BaseResponseObject>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<BaseResponseObject>());
    }

    @Override
    public Observable<BaseResponseObject> moneyRecordAdd(MineRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .moneyRecordAdd(object)
                .map(new ServerResponseFunc<BaseResponseObject>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<BaseResponseObject>());
    }

    /**
     * Built the same way as in LoginModel: the param is filled from BaseApp.getDataParam() at call
     * time and sent through the common ApiService instead of the app's APIService.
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
     * teamList decodes into TeamListResponseObject from the common base.bean package, not this
     * app's response beans.
     */
    @Override
    public Observable<TeamListResponseObject> teamList(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .teamList(object)
                .map(new ServerResponseFunc<TeamListResponseObject>(TeamListResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<TeamListResponseObject>());
    }
}
