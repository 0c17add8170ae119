/*
 * Declares the model-view-presenter contract for the account area: login, user info, money record
 * entries, notices, team lists and user checks. Model methods return RxJava Observables of typed
 * responses. Presenter methods return void and report completion through View.onSuccess with an
 * integer flag.
 */
package com.evlavik.hsyp.contract;

import com.evlavik.common.base.BaseModel;
import com.evlavik.common.base.BasePresent;
import com.evlavik.common.base.BaseView;
import com.evlavik.common.base.bean.TeamListResponseObject;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.model.response.UserInfoResponseObject;
import com.evlavik.hsyp.bean.request.LoginRequestObject;
import com.evlavik.hsyp.bean.request.MineRequestObject;
import com.evlavik.hsyp.bean.response.UCBListResponseObject;

import io.reactivex.rxjava3.core.Observable;

public interface MineContract {

    interface Model extends BaseModel {
        Observable<UserInfoResponseObject> login(LoginRequestObject requestObject);
        Observable<UserInfoResponseObject> userInfo(LoginRequestObject requestObject);
        Observable<BaseResponseObject> moneyRecordAdd(MineRequestObject requestObject);
        Observable<UCBListResponseObject> noticeList(MineRequestObject requestObject);

        Observable<TeamListResponseObject> teamList(LoginRequestObject requestObject);
        Observable<BaseResponseObject> checkUser(MineRequestObject requestObject);
    }

    interface View extends BaseView {
        void onSuccess(int flag);
    }

    interface Presenter extends BasePresent {
        void userInfo();
        void login(String phone, String password);
        /**
         * moneyRecordAdd and checkUser accept the same MineRequestObject their Model methods take,
         * so the view builds the request itself.
         */
        void moneyRecordAdd(MineRequestObject requestObject);
        /**
         * Two ints here become the Model's single MineRequestObject, whose reply is a
         * UCBListResponseObject. noticeDetail has no Model method of its own.
         */
        void noticeList(int type,int type2);
        void noticeDetail(String id);

        void teamList(int type,String userId);
        void checkUser(MineRequestObject requestObject);
    }
}
