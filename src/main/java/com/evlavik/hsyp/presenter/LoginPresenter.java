/*
 * Presenter behind the account screens: it validates login, registration, password-reset and
 * profile input locally, reports the first failing rule to the view as a message, and then sends
 * the request through LoginModel. Outcomes reach the view as numeric codes through onSuccess: 0
 * for code sent, 1 for registered or updated, 2 for logged in, 10 for dictionary ready and 13 for
 * login failed. A successful login stores the user in BaseApp's LiveData, preferences and local
 * storage, and then registers the phone number with the chat client. Profile updates that carry
 * image paths first upload those files, and the upload completion callback rewrites the paths and
 * sends the update. Upload settings are read from BaseApp's data index, which appDicInfo loads.
 */
package com.evlavik.hsyp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.evlavik.common.base.BaseApp;
import com.evlavik.common.base.BasePresenter;
import com.evlavik.common.model.local.LocalRepository;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.model.response.DataIndexResponseObject;
import com.evlavik.common.model.response.DataResponseParam;
import com.evlavik.common.model.response.UserInfoResponseObject;
import com.evlavik.common.model.response.UserInfoResponseParam;
import com.evlavik.common.SharedPreferencesUtils;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.comm.Validator;
import com.evlavik.common.utils.http.RxScheduler;
import com.evlavik.common.utils.http.retrofit.exception.ConnectionException;
import com.evlavik.common.utils.oss.OSSFileBean;
import com.evlavik.common.utils.oss.OSSFileResultBean;
import com.evlavik.common.utils.oss.OSSUploadFileUtils;
import com.evlavik.hsyp.bean.request.LoginRequestObject;
import com.evlavik.hsyp.bean.request.LoginRequestParam;
import com.evlavik.hsyp.bean.request.RegisterRequestObject;
import com.evlavik.hsyp.bean.request.RegisterRequestParam;
import com.evlavik.hsyp.contract.LoginContract;
import com.evlavik.hsyp.flea.ui.util.UserInfo;
import com.evlavik.hsyp.model.LoginModel;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Source of every network call; each returns an Observable that this presenter composes and
     * binds to the view before subscribing.
     */
    private LoginModel model = new LoginModel();
    /**
     * Countdown seconds for the verification-code button. It is created only by getCurrentName and
     * posted to by getCode, so getCurrentName must run before getCode.
     */
    private MutableLiveData<Integer> code;
    /**
     * Dictionary fetch retries made so far; appDicInfo stops retrying once it reaches 5, and any
     * successful reply resets it to 0.
     */
    private int max;
    /**
     * Chat registration retries made so far; ryRegister retries while it is below 5, and a
     * successful registration resets it to 0.
     */
    private int maxIndex;
    /**
     * Profile update waiting to be sent; upload completion replaces its local image paths with
     * uploaded ones before updateInfo sends it.
     */
    private LoginRequestParam loginRequestParam;
    /**
     * Created once by getOssInstence and reused, together with its single listener.
     */
    private OSSUploadFileUtils ossUploadFile;
    private boolean ok;
    /**
     * When true, upload completion applies the uploaded paths to loginRequestParam and sends the
     * profile update; updateImgList sets it false so that its uploads end without doing that.
     */
    private boolean isOne;
    /**
     * Files of the current upload, keyed by local path; the upload listener stores each returned
     * path on the entry with the same key.
     */
    List<OSSFileBean> imgList = new ArrayList<>();

    /**
     * Lazily creates the countdown LiveData so the view can observe it before any code is
     * requested; repeated calls return the same instance.
     */
    public MutableLiveData<Integer> getCurrentName() {
        if (code == null) {
            code = new MutableLiveData<>();
        }
        return code;
    }

    @Override
    public void login(String phone, String loginpassword) {
        // Stops here when no view is attached, since every step below reports through mView.
        if (!isViewAttached()) {
            return;
        }
        // Checks run in order and stop at the first failure, so the view sees one message at a
        // time; an empty phone is reported before its format is checked.
        if (TextUtils.isEmpty(phone)) {
            mView.onError("账号不能为空");
            return;
        }
        if (!Validator.isMobileNO(phone)) {
            mView.onError("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(loginpassword)) {
            mView.onError("密码不能为空");
            return;
        }
        // Only phone and password are set; the other fields of the shared LoginRequestParam stay
        // unset for login.
        LoginRequestObject requestObject = new LoginRequestObject();
        LoginRequestParam requestParam = new LoginRequestParam();
        requestParam.phone = phone;
        requestParam.loginpassword = loginpassword;
        requestObject.param = requestParam;
        // Each request in this class follows the same chain: the model call, the RxScheduler
        // transformer, binding to the view through bindAutoDispose, and then an Observer for the
        // reply.
        model.login(requestObject)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoResponseObject>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator is shown on subscribe and hidden in onNext,
                        // onError and onComplete, so any end of the call clears it.
                        mView.showLoading();

                    }

                    @Override
                    public void onNext(UserInfoResponseObject o) {
                        mView.hideLoading();
                        // LiveData setValue updates the shared user immediately, so anything
                        // reading it, ryRegister included, sees the new user before the save chain
                        // below runs.
                        BaseApp.getUser_2().setValue(o.getData());
                        // The session the request converter reads, as the OkGo login stores it.
                        SharedPreferencesUtils.putData("token", o.getData().getToken());
                        SharedPreferencesUtils.putData("userId", o.getData().getId());
                        SharedPreferencesUtils.putData("isLogin", true);
                        // Saving runs as a separate chain, and the login is reported without
                        // waiting for it.
                        Observable.just(o.getData())
                                .flatMap(new Function<UserInfoResponseParam, ObservableSource<Boolean>>() {
                                    @Override
                                    public ObservableSource<Boolean> apply(UserInfoResponseParam userInfoResponseParam) throws Throwable {
                                        // Stamps the record with the current time in milliseconds
                                        // before it is written locally and published again.
                                        userInfoResponseParam.setCreateTime(System.currentTimeMillis());
                                        LocalRepository.getInstance().saveUser(userInfoResponseParam);
                                        UserInfo.Companion.saveUser(userInfoResponseParam);
                                        BaseApp.getUser_2().postValue(userInfoResponseParam);
                                        return Observable.just(true);
                                    }
                                })
                                .compose(RxScheduler.Obs_io_io())
                                .to(mView.bindAutoDispose())
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Throwable {
                                        DMLog.d("用户信息保存成功");
                                    }
                                });
                        // Chat registration runs after the user is set, because ryRegister reads
                        // the phone from BaseApp's current user.
                        ryRegister();
                        // Code 2 tells the view that the login succeeded.
                        mView.onSuccess(2);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // Only a ConnectionException carries a message to show; other errors show
                        // nothing but still end with code 13.
                        if (e instanceof ConnectionException) {
                            ConnectionException exception = (ConnectionException) e;
                            mView.onError(exception.message);
                        }
                        // Code 13 is sent for every kind of login failure.
                        mView.onSuccess(13);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }


    @Override
    public void register(String phone, String checkCode, String nickName, String loginPassword, String confirmPassword, String tradepassword, String confirmTradePassword, String recommendcode) {
        if (!isViewAttached()) {
            return;
        }
        // Fields are checked in form order and the first failing rule stops the call. Login
        // passwords must be 6 to 18 characters and match, and trade passwords must be exactly 6
        // characters and match.
        if (TextUtils.isEmpty(phone)) {
            mView.onError("手机号不能为空");
            return;
        }
        if (!Validator.isMobileNO(phone)) {
            mView.onError("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(checkCode)) {
            mView.onError("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(nickName)) {
            mView.onError("昵称不能为空");
            return;
        }
        if (TextUtils.isEmpty(loginPassword)) {
            mView.onError("登录密码不能为空");
            return;
        }
        // Example: passwords of 5 or 19 characters stop here, while 6 and 18 pass.
        if (loginPassword.length() < 6 || loginPassword.length() > 18) {
            mView.onError("登录密码长度必须是6-18位数");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            mView.onError("确认登录密码不能为空");
            return;
        }
        if (confirmPassword.length() < 6 || confirmPassword.length() > 18) {
            mView.onError("确认登录密码长度必须是6-18位数");
            return;
        }

        // Equality is checked only after both lengths pass, so a short confirmation is reported as
        // a length error rather than a mismatch.
        if (!confirmPassword.equals(loginPassword)) {
            mView.onError("登录密码不一致");
            return;
        }

        if (TextUtils.isEmpty(tradepassword)) {
            mView.onError("交易密码不能为空");
            return;
        }

        // The length must be exactly 6: a 5- or 7-character trade password stops here.
        if (tradepassword.length() != 6) {
            mView.onError("交易密码长度必须是6位数字");
            return;
        }
        if (TextUtils.isEmpty(confirmTradePassword)) {
            mView.onError("确认交易密码不能为空");
            return;
        }

        if (confirmTradePassword.length() != 6) {
            mView.onError("交易密码长度必须是6位数字");
            return;
        }
        if (!tradepassword.equals(confirmTradePassword)) {
            mView.onError("交易密码不一致");
            return;
        }

        RegisterRequestObject requestObject = new RegisterRequestObject();
        // Confirmations are compared only locally; the request carries each password once, plus
        // the recommend code, which is not validated here.
        requestObject.param = new RegisterRequestParam(phone, checkCode, nickName, loginPassword, tradepassword, recommendcode);
        model.register(requestObject)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();

                    }

                    @Override
                    public void onNext(BaseResponseObject o) {
                        mView.hideLoading();
                        DMLog.d("注册成功");
                        // Code 1 reports the registration, and then login runs with the same phone
                        // and password, so a full success sends code 1 followed by code 2 or 13.
                        mView.onSuccess(1);
                        login(phone, loginPassword);
                    }

                    // A failed registration shows the message only for a ConnectionException and
                    // sends no code, unlike login's 13.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectionException) {
                            ConnectionException exception = (ConnectionException) e;
                            mView.onError(exception.message);
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();

                    }
                });
    }


    /**
     * 获取验证码
     */
    @Override
    public void getCode(String phone, String type) {
        if (!isViewAttached()) {
            return;
        }
        // Starts the countdown at once, separate from the request below, so it runs whether or not
        // sending succeeds. interval(0, 1, SECONDS) emits tick 0 immediately and take(60) stops
        // after tick 59; posting 59 minus the tick gives the view 59, 58 and so on down to 0 over
        // about a minute.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                    }
                })
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        DMLog.d("aLong" + aLong.intValue());
                        // code exists only if getCurrentName has already been called.
                        code.postValue(59 - aLong.intValue());
                    }
                });
        model.getCode(phone, type)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();

                    }

                    @Override
                    public void onNext(BaseResponseObject o) {
                        mView.hideLoading();
                        // Code 0 reports that the verification code was sent.
                        mView.onSuccess(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectionException) {
                            ConnectionException exception = (ConnectionException) e;
                            mView.onError(exception.message);
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();

                    }
                });
    }


    @Override
    public void updateMPwd(String checkCode, String payPassword, String confirmPassword) {
        if (!isViewAttached()) {
            return;
        }

        // Resets the trade password of the logged-in user after checking the code and two matching
        // 6-character entries.
        if (TextUtils.isEmpty(checkCode)) {
            mView.onError("验证码不能为空");
            return;
        }

        if (TextUtils.isEmpty(payPassword)) {
            mView.onError("交易密码不能为空");
            return;
        }

        if (payPassword.length() != 6) {
            mView.onError("交易密码长度必须是6位数字");
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            mView.onError("确认交易密码不能为空");
            return;
        }

        if (confirmPassword.length() != 6) {
            mView.onError("交易密码长度必须是6位数字");
            return;
        }
        if (!payPassword.equals(confirmPassword)) {
            mView.onError("交易密码不一致");
            return;
        }

        LoginRequestObject requestObject = new LoginRequestObject();
        LoginRequestParam requestParam = new LoginRequestParam();
        // The phone comes from BaseApp's current user rather than from input, so a user must
        // already be set there.
        requestParam.phone = BaseApp.getUser_2().getValue().getPhone();
        // Type 1 marks this trade-password reset; updatePwd sends type 0 for a login-password
        // reset using the same request shape.
        requestParam.type = "1";
        // confirmPassword is sent; after the check above it equals payPassword.
        requestParam.password = confirmPassword;
        requestParam.checkcode = checkCode;
        requestObject.param = requestParam;
        model.updateMPwd(requestObject)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponseObject o) {
                        mView.hideLoading();
                        // Code 1 reports the change.
                        mView.onSuccess(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectionException) {
                            ConnectionException exception = (ConnectionException) e;
                            mView.onError(exception.message);
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();

                    }
                });
    }


    /**
     * 设置新密码
     */
    @Override
    public void updatePwd(String phone, String phoneCode, String password, String confirmPassword) {
        if (!isViewAttached()) {
            return;
        }
        // Applies the same phone and login-password rules as register, without the nickname or
        // trade-password checks.
        if (TextUtils.isEmpty(phone)) {
            mView.onError("手机号不能为空");
            return;
        }
        if (!Validator.isMobileNO(phone)) {
            mView.onError("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(phoneCode)) {
            mView.onError("验证码不能为空");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            mView.onError("登录密码不能为空");
            return;
        }
        if (password.length() < 6 || password.length() > 18) {
            mView.onError("登录密码长度必须是6-18位数");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            mView.onError("确认登录密码不能为空");
            return;
        }
        if (confirmPassword.length() < 6 || confirmPassword.length() > 18) {
            mView.onError("确认登录密码长度必须是6-18位数");
            return;
        }
        if (!password.equals(confirmPassword)) {
            mView.onError("登录密码不一致");
            return;
        }

        LoginRequestObject requestObject = new LoginRequestObject();
        LoginRequestParam requestParam = new LoginRequestParam();
        requestParam.type = "0";
        requestParam.phone = phone;
        requestParam.password = password;
        requestParam.checkcode = phoneCode;
        requestObject.param = requestParam;
        model.updatePwd(requestObject)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponseObject o) {
                        mView.hideLoading();
                        mView.onSuccess(1);

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectionException) {
                            ConnectionException exception = (ConnectionException) e;
                            mView.onError(exception.message);
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();

                    }
                });
    }

    /**
     * 更新用户信息
     */
    @Override
    public void updateUserInfo(LoginRequestParam requestParam) {
        // Keeps the request so that the upload listener and updateInfo can read it and rewrite it
        // after the uploads finish.
        this.loginRequestParam = requestParam;
        // The branch depends on which image paths are set: both go up as one list, a single one
        // goes through updateImg, and with none the profile is sent at once. Example: alipayimg
        // set to a local path P and wximg empty takes the second branch, uploads one file, and on
        // completion P is replaced by the uploaded path.
        if (!TextUtils.isEmpty(requestParam.alipayimg) && !TextUtils.isEmpty(requestParam.wximg)) {
            imgList.clear();
            isOne = true;
            OSSFileBean alipayBean = new OSSFileBean();
            alipayBean.setFile(new File(requestParam.alipayimg));
            // The local path doubles as the key, which lets the listener match each upload result
            // to its entry and to the request field it came from.
            alipayBean.setKey(requestParam.alipayimg);
            imgList.add(alipayBean);
            OSSFileBean wxBean = new OSSFileBean();
            wxBean.setFile(new File(requestParam.wximg));
            wxBean.setKey(requestParam.wximg);
            imgList.add(wxBean);
            mView.showLoading();
            // A copy of imgList is handed to the uploader while the listener matches results
            // against imgList itself; the folder argument comes from the MEMBER_IMG entry of the
            // data index.
            getOssInstence().uploadFileList(new ArrayList<>(imgList), (String) BaseApp.getDataIndex().get("MEMBER_IMG"));
            return;
        }
        if (!TextUtils.isEmpty(requestParam.alipayimg)) {
            imgList.clear();
            isOne = true;
            OSSFileBean fileBean = new OSSFileBean();
            fileBean.setFile(new File(requestParam.alipayimg));
            fileBean.setKey(requestParam.alipayimg);
            imgList.add(fileBean);
            // updateImg replaces imgList with a new list holding just this bean.
            updateImg(fileBean);
            return;
        }
        if (!TextUtils.isEmpty(requestParam.wximg)) {
            imgList.clear();
            isOne = true;
            OSSFileBean fileBean = new OSSFileBean();
            fileBean.setFile(new File(requestParam.wximg));
            fileBean.setKey(requestParam.wximg);
            imgList.add(fileBean);
            updateImg(fileBean);
            return;
        }
        // With no images, the stored request goes straight to the server.
        updateInfo();
    }

    @Override
    public void deleteUser() {
        // Clears the session in one chain: chat logout, the shared user set to null, the saved
        // UserInfo cleared, and the local record deleted, with the deletion result logged.
        Observable.just("删除用户信息")
                .flatMap(new Function<String, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(String s) throws Throwable {
                        ryLoginOut();
                        // LiveData postValue may be called from any thread, unlike setValue, which
                        // suits a call made inside this chain.
                        BaseApp.getUser_2().postValue(null);
                        UserInfo.Companion.saveUser(null);
                        return Observable.just(LocalRepository.getInstance().deleteUser());
                    }
                })
                .compose(RxScheduler.Obs_io_io())
                .to(mView.bindAutoDispose())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                        DMLog.d("用户信息删除"+aBoolean);
                    }
                });
    }

    /**
     * Logs out of the chat client. No scheduler is applied, so the call runs on the subscribing
     * thread, which is the deleteUser chain's thread when called from there.
     */
    public void ryLoginOut() {
        Observable.just("融云退出")
                .map(new Function<String, Object>() {
                    @Override
                    public Object apply(String s) throws Throwable {
                        ChatClient.getInstance().logout(false, new Callback() {
                            @Override
                            public void onSuccess() {
                                DMLog.d("融云退出成功");
                            }

                            @Override
                            public void onError(int error, String errorMsg) {
                                DMLog.d(error + "融云退出登录失败" + errorMsg);
                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }
                        });
                        // The value is unused; RxJava map only needs a non-null result.
                        return "";
                    }
                }).subscribe();
    }

    /**
     * Registers the current user's phone with the chat client, using it as both the name and the
     * password, and retries on failure. The emitter emits only on failure and never completes, and
     * each emitted error starts a fresh ryRegister while maxIndex is below 5.
     */
    private void ryRegister() {
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        // With no user or no phone, nothing is emitted and no retry starts.
                        if (BaseApp.getUser_2().getValue() != null && !TextUtils.isEmpty(BaseApp.getUser_2().getValue().getPhone())) {
                            ChatClient.getInstance().register(BaseApp.getUser_2().getValue().getPhone(), BaseApp.getUser_2().getValue().getPhone(), new Callback() {
                                @Override
                                public void onSuccess() {
                                    DMLog.d("融云注册成功");
                                    // Success resets the counter so that a later registration gets
                                    // its own five retries.
                                    maxIndex = 0;
                                }

                                @Override
                                public void onError(int code, String error) {
                                    DMLog.d(code + "融云注册失败" + error);
                                    // Error code 203 is not retried; any other code triggers
                                    // another attempt.
                                    if (code != 203) {
                                        e.onNext(error);
                                    }
                                }

                                @Override
                                public void onProgress(int progress, String status) {
                                    DMLog.d("融云注册中：" + progress);
                                }
                            });
                        }
                    }
                })
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        DMLog.d("融云重新注册");
                        // Example: the first failure moves maxIndex from 0 to 1 and starts a
                        // second attempt; after five retries maxIndex is 5, and the next failure
                        // is only logged.
                        if (maxIndex < 5) {
                            maxIndex++;
                            ryRegister();
                        }
                    }
                });
    }

    /**
     * Sends loginRequestParam as it now stands, so after uploads it carries the uploaded image
     * paths; on success the reply replaces the user in BaseApp, UserInfo and local storage.
     */
    private void updateInfo() {
        LoginRequestObject requestObject = new LoginRequestObject();
        requestObject.param = loginRequestParam;
        model.userUpdate(requestObject)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(UserInfoResponseObject o) {
                        mView.hideLoading();
                        BaseApp.getUser_2().postValue(o.getData());
                        UserInfo.Companion.saveUser(o.getData());
                        // Saving to local storage runs as a separate chain, so code 1 is sent
                        // without waiting for it.
                        Observable.just(o.getData())
                                .flatMap(new Function<UserInfoResponseParam, ObservableSource<Boolean>>() {
                                    @Override
                                    public ObservableSource<Boolean> apply(UserInfoResponseParam userInfoResponseParam) throws Throwable {
                                        userInfoResponseParam.setCreateTime(System.currentTimeMillis());
                                        LocalRepository.getInstance().saveUser(userInfoResponseParam);
                                        BaseApp.getUser_2().postValue(userInfoResponseParam);
                                        UserInfo.Companion.saveUser(userInfoResponseParam);
                                        return Observable.just(true);
                                    }
                                })
                                .compose(RxScheduler.Obs_io_io())
                                .to(mView.bindAutoDispose())
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Throwable {
                                        DMLog.d("用户信息保存成功");
                                    }
                                });
                        mView.onSuccess(1);
                    }

                    // No code is sent on failure; only a ConnectionException message is shown.
                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException exception = (ConnectionException) e;
                            mView.onError(exception.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Builds the uploader once from four data-index entries cast to String, then reuses it and its
     * single listener for every upload.
     */
    public OSSUploadFileUtils getOssInstence() {
        if (ossUploadFile == null) {
            //创建上传文件对象
            String endPoint = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_ENDPOINT");
            String id = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_ID");
            String key = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_KEY");
            String bucketName = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_BUCKETNMAE");
            ossUploadFile = new OSSUploadFileUtils(endPoint, id, key, bucketName);
            // The listener reads imgList, isOne and loginRequestParam through the presenter, so it
            // always sees their current values rather than those at creation.
            ossUploadFile.setListener(new OSSUploadFileUtils.OnUploadListener() {

                @Override
                public void onNext(OSSFileResultBean fileBean) {
                    DMLog.d("onNext：" + fileBean.getFilePath());
                    // Finds the entry whose key, its local path, equals the result's key and
                    // stores the uploaded path on it; the first match wins, and a result with no
                    // match is ignored.
                    for (int i = 0; i < imgList.size(); i++) {
                        if (imgList.get(i).getKey().equals(fileBean.getKey())) {
                            imgList.get(i).setFilePath(fileBean.getFilePath());
                            break;
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    DMLog.d("图片上传失败：" + e);
                    // The view is touched only while it is attached.
                    if (isViewAttached()) {
                        mView.hideLoading();
                        mView.onError("图片上传失败");
                    }
                }

                @Override
                public void onCompleted() {
                    // Only uploads started by updateUserInfo or updateImg leave isOne true, so
                    // only those lead to a profile update here.
                    if (isOne) {
                        for (OSSFileBean bean : imgList) {
                            // A field is rewritten only when its value equals a bean's key.
                            // Example: alipayimg equal to key P becomes the filePath that onNext
                            // stored for P.
                            if (!TextUtils.isEmpty(loginRequestParam.wximg) && loginRequestParam.wximg.equals(bean.getKey())) {
                                loginRequestParam.wximg = bean.getFilePath();
                            }
                            if (!TextUtils.isEmpty(loginRequestParam.alipayimg) && loginRequestParam.alipayimg.equals(bean.getKey())) {
                                loginRequestParam.alipayimg = bean.getFilePath();
                            }
                        }
                        updateInfo();
                    }
                }

            });
        }
        // The disposable is set again on every call, so the uploader follows the presenter's
        // current mDisposable.
        ossUploadFile.setmDisposable(mDisposable);
        return ossUploadFile;
    }

    /**
     * 更新图片
     */
    public void updateImg(OSSFileBean fileBean) {
        // Uploads one file. isOne and the one-item imgList make completion rewrite
        // loginRequestParam and call updateInfo, so loginRequestParam must already be set, as
        // updateUserInfo does.
        isOne = true;
        imgList = new ArrayList<>();
        imgList.add(fileBean);

        mView.showLoading();
        getOssInstence().upLoadFile(fileBean, (String) BaseApp.getDataIndex().get("MEMBER_IMG"));
    }

    /**
     * 更新图片
     */
    public void updateImgList(List<OSSFileBean> fileBeanList) {
        // isOne false keeps completion from sending a profile update; results are matched only
        // against imgList, which this method leaves unchanged.
        isOne = false;
        mView.showLoading();
        getOssInstence().uploadFileList(fileBeanList, (String) BaseApp.getDataIndex().get("MEMBER_IMG"));
    }


    /**
     * 数据字典获取
     */
    @Override
    public void appDicInfo() {
        if (!isViewAttached()) {
            return;
        }
        // Nothing is done when the dictionary is already in memory; retries also stop here once it
        // is filled.
        if (BaseApp.getDataIndex() != null && BaseApp.getDataIndex().size() > 0) {
            return;
        }
        // Cached entries are published first with code 10, and the network fetch below still runs,
        // so with a cache the view can receive code 10 twice.
        if (LocalRepository.getInstance().getDicList().size() > 0) {
            HashMap<String, Object> hashMap = new HashMap<>();
            for (DataResponseParam param : LocalRepository.getInstance().getDicList()) {
                DMLog.d(param.getName() + "-----" + param.getContent());
                // When names repeat, the last content read wins.
                hashMap.put(param.getName(), param.getContent());
            }
            BaseApp.getDATAObserver().postValue(hashMap);
            DMLog.d("数据字典长度" + hashMap.size());
            mView.onSuccess(10);
        }
        model.appDicInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<DataIndexResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                    @Override
                    public void onNext(DataIndexResponseObject o) {
                        // A successful reply resets the retry count, even when its data is empty.
                        max = 0;
                        if (o.getData() != null && o.getData().size() > 0) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            for (DataResponseParam param : o.getData()) {
                                DMLog.d(param.getName() + "-----" + param.getContent());
                                hashMap.put(param.getName(), param.getContent());
                            }
                            // The fetched list is saved locally, which feeds the cache branch
                            // above on later calls.
                            LocalRepository.getInstance().saveBookHelps(o.getData());
                            BaseApp.getDATAObserver().postValue(hashMap);
                            DMLog.d("数据字典长度" + hashMap.size());
                            mView.onSuccess(10);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectionException) {
                            ConnectionException exception = (ConnectionException) e;
                            // Other error types are not logged but still retry.
                            DMLog.d("获取数据字典信息：" + exception.toString());
                        }
                        // Example: the fifth failure raises max from 4 to 5 and starts a fifth
                        // retry; the sixth failure finds max at 5 and ends the retries.
                        if (max < 5) {
                            max++;
                            appDicInfo();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
