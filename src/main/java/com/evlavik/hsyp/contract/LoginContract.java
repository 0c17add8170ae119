/*
 * Declares the model-view-presenter contract for sign-in and account screens: login, registration,
 * verification codes, profile updates and two password flows. Model methods return RxJava
 * Observables. login and userUpdate yield a UserInfoResponseObject, and the others yield a
 * BaseResponseObject. Presenter methods return void and report through View.onSuccess with an
 * integer flag.
 */
package com.evlavik.hsyp.contract;

import com.evlavik.common.base.BaseModel;
import com.evlavik.common.base.BasePresent;
import com.evlavik.common.base.BaseView;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.model.response.UserInfoResponseObject;
import com.evlavik.hsyp.bean.request.LoginRequestObject;
import com.evlavik.hsyp.bean.request.LoginRequestParam;
import com.evlavik.hsyp.bean.request.RegisterRequestObject;

import io.reactivex.rxjava3.core.Observable;

public interface LoginContract {
    interface Model extends BaseModel {
        //登录页面
        Observable<UserInfoResponseObject> login(LoginRequestObject requestObject);

        //注册页面
        Observable<BaseResponseObject> register(RegisterRequestObject requestObject);

        //获取验证码
        Observable<BaseResponseObject> getCode(String phone, String type);

        //更新用户信息
        Observable<UserInfoResponseObject> userUpdate(LoginRequestObject requestObject);

        //忘记密码
        Observable<BaseResponseObject> updateMPwd(LoginRequestObject requestObject);

        //忘记密码
        Observable<BaseResponseObject> updatePwd(LoginRequestObject requestObject);

    }

    interface View extends BaseView {
        void onSuccess(int flag);
    }

    /**
     * Parameters are plain strings or a LoginRequestParam, so the presenter must build the Model's
     * request objects. deleteUser has no Model counterpart, so it calls nothing declared in this
     * Model.
     */
    interface Presenter extends BasePresent {
        //登录页面
        void login(String phone, String password);

        //注册页面
        void register(String phone, String password, String inviteCode, String code, String idCard, String name,String shopName,String nickname);

        //获取验证码
        void getCode(String phone, String type);
        //更新用户信息
        void updateUserInfo(LoginRequestParam requestParam);
        //修改密码
        void updatePwd(String oldPwd, String newPwd, String id, String s);
        //修改密码
        void updateMPwd(String password, String phone, String code);
        //清除用户信息
        void deleteUser();
    }
}
