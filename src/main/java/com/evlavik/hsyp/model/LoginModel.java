/*
 * Wraps the login-related server calls as RxJava Observables for the LoginContract layer: login,
 * registration, verification code, password and profile updates, and the dictionary index. Every
 * method follows one pipeline. It gets a service proxy from RetrofitFactory for the shared base
 * URL and calls one endpoint with a request object. It maps the raw reply through a
 * ServerResponseFunc bound to the expected response class, then routes any error through
 * ErrorInterceptorFunc. The class holds no fields, so nothing is carried between calls, and
 * subscribing and threading are left to the caller.
 */
package com.evlavik.hsyp.model;

import com.evlavik.common.base.BaseApp;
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
import com.evlavik.hsyp.bean.request.LoginRequestParam;
import com.evlavik.hsyp.bean.request.RegisterRequestObject;
import com.evlavik.hsyp.contract.LoginContract;
import com.evlavik.hsyp.net.APIService;

import io.reactivex.rxjava3.core.Observable;

public class LoginModel implements LoginContract.Model {

    /**
     * The login reply is decoded as UserInfoResponseObject, so a successful login yields user info
     * rather than only a status.
     */
    @Override
    public Observable<UserInfoResponseObject> login(LoginRequestObject object) {
        // onErrorResumeNext sits after map, so an exception thrown while ServerResponseFunc
        // converts the reply goes through ErrorInterceptorFunc just like a transport failure;
        // swapping the two operators would let conversion errors reach the subscriber without
        // passing through it.
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .login(object)
                .map(new ServerResponseFunc<UserInfoResponseObject>(UserInfoResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<UserInfoResponseObject>());
    }
    /**
     * Registration returns only a status, so the reply is decoded into the plain
     * BaseResponseObject.
     */
    @Override
    public Observable<BaseResponseObject> register(RegisterRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .register(object)
                .map(new ServerResponseFunc<BaseResponseObject>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<BaseResponseObject>());
    }

    /**
     * Unlike the other calls, getCode takes raw phone and type strings and assembles the request
     * object itself.
     */
    @Override
    public Observable<BaseResponseObject> getCode(String phone,String type) {
        LoginRequestObject object = new LoginRequestObject();
        LoginRequestParam param = new LoginRequestParam();
        // The values are copied onto the param as given, with no check, so a null or empty phone
        // is sent to the getcode endpoint unchanged.
        param.phone = phone;
        param.type = type;
        object.param = param;
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .getcode(object)
                .map(new ServerResponseFunc<BaseResponseObject>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<BaseResponseObject>());
    }

    /**
     * Takes a prebuilt LoginRequestObject; the caller must fill in whatever fields the
     * updatePassword endpoint needs.
     */
    @Override
    public Observable<BaseResponseObject> updatePwd(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .updatePassword(object)
                .map(new ServerResponseFunc<BaseResponseObject>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<BaseResponseObject>());
    }
    /**
     * Uses the same updatePassword endpoint and BaseResponseObject decoding as updatePwd, so the
     * two differ only in what the caller puts into the request object.
     */
    @Override
    public Observable<BaseResponseObject> updateMPwd(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class)
                .updatePassword(object)
                .map(new ServerResponseFunc<BaseResponseObject>(BaseResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<BaseResponseObject>());
    }


    /**
     * The update reply is decoded as UserInfoResponseObject, so the result carries user info
     * rather than only a status.
     */
    @Override
    public Observable<UserInfoResponseObject> userUpdate(LoginRequestObject object) {
        return RetrofitFactory.create("https://api.shop.example/interface/",APIService.class).userUpdate(object)
                .map(new ServerResponseFunc<UserInfoResponseObject>(UserInfoResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<UserInfoResponseObject>());
    }

    /**
     * Builds its own request and takes no argument from the caller.
     */
    @Override
    public Observable<DataIndexResponseObject> appDicInfo() {
        AppDicInfoRequestObject object = new AppDicInfoRequestObject();
        AppDicInfoParam param = new AppDicInfoParam();
        // BaseApp.getDataParam() is read on every call, so each request carries whatever value it
        // returns at that moment.
        param.setRequestType(BaseApp.getDataParam());
        object.setParam(param);
        // This call goes through ApiService from the common module, not the app's APIService; the
        // diamond on ErrorInterceptorFunc infers DataIndexResponseObject from the chain.
        return RetrofitFactory.create("https://api.shop.example/interface/", ApiService.class)
                .requestDicDataIndex(object)
                .map(new ServerResponseFunc<DataIndexResponseObject>(DataIndexResponseObject.class))
                .onErrorResumeNext(new ErrorInterceptorFunc<>());
    }


}
