/*
 * Drives the account screen's server actions. Each action builds a request object, calls
 * MineModel, switches threads with RxScheduler.Obs_io_main and ties the subscription to the view's
 * lifecycle through bindAutoDispose. Results reach the view either as onSuccess codes (1 after
 * login or a user-info refresh, 0 after checkUser) or through lazily created LiveData for team
 * pages, notice pages and uploaded picture paths. noticeList and teamList share one pagination
 * object. The OSS uploader is configured from entries in BaseApp.getDataIndex(), the same
 * dictionary that appDicInfo stops fetching once it holds entries.
 */
package com.evlavik.hsyp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.evlavik.common.base.BaseApp;
import com.evlavik.common.base.BasePresenter;
import com.evlavik.common.base.bean.TeamListResponseObject;
import com.evlavik.common.model.local.LocalRepository;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.model.response.DataIndexResponseObject;
import com.evlavik.common.model.response.DataResponseParam;
import com.evlavik.common.model.response.UserInfoResponseObject;
import com.evlavik.common.model.response.UserInfoResponseParam;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.http.RxScheduler;
import com.evlavik.common.utils.http.retrofit.exception.ConnectionException;
import com.evlavik.common.utils.oss.OSSFileBean;
import com.evlavik.common.utils.oss.OSSFileResultBean;
import com.evlavik.common.utils.oss.OSSUploadFileUtils;
import com.evlavik.hsyp.bean.request.LoginRequestObject;
import com.evlavik.hsyp.bean.request.LoginRequestParam;
import com.evlavik.hsyp.bean.request.MineRequestObject;
import com.evlavik.hsyp.bean.request.MineRequestParam;
import com.evlavik.hsyp.bean.response.UCBListResponseObject;
import com.evlavik.hsyp.bean.response.UCBListResponseParam;
import com.evlavik.hsyp.contract.MineContract;
import com.evlavik.hsyp.flea.ui.util.UserInfo;
import com.evlavik.hsyp.model.MineModel;
import com.evlavik.model.request.PaginationBaseObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.HashMap;
import java.util.List;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {
    /**
     * Shared paging cursor: each page that arrives advances it by one, and a call with type 0
     * resets it to page 1 with 10 rows. Because noticeList and teamList both use it, switching
     * lists needs a type 0 call to start from page 1.
     */
    PaginationBaseObject pagination = new PaginationBaseObject();
    private MineContract.Model  model = new MineModel();
    private MutableLiveData<TeamListResponseObject> teamList;
    private MutableLiveData<String> picUrl;
    //数据字典获取失败的重试次数
    private int max;
    /**
     * Created on first use; teamList posts through this getter, so its result is never lost for
     * lack of a LiveData.
     */
    public MutableLiveData<TeamListResponseObject> getTeamList(){
        if(teamList == null){
            teamList = new MutableLiveData<>();
        }
        return teamList;
    }
    /**
     * Upload results are posted through this getter, so the LiveData exists once a file path
     * arrives.
     */
    public MutableLiveData<String> getPicUrl(){
        if(picUrl == null){
            picUrl = new MutableLiveData<>();
        }
        return picUrl;
    }

    private MutableLiveData<List<UCBListResponseParam>> noticeList;
    /**
     * noticeList's onNext posts to the field directly rather than through this getter, so this
     * getter must have been called before a notice page arrives.
     */
    public MutableLiveData<List<UCBListResponseParam>> getNoticeList(){
        if(noticeList == null){
            noticeList = new MutableLiveData<>();
        }
        return noticeList;
    }
    /**
     * 登录
     * */
    @Override
    public void login(String phone, String pwd) {
        // Returns early without a view, since every callback below calls mView.
        if (!isViewAttached()) {return;}
        LoginRequestObject request=new LoginRequestObject();
        LoginRequestParam requestParam = new LoginRequestParam();
        requestParam.phone = phone;
        requestParam.loginpassword = pwd;
        request.param = requestParam;
        // A successful login is reported only as onSuccess(1); the loading indicator is hidden in
        // onComplete rather than in onNext.
        model.login(request)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(UserInfoResponseObject userInfo) {
                        mView.onSuccess(1);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Loading is hidden for any error, but only a ConnectionException produces
                        // a message for the view; other errors show nothing.
                        mView.hideLoading();
                        if(t instanceof ConnectionException){
                            ConnectionException exception= (ConnectionException) t;
                            mView.onError(exception.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void noticeList(int type,int msgType) {
        //type为0时从第一页重新加载
        if (!isViewAttached()) {return;}
        // Any type other than 0 continues from the page after the last one loaded.
        if(type == 0){
            pagination.setPage(1);
            pagination.setRows(10);
        }
        MineRequestObject request=new MineRequestObject();
        MineRequestParam param = new MineRequestParam();
        // msgType 0 sends an empty sztype, 1 sends "0" and 2 sends "1"; any other value leaves
        // sztype unset.
        if(msgType == 0){
            param.sztype = "";
        }else if(msgType == 1){
            param.sztype = "0";

        }
        if(msgType == 2){
            param.sztype = "1";
        }
        request.param = param;
        request.setPagination(pagination);
        model.noticeList(request)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UCBListResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(UCBListResponseObject userInfo) {
                        noticeList.postValue(userInfo.getData());
                        // The page advances only after a page arrives, so a failed request asks
                        // for the same page on the next call.
                        pagination.setPage(pagination.getPage()+1);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.hideLoading();
                        if(t instanceof ConnectionException){
                            ConnectionException exception= (ConnectionException) t;
                            mView.onError(exception.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void noticeDetail(String id) {

    }

    @Override
    public void userInfo() {
        //会员信息
        LoginRequestObject request=new LoginRequestObject();
        LoginRequestParam param=new LoginRequestParam();
        request.param = param;
        model.userInfo(request)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(UserInfoResponseObject userInfo) {
                        // Loading is hidden here and in onError because onComplete is empty for
                        // this call.
                        mView.hideLoading();
                        // The fresh user data is published to the app-wide LiveData and to
                        // UserInfo's saved copy before the database write starts.
                        BaseApp.getUser_2().postValue(userInfo.getData());
                        UserInfo.Companion.saveUser(userInfo.getData());
                        //异步更新数据库
                         Observable.just(userInfo.getData())
                                .flatMap(new Function<UserInfoResponseParam, ObservableSource<Boolean>>() {
                                    @Override
                                    public ObservableSource<Boolean> apply(UserInfoResponseParam userInfoResponseParam) throws Throwable {
                                        // Stamps the record with the current time in epoch
                                        // milliseconds before it is written to the local
                                        // repository.
                                        userInfoResponseParam.setCreateTime(System.currentTimeMillis());
                                        LocalRepository.getInstance().saveUser(userInfoResponseParam);
                                        return Observable.just(true);
                                    }
                                })
                                 .compose(RxScheduler.Obs_io_io())
                                 .to(mView.bindAutoDispose())//解除绑定
                                 .subscribe(new Consumer<Boolean>() {
                                     @Override
                                     public void accept(Boolean result) throws Throwable {
                                            DMLog.d("用户信息保存成功");
                                     }
                                 });
                        // onSuccess(1) fires without waiting for the database write, which runs on
                        // an IO thread and only logs when done.
                        mView.onSuccess(1);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.hideLoading();
                        if(t instanceof ConnectionException){
                            ConnectionException exception= (ConnectionException) t;
                            mView.onError(exception.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void moneyRecordAdd(MineRequestObject obj) {
        if (!isViewAttached()) {return;}
        // Phone and real name are both required; the first missing one is reported and no request
        // is sent.
        if(TextUtils.isEmpty(obj.param.phone)){
            mView.onError("请输入目标账户手机号码");
            return;
        }
        if(TextUtils.isEmpty(obj.param.realname)){
            mView.onError("请输入目标账户真实姓名");
            return;
        }
        model.moneyRecordAdd(obj)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponseObject baseObj) {
                        mView.hideLoading();
                        // A successful add triggers a user-info refresh, and that refresh is what
                        // reports onSuccess(1) to the view.
                        userInfo();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.hideLoading();
                        if(t instanceof ConnectionException){
                            ConnectionException exception= (ConnectionException) t;
                            mView.onError(exception.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void checkUser(MineRequestObject obj) {
        if (!isViewAttached()) {return;}
        // Same required-field checks as moneyRecordAdd, with the same messages.
        if(TextUtils.isEmpty(obj.param.phone)){
            mView.onError("请输入目标账户手机号码");
            return;
        }
        if(TextUtils.isEmpty(obj.param.realname)){
            mView.onError("请输入目标账户真实姓名");
            return;
        }
        model.checkUser(obj)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponseObject userInfo) {
                        // Code 0 tells this result apart from the 1 sent after login and user-info
                        // refresh; loading is hidden later in onComplete.
                        mView.onSuccess(0);

                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.hideLoading();
                        if(t instanceof ConnectionException){
                            ConnectionException exception= (ConnectionException) t;
                            mView.onError(exception.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();

                    }
                });
    }

    @Override
    public void teamList(int type,String userId) {
        if (!isViewAttached()) {return;}
        // Type 0 restarts the pagination that is shared with noticeList; other types fetch the
        // next team page.
        if(type == 0){
            pagination.setPage(1);
            pagination.setRows(10);
        }
        LoginRequestObject request=new LoginRequestObject();
        LoginRequestParam param=new LoginRequestParam();
        param.setUserid(userId);
        request.param = param;
        request.setPagination(pagination);
        model.teamList(request)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<TeamListResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(TeamListResponseObject  data) {
                        // The page counter advances only when a page arrives, as in noticeList.
                        getTeamList().postValue(data);
                        pagination.setPage(pagination.getPage()+1);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.hideLoading();
                        if(t instanceof ConnectionException){
                            ConnectionException exception= (ConnectionException) t;
                            mView.onError(exception.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void appDicInfo() {
        if (!isViewAttached()) {
            return;
        }
        // No fetch is made while the app-wide user LiveData is absent.
        if(BaseApp.getUser_2() == null){
            return;
        }
        //本地已存在字典不再进行接口获取
        if(BaseApp.getDataIndex() != null && BaseApp.getDataIndex().size() > 0){
            return;
        }
        // This fetch shows no loading indicator and reports nothing to the view, either on success
        // or on failure.
        model.appDicInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<DataIndexResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(DataIndexResponseObject data) {
                        // A success resets the retry counter, so a later failure gets a fresh five
                        // retries.
                        max = 0;
                        // A null or empty list changes nothing; otherwise each entry becomes a
                        // name to content mapping, and a repeated name keeps the last content.
                        if(data.getData() != null && data.getData().size() > 0){
                            HashMap<String,Object> map = new HashMap<>();
                            for (DataResponseParam dataResponseParam : data.getData()){
                                DMLog.d(dataResponseParam.getName() + "-----" + dataResponseParam.getContent());
                                map.put(dataResponseParam.getName(),dataResponseParam.getContent());
                            }

                            // The raw list goes to the local repository, while the name/content
                            // map goes to the app-wide observer.
                            List<DataResponseParam> dataIndex = data.getData();

                            //保存数据到本地
                            LocalRepository.getInstance().saveBookHelps(dataIndex);
                            BaseApp.getDATAObserver().postValue(map);   //保存数据到应用的全局变量中
                            DMLog.d( "数据字典长度"+ map.size());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                       DMLog.d("获取数据字典信息：" + t.toString());
                        //最多重试5次
                        if(max < 5){
                           // With max starting at 0, failures raise it to 5 before retries stop,
                           // so one call makes at most six requests; each retry repeats the early
                           // checks, so retrying also stops once the view detaches or the
                           // dictionary holds entries.
                           max++;
                           appDicInfo();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private OSSUploadFileUtils ossUploadFile;
    /**
     * Builds the uploader only once, from the endpoint, id, key and bucket entries in
     * BaseApp.getDataIndex(); later changes to those entries do not reach an uploader that already
     * exists.
     */
    public  OSSUploadFileUtils getOssInstence(){
        if (ossUploadFile == null){
            String endpoint = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_ENDPOINT");
            String aliId = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_ID");
            String aliKey = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_KEY");
            String bucketName = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_BUCKETNMAE");
            ossUploadFile = new OSSUploadFileUtils(endpoint, aliId , aliKey, bucketName);
            // The listener hides loading on completion or error, shows the error message, and
            // posts each uploaded file's path to picUrl.
            ossUploadFile.setListener(new OSSUploadFileUtils.OnUploadListener() {
                @Override
                public void onCompleted() {
                    mView.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    mView.hideLoading();
                    mView.onError(e.getMessage());
                }

                @Override
                public void onNext(OSSFileResultBean bean) {
                    DMLog.d("onNext："+bean.getFilePath());
                    getPicUrl().postValue(bean.getFilePath());
                }
            });
        }
        // Set on every call, not only at creation, so each call hands the uploader the presenter's
        // current mDisposable.
        ossUploadFile.setmDisposable(mDisposable);
        return  ossUploadFile;
    }


    /**
     * 上传图片到OSS
     * */
    public void  updateImg(OSSFileBean bean){
        // Loading shown here is hidden by the uploader listener's onCompleted or onError; the
        // MEMBER_IMG dictionary value is passed as upLoadFile's second argument.
        mView.showLoading();
        getOssInstence().upLoadFile(bean, (String) BaseApp.getDataIndex().get("MEMBER_IMG"));
    }
}
