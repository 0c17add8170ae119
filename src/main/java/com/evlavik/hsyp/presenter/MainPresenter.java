/*
 * MainPresenter serves the app's main screens. Most request methods first return if no view is
 * attached. They then build a request object, call the matching MainContract.Model method, pass
 * the stream through RxScheduler.Obs_io_main and the view's bindAutoDispose, and publish the
 * result into a lazily created MutableLiveData that the view observes. Loading and errors go to
 * the view's showLoading, hideLoading and onError. The list calls share one pagination object.
 * Image uploads go through OSSUploadFileUtils, with this presenter as listener, and the isSign and
 * isOne flags decide what onCompleted does with the uploaded paths.
 */
package com.evlavik.hsyp.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evlavik.common.base.BaseApp;
import com.evlavik.common.base.BasePresenter;
import com.evlavik.common.base.bean.VouchersListResponseObject;
import com.evlavik.common.base.bean.VouchersListResponseParam;
import com.evlavik.common.model.local.LocalRepository;
import com.evlavik.common.model.request.BaseRequestObject;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.model.response.DataIndexResponseObject;
import com.evlavik.common.model.response.DataResponseParam;
import com.evlavik.common.model.response.UserInfoResponseObject;
import com.evlavik.common.model.response.UserInfoResponseParam;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.http.NetUtils;
import com.evlavik.common.utils.http.RxScheduler;
import com.evlavik.common.utils.http.retrofit.exception.ConnectionException;
import com.evlavik.common.utils.oss.OSSFileBean;
import com.evlavik.common.utils.oss.OSSFileResultBean;
import com.evlavik.common.utils.oss.OSSUploadFileUtils;
import com.evlavik.hsyp.bean.request.AddressRequestObject;
import com.evlavik.hsyp.bean.request.BusinessRequestObject;
import com.evlavik.hsyp.bean.request.BusinessRequestParam;
import com.evlavik.hsyp.bean.request.LiveRequestObject;
import com.evlavik.hsyp.bean.request.LiveRequestParam;
import com.evlavik.hsyp.bean.request.LoginRequestObject;
import com.evlavik.hsyp.bean.request.LoginRequestParam;
import com.evlavik.hsyp.bean.request.RegisterRequestObject;
import com.evlavik.hsyp.bean.request.RegisterRequestParam;
import com.evlavik.hsyp.bean.response.AddressResponseObject;
import com.evlavik.hsyp.bean.response.AddressResponseParam;
import com.evlavik.hsyp.bean.response.BannerListResponseObject;
import com.evlavik.hsyp.bean.response.BannerListResponseParam;
import com.evlavik.hsyp.bean.response.CategoryListResponseObject;
import com.evlavik.hsyp.bean.response.CategoryListResponseParam;
import com.evlavik.hsyp.bean.response.CityListParam;
import com.evlavik.hsyp.bean.response.CityListResponseObject;
import com.evlavik.hsyp.bean.response.GoodsInfoResponseObject;
import com.evlavik.hsyp.bean.response.LiveAccessTokenResponseObject;
import com.evlavik.hsyp.bean.response.LiveAccessTokenResponseParam;
import com.evlavik.hsyp.bean.response.LiveListResponseObject;
import com.evlavik.hsyp.bean.response.LiveListResponseParam;
import com.evlavik.hsyp.bean.response.NoticeListResponseObject;
import com.evlavik.hsyp.bean.response.NoticeListResponseParam;
import com.evlavik.hsyp.bean.response.NoticeNumResponseObject;
import com.evlavik.hsyp.bean.response.NoticeResponseObject;
import com.evlavik.hsyp.bean.response.OrderNoticeResponseObject;
import com.evlavik.hsyp.bean.response.OrderNoticeResponseParam;
import com.evlavik.hsyp.bean.response.ShopInfoResponseObject;
import com.evlavik.hsyp.bean.response.ShopListResponseObject;
import com.evlavik.hsyp.bean.response.ShopListResponseParam;
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsInfoResponseParam;
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsListResponseObject;
import com.evlavik.hsyp.contract.MainContract;
import com.evlavik.hsyp.flea.ui.util.UserInfo;
import com.evlavik.hsyp.model.MainModel;
import com.evlavik.model.request.PaginationBaseObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.luck.picture.lib.tools.ToastUtils;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implementing OSSUploadFileUtils.OnUploadListener makes this presenter the upload listener that
 * getOssInstence registers. Upload results therefore come back through onNext, onError and
 * onCompleted further down, and those methods share the imgList, isSign, isOne and param fields
 * with the methods that start uploads.
 */
public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter, OSSUploadFileUtils.OnUploadListener {
    /**
     * Assigned once in the constructor to a MainModel. Every network call below goes through it,
     * so a test double can only be put in by changing the constructor.
     */
    private MainContract.Model model;
    /**
     * One pagination object is shared by noticeList, orderNotice, shopList, getGoodsSearch,
     * goodList, liveList and getTGGoodsList. A page argument of 0 resets the page to 1, and a
     * response moves it on by one, but rows is kept from whichever call set it last. For example,
     * after liveList(0, ...) sets rows to 100, a call to noticeList(0, type) resets only the page
     * and still sends 100 rows.
     */
    PaginationBaseObject pagination = new PaginationBaseObject();
    /**
     * Holds the files of the upload in progress. onNext writes each uploaded path into the entry
     * whose key matches, and onCompleted reads entries 0 and 1. It is replaced by auth, updateImg
     * and updateImgForSign before each upload starts.
     */
    List<OSSFileBean> imgList;
    /**
     * The identity request that auth fills with name, number and any image paths it can reuse.
     * onCompleted fills the still-empty image slots from the upload results and sends it.
     */
    RegisterRequestParam param = new RegisterRequestParam();
    /**
     * While this is true, appDicInfo returns without sending a request.
     */
    private boolean requested;
    /**
     * Set by updateImgForSign so that onCompleted sends the uploaded file as the signature image.
     * It is cleared by onCompleted on that path or by onError.
     */
    private boolean isSign;
    /**
     * Set by updateImg and cleared by updateImgList. When true and isSign is false, onCompleted
     * treats the upload as a new avatar.
     */
    private boolean isOne;
    /**
     * Counts failed dictionary requests in appDicInfo. It is reset to 0 whenever a response
     * arrives.
     */
    private int max;
    private int num;
    /**
     * Built once by getOssInstence with the upload settings read at that moment, then reused for
     * every upload.
     */
    private OSSUploadFileUtils ossUploadFile;
    /**
     * Request body that userUpdate() sends. It must be assigned before userUpdate() is called;
     * onCompleted assigns a fresh object holding only signimg or only imgurl.
     */
    private LoginRequestParam userUpdate;
    /**
     * These LiveData fields start out null and are created on first use by their getters.
     * Callbacks that post straight into a field (bannerlist, noticeList, orderNotice,
     * categoryList, noticeRead, headImg, vouchersList) expect the view to have called the getter
     * before the response arrives.
     */
    private MutableLiveData<List<BannerListResponseParam>> bannerlist;
    private MutableLiveData<NoticeListResponseParam> notice;
    private MutableLiveData<List<NoticeListResponseParam>> noticeList;
    private MutableLiveData<List<OrderNoticeResponseParam>> orderNotice;
    private MutableLiveData<List<CategoryListResponseParam>> categoryList;
    private MutableLiveData<String> noticeRead;
    private MutableLiveData<String> noticeReadNum;
    private MutableLiveData<String> headImg;
    private MutableLiveData<List<VouchersListResponseParam>> vouchersList;

    /**
     * Receives the id passed to memberCheck once the server accepts it.
     */
    private MutableLiveData<String> checkEnter;

    private MutableLiveData<AddressResponseParam> addressList;
    private MutableLiveData<List<CityListParam>> cityInfoList;
    private MutableLiveData<List<ShopListResponseParam>> shopInfoList;
    private MutableLiveData<List<ShopListResponseParam>> shopSearchInfoList;//搜索品牌
    private MutableLiveData<List<ShopListResponseParam>> goodsList;
    private MutableLiveData<List<LiveListResponseParam>> liveInfoList;
    private MutableLiveData<List<BusinessGoodsInfoResponseParam>> goodsTGList;
    private MutableLiveData<ShopListResponseParam> shopInfo;
    private MutableLiveData<LiveAccessTokenResponseParam> liveAccessTokenInfo;
    private MutableLiveData<ShopListResponseParam> goodsInfo;
    private MutableLiveData<Integer> goodsAdd;

    /**
     * Like the other getters, it creates the LiveData on first call and then returns the same
     * instance, so every observer and every poster share one object. Nothing in this presenter
     * posts to goodsAdd.
     */
    public MutableLiveData<Integer> getGoodsAdd() {
        if(goodsAdd == null){
            goodsAdd = new MutableLiveData<Integer>();
        }
        return goodsAdd;
    }

    /**
     * Filled by getTGGoodsList with each page of data as received; pages are not merged here.
     */
    public MutableLiveData<List<BusinessGoodsInfoResponseParam>> getGoodsTGList() {
        if(goodsTGList == null){
            goodsTGList = new MutableLiveData<List<BusinessGoodsInfoResponseParam>>();
        }
        return goodsTGList;
    }

    /**
     * Filled by getLiveAccess when the response has data; a response without data leaves the
     * previous value in place.
     */
    public MutableLiveData<LiveAccessTokenResponseParam> getLiveAccessTokenInfo() {
        if(liveAccessTokenInfo == null){
            liveAccessTokenInfo = new MutableLiveData<LiveAccessTokenResponseParam>();
        }
        return liveAccessTokenInfo;
    }

    /**
     * Both liveList and liveDetail post into this one LiveData. An observer therefore sees list
     * pages and detail results in the order their responses arrive.
     */
    public MutableLiveData<List<LiveListResponseParam>> getLiveInfoList() {
        if(liveInfoList == null){liveInfoList = new MutableLiveData<List<LiveListResponseParam>>();
        }
        return liveInfoList;
    }

    /**
     * Filled by getGoodsSearch. It is kept apart from shopInfoList so that search results and
     * shopList results don't overwrite each other.
     */
    public MutableLiveData<List<ShopListResponseParam>> getShopSearchInfoList() {
        if(shopSearchInfoList == null){ shopSearchInfoList = new MutableLiveData<List<ShopListResponseParam>>();
        }
        return shopSearchInfoList;
    }

    /**
     * Receives the count string that readCount gets from the server.
     */
    public MutableLiveData<String> getNoticeReadNum() {
        if(noticeReadNum == null){ noticeReadNum = new MutableLiveData<String>();
        }
        return noticeReadNum;
    }

    /**
     * Filled by goodList with the page just loaded.
     */
    public MutableLiveData<List<ShopListResponseParam>> getGoodsList() {
        if(goodsList == null){ goodsList = new MutableLiveData<List<ShopListResponseParam>>();
        }
        return goodsList;
    }

    /**
     * Filled by shopDetail when the response has data.
     */
    public MutableLiveData<ShopListResponseParam> getShopInfo() {
        if(shopInfo == null){
            shopInfo = new MutableLiveData<ShopListResponseParam>();
        }
        return shopInfo;
    }
    /**
     * Receives only the first element of the goodsDetail response list.
     */
    public MutableLiveData<ShopListResponseParam> getGoodsInfo() {
        if(goodsInfo == null){
            goodsInfo = new MutableLiveData<ShopListResponseParam>();
        }
        return goodsInfo;
    }

    /**
     * Filled by shopList with the page just loaded.
     */
    public MutableLiveData<List<ShopListResponseParam>> getShopInfoList() {
        if(shopInfoList == null){
            shopInfoList = new MutableLiveData<List<ShopListResponseParam>>();
        }
        return shopInfoList;
    }

    /**
     * Filled by getCityList only when the list is non-empty; an empty list is reported as an error
     * message instead.
     */
    public MutableLiveData<List<CityListParam>> getCityInfoList() {
        if(cityInfoList == null){
            cityInfoList = new MutableLiveData<List<CityListParam>>();
        }
        return cityInfoList;
    }

    /**
     * Holds only the first address of the addressList response, not the whole list.
     */
    public MutableLiveData<AddressResponseParam> getAddressList() {
        if(addressList == null){
            addressList = new MutableLiveData<AddressResponseParam>();
        }
        return addressList;
    }
    /**
     * Receives the id given to memberCheck when that check succeeds, so the view knows which entry
     * may be opened.
     */
    public MutableLiveData<String> getCheckEnter() {
        if(checkEnter == null){
            checkEnter = new MutableLiveData<String>();
        }
        return checkEnter;
    }

    /**
     * Filled directly by vouchersList through the field, so this getter must have been called
     * first.
     */
    public MutableLiveData<List<VouchersListResponseParam>> getVouchersList() {
        if(vouchersList == null){
            vouchersList = new MutableLiveData<List<VouchersListResponseParam>>();
        }
        return vouchersList;
    }
    /**
     * Posted by onCompleted with the uploaded path after updateImg finishes, before the profile
     * update request is sent.
     */
    public MutableLiveData<String> getHeadImg() {
        if(headImg == null){
            headImg = new MutableLiveData<String>();
        }
        return headImg;
    }


    /**
     * Receives the id that noticeRead marked as read on the server.
     */
    public MutableLiveData<String> getNoticeRead() {
        if(noticeRead == null){
            noticeRead = new MutableLiveData<String>();
        }
        return noticeRead;
    }

    /**
     * Filled by categoryList through the field, including a null data value.
     */
    public MutableLiveData<List<CategoryListResponseParam>> getCategoryList() {
        if(categoryList == null){
            categoryList = new MutableLiveData<List<CategoryListResponseParam>>();
        }
        return categoryList;
    }

    /**
     * Filled by bannerList only when the banner list is non-empty.
     */
    public MutableLiveData<List<BannerListResponseParam>> getBannerlist() {
        if(bannerlist == null){
            bannerlist = new MutableLiveData<List<BannerListResponseParam>>();
        }
        return bannerlist;
    }

    /**
     * Receives the single NoticeListResponseParam returned by noticeList(page, type).
     */
    public MutableLiveData<NoticeListResponseParam> getNotice() {
        if(notice == null){
            notice = new MutableLiveData<NoticeListResponseParam>();
        }
        return notice;
    }
    /**
     * Receives each page returned by noticeList(page).
     */
    public MutableLiveData<List<NoticeListResponseParam>> getNoticeList() {
        if(noticeList == null){
            noticeList = new MutableLiveData<List<NoticeListResponseParam>>();
        }
        return noticeList;
    }
    /**
     * Receives each page returned by orderNotice.
     */
    public MutableLiveData<List<OrderNoticeResponseParam>> getOrderNotice() {
        if(orderNotice == null){
            orderNotice = new MutableLiveData<List<OrderNoticeResponseParam>>();
        }
        return orderNotice;
    }

    /**
     * The model is fixed here; the view is used only through mView from BasePresenter.
     */
    public MainPresenter() {
        model = new MainModel();
    }

    /**
     * The addr number is sent as its decimal string, so 3 is sent as "3". A null or empty banner
     * list leaves bannerlist untouched, and observers keep the previous banners.
     */
    @Override
    public void bannerList(int addr) {
        if (!isViewAttached()) {
            return;
        }
        LoginRequestObject object = new LoginRequestObject();
        LoginRequestParam param = new LoginRequestParam();
        param.addr = addr+"";
        object.param = param;
        // The chain is Obs_io_main, then the view's bindAutoDispose converter, then subscribe. The
        // request methods below use the same shape, changing only the response type and what
        // onNext publishes.
        model.bannerList(object).compose(RxScheduler.<BannerListResponseObject>Obs_io_main())
                .to(mView.<BannerListResponseObject>bindAutoDispose())
                .subscribe(new Observer<BannerListResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator opened here is closed by onComplete or onError.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull BannerListResponseObject responseObject) {
                        mView.onSuccess();
                        // Both checks are needed: getData() may be null, and an empty list is also
                        // skipped.
                        if (responseObject.getData() != null && responseObject.getData().size() > 0) {
                            bannerlist.postValue(responseObject.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        // Only a ConnectionException carries a message that reaches the view. Any
                        // other throwable just closes the loading indicator without telling the
                        // user.
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * The type is sent as a string. This response does not advance pagination.page, so the page
     * stays where the last reset or other list call left it.
     */
    @Override
    public void noticeList(int page,int type) {
        if (!isViewAttached()) {
            return;
        }
        // Only the page is reset here; rows stays at whatever the last call using the shared
        // pagination set.
        if(page ==0){
            pagination.setPage(1);
        }
        LoginRequestObject object = new LoginRequestObject();
        LoginRequestParam param = new LoginRequestParam();
        param.type = type+"";
        object.param = param;
        object.setPagination(pagination);
        model.noticeList(object).compose(RxScheduler.<NoticeResponseObject>Obs_io_main())
                .to(mView.<NoticeResponseObject>bindAutoDispose())
                .subscribe(new Observer<NoticeResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull NoticeResponseObject responseObject) {
                        mView.onSuccess();
                        // Posts through getNotice(), so the LiveData exists even if the view never
                        // requested it.
                        if (responseObject.getData() != null ) {
                            getNotice().postValue(responseObject.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * The notice type is fixed to "1", and the page argument only means reset (0) or continue
     * (anything else). For example, noticeList(0) sends page 1 with 10 rows and its response sets
     * page 2; a later noticeList(5) sends page 2, not 5.
     */
    @Override
    public void noticeList(int page) {
        if (!isViewAttached()) {
            return;
        }
        if(page ==0){
            pagination.setPage(1);
            pagination.setRows(10);
        }
        LoginRequestObject object = new LoginRequestObject();
        LoginRequestParam param = new LoginRequestParam();
        param.type = "1";
        object.param = param;
        object.setPagination(pagination);
        model.noticesList(object).compose(RxScheduler.<NoticeListResponseObject>Obs_io_main())
                .to(mView.<NoticeListResponseObject>bindAutoDispose())
                .subscribe(new Observer<NoticeListResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull NoticeListResponseObject responseObject) {
                        // The page moves forward on every response, even one with null or empty
                        // data, so a call after the last page asks for a page beyond it.
                        noticeList.postValue(responseObject.getData());
                        pagination.setPage(pagination.getPage() + 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
    /**
     * Pages through order notices with an empty param object, using the same reset rule as
     * noticeList(page): page 1 and 10 rows when page is 0, one page further after each response.
     */
    @Override
    public void orderNotice(int page) {
        if (!isViewAttached()) {
            return;
        }
        if(page ==0){
            pagination.setPage(1);
            pagination.setRows(10);
        }
        LoginRequestObject object = new LoginRequestObject();
        LoginRequestParam param = new LoginRequestParam();
        object.param = param;
        object.setPagination(pagination);
        model.orderNotice(object).compose(RxScheduler.<OrderNoticeResponseObject>Obs_io_main())
                .to(mView.<OrderNoticeResponseObject>bindAutoDispose())
                .subscribe(new Observer<OrderNoticeResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull OrderNoticeResponseObject responseObject) {
                        orderNotice.postValue(responseObject.getData());
                        pagination.setPage(pagination.getPage() + 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends the device IP from NetUtils and, for a signed-in user, the phone number. When the IP
     * lookup throws SocketException the ip is sent as an empty string rather than dropping the
     * request.
     */
    @Override
    public void categoryList() {
        if (!isViewAttached()) {
            return;
        }
        LoginRequestObject object = new LoginRequestObject();
        try {
            object.ip = NetUtils.getIPAddress(BaseApp.getInst());
        } catch (SocketException e) {
            e.printStackTrace();
            object.ip = "";
        }
        LoginRequestParam param = new LoginRequestParam();
        // The phone is sent only when a user object exists and its token is non-empty; in every
        // other case it is the empty string, so logged-out users still get a category list.
        if(BaseApp.getUser_2().getValue() != null && !TextUtils.isEmpty(BaseApp.getUser_2().getValue().getToken())){
            param.phone = BaseApp.getUser_2().getValue().getPhone();
        }else{
            param.phone = "";
        }
        object.param = param;
        model.categoryList(object).compose(RxScheduler.<CategoryListResponseObject>Obs_io_main())
                .to(mView.<CategoryListResponseObject>bindAutoDispose())
                .subscribe(new Observer<CategoryListResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull CategoryListResponseObject responseObject) {
                        mView.onSuccess();
                        categoryList.postValue(responseObject.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Marks one notice as read without any loading indicator. Success posts the same id to
     * noticeRead so the view can update that row, and failures are only written to the log, never
     * shown to the user.
     */
    @Override
    public void noticeRead(String id) {
        if (!isViewAttached()) {
            return;
        }
        LoginRequestObject object = new LoginRequestObject();
        LoginRequestParam param = new LoginRequestParam();
        param.setId(id);
        object.param = param;
        model.noticesRead(object).compose(RxScheduler.<BaseResponseObject>Obs_io_main())
                .to(mView.<BaseResponseObject>bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseObject responseObject) {
                        noticeRead.postValue(id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            DMLog.d( "公告已读接口报错:" + e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks the four inputs in order and reports only the first empty one, so a blank name hides
     * any missing photo. It then queues for upload only the photos whose path differs from the one
     * stored on the current user, and leaves the request to onCompleted. This needs
     * BaseApp.getUser_2().getValue() to be non-null.
     */
    @Override
    public void auth(String name, String code, String cardimg1, String cardimg2) {
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.isEmpty(name)) {
            mView.onError("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mView.onError("身份证不能为空");
            return;
        }
        if (TextUtils.isEmpty(cardimg1)) {
            mView.onError("请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(cardimg2)) {
            mView.onError("请上传身份证背面照");
            return;
        }
        param = new RegisterRequestParam();
        param.realname = name;
        param.cardnum = code;
        // Both image slots start empty so that onCompleted can tell which ones still need an
        // uploaded path.
        param.cardimg1 = "";
        param.cardimg2 = "";
        imgList = new ArrayList<>();
        // A photo equal to the stored path is already on the server, so its path is reused and no
        // upload is queued for it.
        if(cardimg1.equals(BaseApp.getUser_2().getValue().getCardimg1())){
            param.cardimg1 = cardimg1;
        }else{
            OSSFileBean fileBean = new OSSFileBean();
            fileBean.setFile(new File(cardimg1));
            // The key is the local path. onNext compares upload results against this key to write
            // the remote path back into this entry.
            fileBean.setKey(cardimg1);
            imgList.add(fileBean);
        }
        if(cardimg2.equals(BaseApp.getUser_2().getValue().getCardimg2())){
            param.cardimg2 = cardimg2;
        }else{
            OSSFileBean fileBean1 = new OSSFileBean();
            fileBean1.setFile(new File(cardimg2));
            fileBean1.setKey(cardimg2);
            imgList.add(fileBean1);
        }
        // Photos are queued cardimg1 first, so when both are new the front photo is entry 0 and
        // the back photo entry 1.
        updateImgList(imgList);

    }


    /**
     * Fetches the current user with no attached-view check. The result is posted to
     * BaseApp.getUser_2() and saved through UserInfo straight away. A second stream then stamps
     * it, saves it to LocalRepository and posts it again.
     */
    @Override
    public void userInfo() {
        LoginRequestObject object = new LoginRequestObject();
        object.param = new LoginRequestParam();
        model.userInfo(object).compose(RxScheduler.<UserInfoResponseObject>Obs_io_main())
                .to(mView.<UserInfoResponseObject>bindAutoDispose())
                .subscribe(new Observer<UserInfoResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull UserInfoResponseObject responseObject) {
                        mView.hideLoading();
                        BaseApp.getUser_2().postValue(responseObject.getData());
                        UserInfo.Companion.saveUser(responseObject.getData());
                        //保存用户对象
                        io.reactivex.rxjava3.core.Observable.just(responseObject.getData())
                                .flatMap(new Function<UserInfoResponseParam, ObservableSource<Boolean>>() {
                                    @Override
                                    public ObservableSource<Boolean> apply(@NotNull UserInfoResponseParam param) throws Throwable {
                                        // createTime is the device clock at the moment of saving,
                                        // in milliseconds, not a value from the server.
                                        param.setCreateTime(System.currentTimeMillis());
                                        LocalRepository.getInstance().saveUser(param);
                                        UserInfo.Companion.saveUser(param);
                                        BaseApp.getUser_2().postValue(param);
                                        return io.reactivex.rxjava3.core.Observable.just(true);
                                    }
                                }).compose(RxScheduler.<Boolean>Obs_io_io())
                                .to(mView.<Boolean>bindAutoDispose()).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Throwable {
                                DMLog.d("用户信息保存成功");
                            }
                        });
                        mView.onSuccess();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Sends whatever userUpdate currently holds; callers must set that field first, as onCompleted
     * does. The returned user is stored and posted the same way as in userInfo.
     */
    @Override
    public void userUpdate() {
        LoginRequestObject object = new LoginRequestObject();
        object.param = userUpdate;
        model.userUpdate(object).compose(RxScheduler.<UserInfoResponseObject>Obs_io_main())
                .to(mView.<UserInfoResponseObject>bindAutoDispose())
                .subscribe(new Observer<UserInfoResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull UserInfoResponseObject responseObject) {
                        mView.hideLoading();
                        BaseApp.getUser_2().postValue(responseObject.getData());
                        UserInfo.Companion.saveUser(responseObject.getData());
                        //保存用户对象
                        io.reactivex.rxjava3.core.Observable.just(responseObject.getData())
                                .flatMap(new Function<UserInfoResponseParam, ObservableSource<Boolean>>() {
                                    @Override
                                    public ObservableSource<Boolean> apply(@NotNull UserInfoResponseParam param) throws Throwable {
                                        // The same save sequence as in userInfo: stamp createTime,
                                        // persist to LocalRepository, then publish.
                                        param.setCreateTime(System.currentTimeMillis());
                                        LocalRepository.getInstance().saveUser(param);
                                        BaseApp.getUser_2().postValue(param);
                                        UserInfo.Companion.saveUser(param);
                                        return io.reactivex.rxjava3.core.Observable.just(true);
                                    }
                                }).compose(RxScheduler.<Boolean>Obs_io_io())
                                .to(mView.<Boolean>bindAutoDispose()).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Throwable {
                                DMLog.d("用户信息保存成功");
                            }
                        });
                        mView.onSuccess();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The request carries an empty param and no pagination. The whole response data, null
     * included, goes straight into vouchersList.
     */
    @Override
    public void vouchersList(int page) {
        if (!isViewAttached()) {
            return;
        }
        LoginRequestObject object = new LoginRequestObject();
        object.param = new LoginRequestParam();
        model.vouchersList(object).compose(RxScheduler.<VouchersListResponseObject>Obs_io_main())
                .to(mView.<VouchersListResponseObject>bindAutoDispose())
                .subscribe(new Observer<VouchersListResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull VouchersListResponseObject responseObject) {
                        vouchersList.postValue(responseObject.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends an application request with an empty param. On success it shows a toast as well as
     * calling the view's onSuccess.
     */
    @Override
    public void newapply() {
        if (!isViewAttached()) {
            return;
        }
        LoginRequestObject object = new LoginRequestObject();
        object.param = new LoginRequestParam();
        model.newapply(object).compose(RxScheduler.<BaseResponseObject>Obs_io_main())
                .to(mView.<BaseResponseObject>bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponseObject responseObject) {
                        DMLog.d("申请成功，审核中");
                        ToastUtils.s(BaseApp.getInst(),"申请成功，审核中");
                        mView.hideLoading();
                        mView.onSuccess();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }


    /**
     * Asks the server whether the given id may be entered. Only a successful response posts the id
     * to checkEnter; a refusal that arrives as a ConnectionException shows its message instead.
     */
    @Override
    public void memberCheck(String id) {
        if (!isViewAttached()) {
            return;
        }
        LoginRequestObject object = new LoginRequestObject();
        LoginRequestParam param = new LoginRequestParam();
        param.setId(id);
        object.param = param;
        model.memberCheck(object).compose(RxScheduler.<BaseResponseObject>Obs_io_main())
                .to(mView.<BaseResponseObject>bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponseObject responseObject) {
                        DMLog.d("是否能进入专场");
                        mView.hideLoading();
                        getCheckEnter().postValue(id);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
    /**
     * Loads the app dictionary and publishes it as a name-to-content HashMap on
     * BaseApp.getDATAObserver(). After five retries it falls back to the copy saved in
     * LocalRepository. It returns without a request when no view is attached, when
     * BaseApp.getUser_2() is null, or when requested is true.
     */
    @Override
    public void appDicInfo() {
        if (!isViewAttached()) {
            return;
        }
        if(BaseApp.getUser_2() == null){
            return;
        }
        if(requested){
            return;
        }
        model.appDicInfo().compose(RxScheduler.<DataIndexResponseObject>Obs_io_main())
                .to(mView.<DataIndexResponseObject>bindAutoDispose())
                .subscribe(new Observer<DataIndexResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DataIndexResponseObject responseObject) {
                        // Any response clears the retry count, so a later failure starts again
                        // with five retries.
                        max=0;
                        if (responseObject.getData() != null && responseObject.getData().size()>0) {
                            HashMap map = new HashMap();
                            DataResponseParam param;
                            for (int i = 0; i < responseObject.getData().size(); i++) {
                                param = responseObject.getData().get(i);
                                // only the key is logged: the values include upload credentials
                                DMLog.d( param.getName() + "-----");
                                map.put(param.getName(), param.getContent());
                            }
                            // The raw list is saved before the map is published, so the fallback
                            // in onError can rebuild the same map later.
                            LocalRepository.getInstance().saveBookHelps(responseObject.getData());
                            BaseApp.getDATAObserver().postValue(map);
                            DMLog.d( "数据字典长度" + map.size());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        DMLog.d( "获取数据字典信息：" + e.toString());
                        // Each failure below five calls appDicInfo again. Starting from 0,
                        // failures raise max to 1, 2, 3, 4 and 5, and the sixth failure takes the
                        // fallback branch: one first attempt plus five retries. A retry also
                        // passes the attached-view check again, so detaching the view stops the
                        // loop.
                        if(max <5){
                            max++;
                            appDicInfo();
                        }else{
                            // Uses the dictionary saved by an earlier successful call. If nothing
                            // was ever saved, nothing is posted and observers keep whatever they
                            // had.
                            if(LocalRepository.getInstance().getDicList().size()>0){
                                HashMap map = new HashMap();
                                DataResponseParam param;
                                for (int i = 0; i < LocalRepository.getInstance().getDicList().size(); i++) {
                                    param = LocalRepository.getInstance().getDicList().get(i);
                                    DMLog.d( param.getName() + "-----");
                                    map.put(param.getName(), param.getContent());
                                }
                                BaseApp.getDATAObserver().postValue(map);
                                DMLog.d( "数据字典长度" + map.size());
                            }
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Builds the upload helper from four dictionary entries on the first call only, so the
     * dictionary from appDicInfo must be loaded before the first upload; later dictionary changes
     * are not picked up. The listener is registered once, but the current mDisposable is handed
     * over on every call.
     */
    public OSSUploadFileUtils getOssInstence() {
        if (ossUploadFile == null) {
            String ALIYUN_UPLOAD_ENDPOINT = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_ENDPOINT");
            String ALIYUN_UPLOAD_ID = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_ID");
            String ALIYUN_UPLOAD_KEY = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_KEY");
            String ALIYUN_UPLOAD_BUCKETNMAE = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_BUCKETNMAE");
            ossUploadFile = new OSSUploadFileUtils(ALIYUN_UPLOAD_ENDPOINT, ALIYUN_UPLOAD_ID, ALIYUN_UPLOAD_KEY, ALIYUN_UPLOAD_BUCKETNMAE);
            ossUploadFile.setListener(this);
        }
        ossUploadFile.setmDisposable(mDisposable);
        return ossUploadFile;
    }

    /**
     * Uploads one file to the folder named by the "MEMBER_IMG" dictionary entry. isSign makes
     * onCompleted send it as the signature image, ahead of any isOne value left from an earlier
     * call.
     */
    public void updateImgForSign(OSSFileBean fileBean) {
        isSign= true;
        imgList = new ArrayList<>();
        imgList.add(fileBean);
        mView.showLoading();
        getOssInstence().upLoadFile(fileBean,(String) BaseApp.getDataIndex().get("MEMBER_IMG"));
    }
    /**
     * Same single-file upload as updateImgForSign, but isOne makes onCompleted publish the path to
     * headImg and send it as imgurl.
     */
    public void updateImg(OSSFileBean fileBean) {
        isOne= true;
        imgList = new ArrayList<>();
        imgList.add(fileBean);
        mView.showLoading();
        getOssInstence().upLoadFile(fileBean,(String) BaseApp.getDataIndex().get("MEMBER_IMG"));
    }

    /**
     * Clears isOne so that onCompleted takes the identity-auth path. imgList must already hold the
     * same entries as list, as auth arranges, because onNext matches results against imgList.
     */
    public void updateImgList(List<OSSFileBean> list) {
        isOne= false;
        mView.showLoading();
        getOssInstence().uploadFileList(list,(String) BaseApp.getDataIndex().get("MEMBER_IMG"));
    }
    /**
     * Runs when the upload helper reports the upload done. The flags are checked in priority
     * order: isSign sends a signature update, otherwise isOne sends an avatar update, and
     * otherwise the identity request built by auth is completed and sent.
     */
    @Override
    public void onCompleted() {
        DMLog.d( "完成");
        mView.hideLoading();
        if(isSign){
            isSign = false;
            userUpdate = new LoginRequestParam();
            // getFilePath() is the remote path that onNext copied in from the upload result with
            // the matching key.
            userUpdate.signimg = imgList.get(0).getFilePath();
            userUpdate();
            return;
        }
        if(isOne){
            headImg.postValue(imgList.get(0).getFilePath());
            userUpdate = new LoginRequestParam();
            userUpdate.imgurl = imgList.get(0).getFilePath();
            userUpdate();
            return;
        }
        // Fills the image slots that auth left empty. If both photos are new, cardimg1 gets entry
        // 0 and cardimg2 entry 1. If only the back photo is new, cardimg1 is already set, so
        // cardimg2 gets entry 0. If only the front photo is new, cardimg1 gets entry 0 and
        // cardimg2 keeps its reused path.
        RegisterRequestObject object = new RegisterRequestObject();
        if(TextUtils.isEmpty(param.cardimg1)){
            param.cardimg1 = imgList.get(0).getFilePath();
        }else if(TextUtils.isEmpty(param.cardimg2)){
            param.cardimg2 = imgList.get(0).getFilePath();
        }
        if(imgList.size()>1){
            param.cardimg2 = imgList.get(1).getFilePath();
        }
        object.param = param;
        model.auth(object).compose(RxScheduler.<BaseResponseObject>Obs_io_main())
                .to(mView.<BaseResponseObject>bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponseObject responseObject) {
                        mView.hideLoading();
                        ToastUtils.s(BaseApp.getInst(),"认证提交成功,请等待审核");
                        // After the auth is accepted, the user is fetched again so that
                        // BaseApp.getUser_2() reflects the new state.
                        userInfo();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Only isSign is cleared, so an isOne left set by updateImg still applies to the next upload
     * that doesn't go through updateImgList.
     */
    @Override
    public void onError(Throwable throwable) {
        isSign = false;
        mView.hideLoading();
    }

    /**
     * Copies the remote path into the first imgList entry whose key equals the result's key. A
     * result whose key matches no entry is logged and otherwise ignored.
     */
    @Override
    public void onNext(OSSFileResultBean ossFileResultBean) {
        DMLog.d( "onNext：" + ossFileResultBean.getFilePath());
        for (int i = 0; i < imgList.size(); i++) {
            if (imgList.get(i).getKey().equals(ossFileResultBean.getKey())) {
                imgList.get(i).setFilePath(ossFileResultBean.getFilePath());
                break;
            }
        }
    }


    /**
     * Retry counter shared by ryRegister and ryLogin. A success in either callback resets it to 0,
     * and each retry adds one until it reaches 5.
     */
    int maxIndex;

    /**
     * Registers the current user's phone with ChatClient, and retries only on failures whose code
     * is not 203. If no user or phone exists, the stream emits nothing and no request is made.
     * Example: with maxIndex at 0, five failures raise it to 5 across five retries, and the sixth
     * failure stops.
     */
    public void ryRegister() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
                if(BaseApp.getUser_2().getValue() != null && !TextUtils.isEmpty(BaseApp.getUser_2().getValue().getPhone())){
                    ChatClient.getInstance().register(BaseApp.getUser_2().getValue().getPhone(),BaseApp.getUser_2().getValue().getPhone(), new Callback() {
                        @Override
                        public void onSuccess() {
                            //注册成功回调
                            DMLog.d("融云注册成功");
                            maxIndex = 0;
                        }

                        @Override
                        public void onError(int i, String s) {
                            //注册失败回调
                            DMLog.d((i + ("融云注册失败")) + s);
                            if(i != 203){
                                // The failure message is only a signal for the consumer below to
                                // start another registration attempt.
                                emitter.onNext(s);
                            }
                        }

                        @Override
                        public void onProgress(int i, String s) {
                            DMLog.d("融云注册中：" + i);
                        }
                    });
                }
            }
        }).compose(RxScheduler.<String>Obs_io_main())
                .to(mView.<String>bindAutoDispose())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        DMLog.d("融云重新注册");
                        if(maxIndex<5) {
                            maxIndex++;
                            ryRegister();
                        }
                    }
                });
    }
    /**
     * ChatClient.logout is called inside map, so it runs only when the stream is subscribed. No
     * scheduler is composed here, so that happens on the calling thread. Success and failure are
     * only logged.
     */
    @Override
    public void ryLoginOut() {
        Observable.just("融云退出").map(new Function<String, Object>() {
            @Override
            public Object apply(String s) throws Throwable {
                ChatClient.getInstance().logout(false, new Callback() {
                    @Override
                    public void onSuccess() {
                        //退出登录成功回调
                        DMLog.d("融云退出成功");
                    }

                    @Override
                    public void onError(int i, String s) {
                        //退出登录失败回调
                        DMLog.d((i +"融云退出登录失败") + s);
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
                return "";
            }
        }).subscribe();
    }
    /**
     * Logs the current user in to ChatClient with the phone number. Unlike ryRegister, every
     * failure code leads to a retry, up to the limit held in maxIndex. Nothing happens when no
     * user or phone is present.
     */
    @Override
    public void ryLogin() {
        io.reactivex.rxjava3.core.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
                if(BaseApp.getUser_2().getValue() != null && !TextUtils.isEmpty(BaseApp.getUser_2().getValue().getPhone())){
                    ChatClient.getInstance().login(BaseApp.getUser_2().getValue().getPhone(),BaseApp.getUser_2().getValue().getPhone(), new Callback() {
                        @Override
                        public void onSuccess() {
                            //登录成功回调
                            maxIndex=0;
                            DMLog.d("融云登录成功");
                        }

                        @Override
                        public void onError(int i, String s) {
                            //登录失败回调
                            DMLog.d((i +"融云登录失败") + s);
                            emitter.onNext(s);
                        }

                        @Override
                        public void onProgress(int i, String s) {
                            DMLog.d("融云登录中：" + i);
                        }
                    });
                }
            }
        }).compose(RxScheduler.<String>Obs_io_main())
                .to(mView.<String>bindAutoDispose())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        DMLog.d("融云重新登录");
                        if(maxIndex<5) {
                            maxIndex++;
                            ryLogin();
                        }
                    }
                });
    }

    /**
     * Loads the city list with a plain BaseRequestObject. An empty or null list is reported
     * through onError with a fixed message rather than being posted.
     */
    @Override
    public void getCityList() {
        if (!isViewAttached()) {
            return;
        }
        BaseRequestObject requestObject = new BaseRequestObject();
        model.getCityList(requestObject).compose(RxScheduler.<CityListResponseObject>Obs_io_main())
                .to(mView.<CityListResponseObject>bindAutoDispose())
                .subscribe(new Observer<CityListResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull CityListResponseObject responseObject) {
                        DMLog.d( "获取城市列表 获取成功");
                        if (responseObject.getData() != null && responseObject.getData().size()!=0) {
                            getCityInfoList().postValue(responseObject.getData());
                        }else{
                            mView.onError("城市数据为空，请联系客服");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
    /**
     * Only the first address is published, and an empty list leaves the previous value in place.
     * onSuccess is called either way.
     */
    @Override
    public void addressList() {
        if (!isViewAttached()) {
            return;
        }
        BaseRequestObject requestObject = new BaseRequestObject();
        model.addressList(requestObject).compose(RxScheduler.<AddressResponseObject>Obs_io_main())
                .to(mView.<AddressResponseObject>bindAutoDispose())
                .subscribe(new Observer<AddressResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull AddressResponseObject responseObject) {
                        DMLog.d( "收货地址列表 获取成功");
                        if (responseObject.getData() != null && responseObject.getData().size() != 0) {
                            getAddressList().postValue(responseObject.getData().get(0));
                        }
                        mView.onSuccess();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
    /**
     * Saves an address that the caller has already built. On success the current user's addrNum is
     * set to 1, the user is saved to LocalRepository and UserInfo, and it is re-posted so
     * observers of BaseApp.getUser_2() see the change. This requires a current user to exist.
     */
    @Override
    public void addressEdit(AddressRequestObject addressRequestObject) {
        if (!isViewAttached()) {
            return;
        }
        model.addressEdit(addressRequestObject).compose(RxScheduler.<BaseResponseObject>Obs_io_main())
                .to(mView.<BaseResponseObject>bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponseObject responseObject) {
                        DMLog.d( "收货地址修改(新增)成功");
                        ToastUtils.s(BaseApp.getInst(), "收货地址修改(新增)成功");
                        BaseApp.getUser_2().getValue().setAddrNum(1);
                        LocalRepository.getInstance().saveUser(BaseApp.getUser_2().getValue());
                        BaseApp.getUser_2().postValue(BaseApp.getUser_2().getValue());
                        UserInfo.Companion.saveUser(BaseApp.getUser_2().getValue());
                        mView.hideLoading();
                        mView.onSuccess();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Requests shops for a material id, 20 rows per page. rows is overwritten on every call, not
     * only on reset, and a response advances the shared page by one.
     */
    @Override
    public void shopList(int page,String materialId) {
        if (!isViewAttached()) {
            return;
        }
        if(page ==0){
            pagination.setPage(1);
        }
        LoginRequestObject object = new LoginRequestObject();
        LoginRequestParam param = new LoginRequestParam();
        param.materialId = materialId;
        object.param = param;
        object.setPagination(pagination);
        object.getPagination().setRows(20);
        model.getShopList(object).compose(RxScheduler.<ShopListResponseObject>Obs_io_main())
                .to(mView.<ShopListResponseObject>bindAutoDispose())
                .subscribe(new Observer<ShopListResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ShopListResponseObject responseObject) {
                        mView.onSuccess();
                        if (responseObject.getData() != null ) {
                            getShopInfoList().postValue(responseObject.getData());
                        }
                        pagination.setPage(pagination.getPage() + 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Searches goods by name at 10 rows per page with the shared page counter. No loading
     * indicator is shown, and onComplete does nothing.
     */
    @Override
    public void getGoodsSearch(int page, String name) {
        if (!isViewAttached()) {
            return;
        }
        if(page ==0){
            pagination.setPage(1);
        }
        LoginRequestObject object = new LoginRequestObject();
        LoginRequestParam param = new LoginRequestParam();
        param.name = name;
        object.param = param;
        object.setPagination(pagination);
        object.getPagination().setRows(10);
        model.getGoodsSearch(object).compose(RxScheduler.<ShopListResponseObject>Obs_io_main())
                .to(mView.<ShopListResponseObject>bindAutoDispose())
                .subscribe(new Observer<ShopListResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(@NonNull ShopListResponseObject responseObject) {
                        mView.onSuccess();
                        if (responseObject.getData() != null ) {
                            getShopSearchInfoList().postValue(responseObject.getData());
                        }
                        pagination.setPage(pagination.getPage() + 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The single id is sent in the ids field, and only the first element of the returned list is
     * posted to goodsInfo.
     */
    @Override
    public void goodsDetail(String id) {
        if (!isViewAttached()) {
            return;
        }

        LoginRequestObject object = new LoginRequestObject();
        LoginRequestParam param = new LoginRequestParam();
        param.ids = id;
        object.param = param;
        model.getGoodsDetail(object).compose(RxScheduler.<GoodsInfoResponseObject>Obs_io_main())
                .to(mView.<GoodsInfoResponseObject>bindAutoDispose())
                .subscribe(new Observer<GoodsInfoResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull GoodsInfoResponseObject responseObject) {
                        mView.onSuccess();
                        if (responseObject.getData() != null && responseObject.getData().size() > 0) {
                            getGoodsInfo().postValue(responseObject.getData().get(0));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * The id is sent as seller together with q. No loading indicator is opened here, and onError
     * only shows the ConnectionException message.
     */
    @Override
    public void shopDetail(String id, String q) {
        if (!isViewAttached()) {
            return;
        }

        LoginRequestObject object = new LoginRequestObject();
        LoginRequestParam param = new LoginRequestParam();
        param.q = q;
        param.seller = id;
        object.param = param;
        model.getShopDetail(object).compose(RxScheduler.<ShopInfoResponseObject>Obs_io_main())
                .to(mView.<ShopInfoResponseObject>bindAutoDispose())
                .subscribe(new Observer<ShopInfoResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ShopInfoResponseObject responseObject) {
                        mView.onSuccess();
                        if (responseObject.getData() != null ) {
                            getShopInfo().postValue(responseObject.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Loads goods for a material id, 20 rows per page, with the shared page reset on 0 and
     * advanced after each response. The results go to goodsList.
     */
    @Override
    public void goodList(int page, String materialId, String q) {
        if (!isViewAttached()) {
            return;
        }
        if(page ==0){
            pagination.setPage(1);
        }
        LoginRequestObject object = new LoginRequestObject();
        LoginRequestParam param = new LoginRequestParam();
        param.materialId = materialId;
        object.param = param;
        object.setPagination(pagination);
        object.getPagination().setRows(20);
        model.getGoodsList(object).compose(RxScheduler.<ShopListResponseObject>Obs_io_main())
                .to(mView.<ShopListResponseObject>bindAutoDispose())
                .subscribe(new Observer<ShopListResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ShopListResponseObject responseObject) {
                        mView.onSuccess();
                        if (responseObject.getData() != null ) {
                            getGoodsList().postValue(responseObject.getData());
                        }
                        pagination.setPage(pagination.getPage() + 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Fetches the unread count without an attached-view check and posts the returned string to
     * noticeReadNum.
     */
    @Override
    public void readCount() {

        BaseRequestObject object = new BaseRequestObject();
        model.readCount(object).compose(RxScheduler.<NoticeNumResponseObject>Obs_io_main())
                .to(mView.<NoticeNumResponseObject>bindAutoDispose())
                .subscribe(new Observer<NoticeNumResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull NoticeNumResponseObject responseObject) {
                        mView.hideLoading();
                        getNoticeReadNum().postValue(responseObject.getData());
                        mView.onSuccess();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads live sessions with empty start_time and end_time fields. A page argument of 0 resets
     * the shared page to 1 and rows to 100, and each response advances the page.
     */
    @Override
    public void liveList(int page, String startTime, String endTime) {
        if (!isViewAttached()) {
            return;
        }
        if(page ==0){
            pagination.setPage(1);
            pagination.setRows(100);
        }
        LiveRequestObject object = new LiveRequestObject();
        LiveRequestParam param = new LiveRequestParam();
        param.start_time = "";
        param.end_time = "";
        object.param = param;
        object.setPagination(pagination);
        model.liveList(object).compose(RxScheduler.<LiveListResponseObject>Obs_io_main())
                .to(mView.<LiveListResponseObject>bindAutoDispose())
                .subscribe(new Observer<LiveListResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull LiveListResponseObject responseObject) {
                        mView.onSuccess();
                        if (responseObject.getData() != null ) {
                            getLiveInfoList().postValue(responseObject.getData());
                        }
                        pagination.setPage(pagination.getPage() + 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one session by course_id and posts the returned list into the same liveInfoList that
     * liveList fills.
     */
    @Override
    public void liveDetail(String course_id) {
        if (!isViewAttached()) {
            return;
        }
        LiveRequestObject object = new LiveRequestObject();
        LiveRequestParam param = new LiveRequestParam();
        param.course_id = course_id;
        object.param = param;
        model.liveDetail(object).compose(RxScheduler.<LiveListResponseObject>Obs_io_main())
                .to(mView.<LiveListResponseObject>bindAutoDispose())
                .subscribe(new Observer<LiveListResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull LiveListResponseObject responseObject) {
                        mView.onSuccess();
                        if (responseObject.getData() != null ) {
                            getLiveInfoList().postValue(responseObject.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 获取直播信息（用户）
     * @param course_id 课程id
     */
    @Override
    public void getLiveAccess(String course_id,String uid,String nickname,String avatar) {
        // An empty or null avatar is replaced by the empty string before the attached-view check,
        // so the request always carries a non-null avatar.
        if(TextUtils.isEmpty(avatar)){
            avatar = "";
        }
        if (!isViewAttached()) {
            return;
        }
        LiveRequestObject object = new LiveRequestObject();
        LiveRequestParam param = new LiveRequestParam();
        param.course_id = course_id;
        param.uid = uid;
        param.nickname = nickname;
        param.avatar = avatar;
        object.param = param;
        model.getLiveAccess(object).compose(RxScheduler.<LiveAccessTokenResponseObject>Obs_io_main())
                .to(mView.<LiveAccessTokenResponseObject>bindAutoDispose())
                .subscribe(new Observer<LiveAccessTokenResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull LiveAccessTokenResponseObject responseObject) {
                        mView.onSuccess();
                        if (responseObject.getData() != null ) {
                            getLiveAccessTokenInfo().postValue(responseObject.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads goods for a merchant with name and isselect filters and an empty querytype. A page
     * argument of 0 resets the shared page to 1 and rows to 10. Each response is posted whole and
     * advances the page.
     */
    @Override
    public void getTGGoodsList(int page, String merchantsId, String name, String isselect) {
        if (!isViewAttached()) {
            return;
        }
        if(page ==0){
            pagination.setPage(1);
            pagination.setRows(10);
        }
        BusinessRequestObject object = new BusinessRequestObject();
        BusinessRequestParam param = new BusinessRequestParam();
        param.merchantsid = ""+merchantsId;
        param.name = name;
        param.isselect = isselect;
        param.querytype = "";
        object.param = param;
        object.setPagination(pagination);
        model.getTGGoodsList(object).compose(RxScheduler.<BusinessGoodsListResponseObject>Obs_io_main())
                .to(mView.<BusinessGoodsListResponseObject>bindAutoDispose())
                .subscribe(new Observer<BusinessGoodsListResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull BusinessGoodsListResponseObject responseObject) {
                        getGoodsTGList().postValue(responseObject.getData());
                        pagination.setPage(pagination.getPage() + 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Adds one goods id to the cart. Success is reported by passing the success text to the view's
     * onError, the same callback that shows failure messages.
     */
    @Override
    public void shopcarSave(String id) {
        if (!isViewAttached()) {
            return;
        }
        BusinessRequestObject object = new BusinessRequestObject();
        BusinessRequestParam param = new BusinessRequestParam();
        param.goodsid = id;
        object.param = param;
        model.shopcarSave(object).compose(RxScheduler.<BaseResponseObject>Obs_io_main())
                .to(mView.<BaseResponseObject>bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponseObject responseObject) {
                        mView.onError( "加入购物车成功" );

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException e1 = (ConnectionException) e;
                            mView.onError(e1.message);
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

}
