/*
 * Presenter for the shop side of the app: it validates user input, builds request objects, sends
 * them through a BusinessModel, and hands results back to the view. Every network chain runs on an
 * io thread, delivers on the main thread, and is tied to the view's lifecycle through
 * bindAutoDispose. Results reach the view in one of two ways: posted into lazily created LiveData
 * holders the view observes, or signalled through mView.onSuccess with an integer code. All paged
 * lists share one pagination object. Saving goods is a two-step flow: detail images are uploaded
 * to object storage first, and the upload listener then calls saveGoods. The upload settings and
 * upload folder come from BaseApp.getDataIndex(), so the dictionary must be loaded before any
 * upload starts.
 */
package com.evlavik.hsyp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.evlavik.common.base.BaseApp;
import com.evlavik.common.base.BasePresenter;
import com.evlavik.common.base.bean.TeamListResponseObject;
import com.evlavik.common.model.local.LocalRepository;
import com.evlavik.common.model.request.BaseRequestObject;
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
import com.evlavik.hsyp.bean.request.BusinessGoodsInfoRequestObject;
import com.evlavik.hsyp.bean.request.BusinessGoodsInfoRequestParam;
import com.evlavik.hsyp.bean.request.BusinessOrderRequestObject;
import com.evlavik.hsyp.bean.request.BusinessOrderRequestParam;
import com.evlavik.hsyp.bean.request.BusinessRequestObject;
import com.evlavik.hsyp.bean.request.BusinessRequestParam;
import com.evlavik.hsyp.bean.request.BusinessShopInfoRequestObject;
import com.evlavik.hsyp.bean.request.BusinessShopInfoRequestParam;
import com.evlavik.hsyp.bean.request.LoginRequestObject;
import com.evlavik.hsyp.bean.request.LoginRequestParam;
import com.evlavik.hsyp.bean.response.AddressResponseObject;
import com.evlavik.hsyp.bean.response.AddressResponseParam;
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsInfoResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsInfoResponseParam;
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsListResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessShopInfoResponseObject;
import com.evlavik.hsyp.bean.response.customer.CustomerCategoryListResponseObject;
import com.evlavik.hsyp.bean.response.customer.CustomerCategoryListResponseParam;
import com.evlavik.hsyp.bean.response.customer.PromoteListResponseObject;
import com.evlavik.hsyp.bean.response.customer.PromoteListResponseParam;
import com.evlavik.hsyp.bean.response.customer.ShopInfoResponseParam;
import com.evlavik.hsyp.contract.BusinessContract;
import com.evlavik.hsyp.flea.ui.util.UserInfo;
import com.evlavik.hsyp.model.BusinessModel;
import com.evlavik.model.request.PaginationBaseObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * mView, isViewAttached() and mDisposable are used here but not declared in this class, so they
 * come from BasePresenter; most request methods return early when no view is attached.
 */
public class BusinessPresenter extends BasePresenter<BusinessContract.View> implements BusinessContract.Presenter {
    private BusinessContract.Model model;
    /**
     * One pagination cursor serves getMyGoodsList, getMoneyHistoryList and promoteList, and
     * merchantsSave also sends it. Passing page 0 resets it to page 1 with 10 rows. Any other
     * value continues from the page the last successful list call left behind, whichever list that
     * was.
     */
    PaginationBaseObject pagination = new PaginationBaseObject();
    /**
     * Each holder starts as null and is created by its getter. getCategoryList and shopInfo post
     * into noticeList and shopInfo directly instead of through the getter, so getNoticeList() and
     * getShopInfo() must be called before those responses arrive.
     */
    private MutableLiveData<List<CustomerCategoryListResponseParam>> lablesList;
    private MutableLiveData<List<CustomerCategoryListResponseParam>> noticeList;
    private MutableLiveData<ShopInfoResponseParam> shopInfo;
    private MutableLiveData<List<BusinessGoodsInfoResponseParam>> goodsList;
    private MutableLiveData<List<BusinessGoodsInfoResponseParam>> moneyHistoryList;
    private MutableLiveData<BusinessGoodsInfoResponseParam> goodsInfo;
    private MutableLiveData<List<PromoteListResponseParam>> promoteLists;
    private MutableLiveData<List<BusinessGoodsInfoResponseParam>> shopCarList;
    /**
     * Holds a single address, the first one returned by addressList, not the whole list.
     */
    private MutableLiveData<AddressResponseParam> addressList;
    /**
     * Receives the order id string from shopOrderSave.
     */
    private MutableLiveData<String> orderInfo;
    /**
     * Receives the payment parameter string returned by aliPayInfo.
     */
    private MutableLiveData<String> aliPayInfo;
    private MutableLiveData<TeamListResponseObject> teamList;
    /**
     * Receives the storage path of an image uploaded through updateImg.
     */
    private MutableLiveData<String> picUrl;

    /**
     * Each of these getters creates its holder on the first call and returns the same instance
     * afterwards, so the view's observers and this presenter's callbacks share one object.
     */
    public MutableLiveData<List<BusinessGoodsInfoResponseParam>> getMoneyHistoryList() { if (moneyHistoryList == null) {moneyHistoryList = new MutableLiveData<>();}return moneyHistoryList;}
    public MutableLiveData<String> getAliPayInfo() { if (aliPayInfo == null) {aliPayInfo = new MutableLiveData<>();}return aliPayInfo;}
    public MutableLiveData<String> getOrderInfo() { if (orderInfo == null) {orderInfo = new MutableLiveData<>();}return orderInfo;}
    public MutableLiveData<AddressResponseParam> getAddressList() { if (addressList == null) {addressList = new MutableLiveData<>();}return addressList;}
    public MutableLiveData<List<BusinessGoodsInfoResponseParam>> getShopCarList() { if (shopCarList == null) {shopCarList = new MutableLiveData<>();}return shopCarList;}
    public MutableLiveData<List<PromoteListResponseParam>> getPromoteLists() { if (promoteLists == null) {promoteLists = new MutableLiveData<>();}return promoteLists;}
    public MutableLiveData<BusinessGoodsInfoResponseParam> getGoodsInfo() { if (goodsInfo == null) {goodsInfo = new MutableLiveData<>();} return goodsInfo;}
    public MutableLiveData<List<CustomerCategoryListResponseParam>> getLablesList() {if (lablesList == null) {lablesList = new MutableLiveData<>();}return lablesList;}
    public MutableLiveData<List<BusinessGoodsInfoResponseParam>> getGoodsList() {if (goodsList == null) {goodsList = new MutableLiveData<>();} return goodsList;}
    public MutableLiveData<ShopInfoResponseParam> getShopInfo() {if (shopInfo == null) {shopInfo = new MutableLiveData<>();}return shopInfo;}
    public MutableLiveData<TeamListResponseObject> getTeamList() {if (teamList == null) {teamList = new MutableLiveData<>();}return teamList;}
    public MutableLiveData<String> getPicUrl() {if (picUrl == null) {picUrl = new MutableLiveData<>();}return picUrl;}

    /**
     * The presenter builds its own model, so every request in this class goes through
     * BusinessModel.
     */
    public BusinessPresenter() {model = new BusinessModel(); }


    /**
     * Filled by getCategoryList, not by lableList, which uses the lablesList holder instead.
     */
    public MutableLiveData<List<CustomerCategoryListResponseParam>> getNoticeList() {
        if (noticeList == null) {
            noticeList = new MutableLiveData<>();
        }return noticeList;
    }
    @Override
    public void getCategoryList(int type) {
        if (!isViewAttached()) {return;}
        BusinessRequestObject object = new BusinessRequestObject();
        BusinessRequestParam param = new BusinessRequestParam();
        param.type = "" + type;
        object.param = param;
        // This chain is repeated throughout the class: Obs_io_main runs the call off the main
        // thread and delivers callbacks on it, and bindAutoDispose drops the subscription when the
        // view's lifecycle ends, so no callback reaches a destroyed view.
        model.getCategoryList(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<CustomerCategoryListResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(CustomerCategoryListResponseObject object) {
                // Posts the whole category list at once; postValue is safe from any thread, and
                // observers receive only the latest value.
                noticeList.postValue(object.getData());
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                // Only ConnectionException carries a message for the user; any other error type
                // just hides the loading indicator and shows nothing.
                if (e instanceof ConnectionException) {
                    ConnectionException e1 = (ConnectionException) e;
                    mView.onError(e1.message);
                }
            }

            @Override
            public void onComplete() {
                // The loading indicator is hidden on either complete or error, so each request
                // that calls showLoading gets exactly one matching hide.
                mView.hideLoading();
            }
        });
    }

    @Override
    public void merchantsSave(BusinessShopInfoRequestParam param) {
        if (!isViewAttached()) {return;}
        if (TextUtils.isEmpty(param.name)) {mView.onError("请输入店铺名称");return;}
        if (TextUtils.isEmpty(param.categoryid)) {mView.onError("请选择店铺类型");return;}
        if (TextUtils.isEmpty(param.imgurl)) {mView.onError("请选择店铺头像");return;}
        if (TextUtils.isEmpty(param.yyzzimg)) {mView.onError("请选择营业执照");return;}
        if (TextUtils.isEmpty(param.addr)) {mView.onError("请输入店铺地址");return;}
        if (TextUtils.isEmpty(param.linkname)) {mView.onError("请输入联系人姓名");return;}
        if (TextUtils.isEmpty(param.linkphone)) {mView.onError("请输入联系人手机号");return;}
        if (TextUtils.isEmpty(param.free)) {mView.onError("请输入运费");return;}

        BusinessShopInfoRequestObject object = new BusinessShopInfoRequestObject();
        object.param = param;
        // The shared pagination is attached as-is, so it carries whatever page the last list call
        // reached.
        object.setPagination(pagination);


        model.merchantsSave(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseResponseObject object) {
                // Code 0 is the generic success signal, also used by goodsSave, myGoodsUpdate,
                // promoteSave, updateBank and withdrawalSave; the view tells them apart by its own
                // context.
                mView.onSuccess(0);
            }

            @Override
            public void onError(Throwable e) {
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
    public void shopInfo(String id) {
        if (!isViewAttached()) {return;}
        BusinessRequestObject object = new BusinessRequestObject();
        BusinessRequestParam param = new BusinessRequestParam();
        param.setId(id);
        object.param = param;
        model.shopInfo(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BusinessShopInfoResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BusinessShopInfoResponseObject object) {
                // Writes the field directly, so getShopInfo() must already have created it.
                shopInfo.postValue(object.getData());

            }

            @Override
            public void onError(Throwable e) {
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
    public void userInfo() {
        LoginRequestObject object = new LoginRequestObject();
        object.param = new LoginRequestParam();
        model.userInfo(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<UserInfoResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(UserInfoResponseObject object) {
                // onComplete is empty here, so loading is hidden as soon as the data arrives.
                mView.hideLoading();
                BaseApp.getUser_2().postValue(object.getData());
                UserInfo.Companion.saveUser(object.getData());

               // A second, independent chain does the database write. Obs_io_io keeps both the
               // work and the callback off the main thread, and flatMap runs the save inside
               // apply, then emits true.
               Observable.just(object.getData()).flatMap(new Function<UserInfoResponseParam, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(UserInfoResponseParam user) throws Throwable {
                        // 记录当前时间并将用户信息存入本地数据库
                        user.setCreateTime(System.currentTimeMillis());
                        // The user object is stamped with the current time in milliseconds just
                        // before it is saved.
                        LocalRepository.getInstance().saveUser(user);
                        return Observable.just(true);
                    }
                }).compose(RxScheduler.Obs_io_io()).to(mView.bindAutoDispose()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                        // This only logs. A failure in the save has no error consumer here, so
                        // nothing reaches the view.
                        DMLog.d("用户信息保存成功");
                    }
                });
                // Runs right after the background save is started, so the view is told of success
                // without waiting for the database write.
                mView.onSuccess(1);
            }

            @Override
            public void onError(Throwable e) {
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
     * Holds the goods being saved across the asynchronous image upload. The upload listener
     * appends paths to its imgurlList, and saveGoods later sends it.
     */
    private BusinessGoodsInfoRequestParam businessGoodsInfoRequestParam;
    @Override
    public void goodsSave(BusinessGoodsInfoRequestParam param) {
        if (!isViewAttached()) {return;}
        if (TextUtils.isEmpty(param.name)) {mView.onError("请输入商品标题");return;}
        if (TextUtils.isEmpty(param.categoryid)) {mView.onError("请选择商品分类");return;}
        if (TextUtils.isEmpty(param.imgurl)) {mView.onError("请选择商品封面图");return;}
        if (TextUtils.isEmpty(param.price)) {mView.onError("请输入商品价格");return;}
        if (TextUtils.isEmpty(param.num)) {mView.onError("请输入商品库存");return;}
        if (TextUtils.isEmpty(param.info)) {mView.onError("请输入商品描述");return;}
        // Passes if either source has content, e.g. 0 local files with imgurlList "a.jpg" goes
        // straight to saveGoods. imgurlList is read with length(), so it must not be null here.
        if (param.imgList.size() == 0 && param.imgurlList.length() == 0) {mView.onError("请选择商品详情图片");return;}
        businessGoodsInfoRequestParam = param;

        // The return is needed because saveGoods will be called from the upload listener's
        // onCompleted once every file has been uploaded.
        if (param.imgList.size() > 0) {
            updateImgList(businessGoodsInfoRequestParam.imgList);
            return;
        }
        saveGoods();
    }

    private void saveGoods() {
        // By this point the local files have been uploaded and their paths are in imgurlList, so
        // imgList is replaced with an empty list before the request is sent.
        businessGoodsInfoRequestParam.imgList = new ArrayList<>();
        BusinessGoodsInfoRequestObject object = new BusinessGoodsInfoRequestObject();
        object.param = businessGoodsInfoRequestParam;
        model.goodsSave(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseResponseObject object) {
                mView.onSuccess(0);
            }

            @Override
            public void onError(Throwable e) {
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
    public void getMyGoodsList(int page, String shopId, String name,String querytype) {
        if (!isViewAttached()) {return;}
        if (page == 0) {
            pagination.setPage(1);
            pagination.setRows(10);
        }
        BusinessRequestObject object = new BusinessRequestObject();
        BusinessRequestParam param = new BusinessRequestParam();
        param.merchantsid = "" + shopId;
        param.name = name;
        param.isselect = "";
        param.querytype = querytype;
        object.param = param;
        object.setPagination(pagination);
        model.getMyGoodsList(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BusinessGoodsListResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BusinessGoodsListResponseObject object) {
                // Each post carries only the page just received, not a merged list.
                getGoodsList().postValue(object.getData());
                // The cursor moves only after a successful page. For example, a call with page 0
                // requests page 1 and leaves the cursor at 2, so the next call requests page 2.
                // After an error the cursor stays put, so calling again repeats the same page.
                pagination.setPage(pagination.getPage() + 1);
            }

            @Override
            public void onError(Throwable e) {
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
    public void getMoneyHistoryList(int page, String id) {
        if (!isViewAttached()) {return;}
        if (page == 0) {
            pagination.setPage(1);
            pagination.setRows(10);
        }
        BusinessRequestObject object = new BusinessRequestObject();
        BusinessRequestParam param = new BusinessRequestParam();
        param.setId(id);
        object.param = param;
        object.setPagination(pagination);
        model.getMoneyHistoryList(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BusinessGoodsListResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BusinessGoodsListResponseObject object) {
                getMoneyHistoryList().postValue(object.getData());
                pagination.setPage(pagination.getPage() + 1);

            }

            @Override
            public void onError(Throwable e) {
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
    public void myGoodsDetail(String id) {
        if (!isViewAttached()) {return;}
        BusinessRequestObject object = new BusinessRequestObject();
        BusinessRequestParam param = new BusinessRequestParam();
        param.setId(id);
        object.param = param;
        model.myGoodsDetail(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BusinessGoodsInfoResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BusinessGoodsInfoResponseObject object) {
                getGoodsInfo().postValue(object.getData());
            }

            @Override
            public void onError(Throwable e) {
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
    public void myGoodsUpdate(String id, String type) {
        if (!isViewAttached()) {return;}
        BusinessRequestObject object = new BusinessRequestObject();
        BusinessRequestParam param = new BusinessRequestParam();
        param.setId(id);
        param.type = type;
        object.param = param;
        model.myGoodsUpdate(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseResponseObject object) {
                mView.onSuccess(0);
            }

            @Override
            public void onError(Throwable e) {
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
    public void promoteSave(BusinessRequestParam param) {
        if (!isViewAttached()) {return;}
        BusinessRequestObject object = new BusinessRequestObject();
        object.param = param;
        model.promoteSave(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseResponseObject object) {
                mView.onSuccess(0);
            }

            @Override
            public void onError(Throwable e) {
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
    public void promoteList(int page, String shopId) {
        if (!isViewAttached()) {return;}
        if (page == 0) {
            pagination.setPage(1);
            pagination.setRows(10);
        }
        BusinessRequestObject object = new BusinessRequestObject();
        BusinessRequestParam param = new BusinessRequestParam();
        param.merchantsid = "" + shopId;
        object.param = param;
        object.setPagination(pagination);

        model.promoteList(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<PromoteListResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(PromoteListResponseObject object) {
                getPromoteLists().postValue(object.getData());
                pagination.setPage(pagination.getPage() + 1);

            }

            @Override
            public void onError(Throwable e) {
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
    public void lableList() {
        if (!isViewAttached()) {return;}
        BaseRequestObject object = new BaseRequestObject();
        model.lableList(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<CustomerCategoryListResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(CustomerCategoryListResponseObject object) {

                getLablesList().postValue(object.getData());

            }

            @Override
            public void onError(Throwable e) {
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
    public void shopcarSave(String goodsid) {
        if (!isViewAttached()) {return;}
        BusinessRequestObject object = new BusinessRequestObject();
        BusinessRequestParam param = new BusinessRequestParam();
        param.goodsid = goodsid;
        object.param = param;

        model.shopcarSave(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseResponseObject object) {
                mView.onSuccess(1);
            }

            @Override
            public void onError(Throwable e) {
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
    public void saveOrUPdate(String id, int type) {
        if (!isViewAttached()) {return;}
        BusinessRequestObject object = new BusinessRequestObject();
        BusinessRequestParam param = new BusinessRequestParam();
        param.setId(id);
        param.type = "" + type;
        object.param = param;

        model.saveOrUPdate(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseResponseObject object) {
                if (type == 0) {
                    mView.onSuccess(2);
                } else {
                    mView.onSuccess(3);
                }
            }

            @Override
            public void onError(Throwable e) {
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
    public void shopcarDel(String ids) {
        if (!isViewAttached()) {return;}
        BusinessRequestObject object = new BusinessRequestObject();
        BusinessRequestParam param = new BusinessRequestParam();
        param.ids = ids;
        object.param = param;

        model.shopcarDel(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseResponseObject object) {
               mView.onSuccess(4);

            }

            @Override
            public void onError(Throwable e) {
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
    public void shopcarList() {
        if (!isViewAttached()) {return;}
        BaseRequestObject object = new BaseRequestObject();
        model.shopcarList(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BusinessGoodsListResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BusinessGoodsListResponseObject object) {
                getShopCarList().postValue(object.getData());
            }

            @Override
            public void onError(Throwable e) {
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
    public void updateBank(BusinessRequestParam param) {
        if (!isViewAttached()) {return;}
        if (TextUtils.isEmpty(param.bankmembername)) {mView.onError("请输入持卡人姓名");return;}
        if (TextUtils.isEmpty(param.bankname)) {mView.onError("请输入开户行");return;}
        if (TextUtils.isEmpty(param.bankno)) {mView.onError("请输入银行卡号");return;}


        BusinessRequestObject object = new BusinessRequestObject();
        object.param = param;
        model.updateBank(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseResponseObject object) {
                mView.onSuccess(0);
            }

            @Override
            public void onError(Throwable e) {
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
    public void withdrawalSave(String shopId, String money) {
        if (!isViewAttached()) {return;}
        if (TextUtils.isEmpty(money)) {mView.onError("请输入提现金额");return;}

        BusinessRequestObject object = new BusinessRequestObject();
        BusinessRequestParam param = new BusinessRequestParam();
        param.money = money;
        param.merchantsid = shopId;
        object.param = param;
        model.withdrawalSave(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseResponseObject object) {
                mView.onSuccess(0);
                // The refresh is a separate request with its own loading cycle, so the shopInfo
                // holder receives updated data after the withdrawal.
                shopInfo(shopId);

            }

            @Override
            public void onError(Throwable e) {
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
    public void aliPayInfo(BusinessOrderRequestParam param) {
        if (!isViewAttached()) {return;}
        BusinessOrderRequestObject object = new BusinessOrderRequestObject();
        object.param = param;

        model.aliPayInfo(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BusinessOrderResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BusinessOrderResponseObject object) {
                getAliPayInfo().postValue(object.getPayparam());

            }

            @Override
            public void onError(Throwable e) {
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
    public void shopOrderSave(BusinessOrderRequestParam param) {
        if (!isViewAttached()) {return;}
        BusinessOrderRequestObject object = new BusinessOrderRequestObject();
        object.param = param;

        model.shopOrderSave(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BusinessOrderResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BusinessOrderResponseObject object) {
                getOrderInfo().postValue(object.getOrderid());

            }

            @Override
            public void onError(Throwable e) {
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
    public void addressList() {
        if (!isViewAttached()) {return;}
        BaseRequestObject object = new BaseRequestObject();
        model.addressList(object).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<AddressResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(AddressResponseObject object) {
                DMLog.d("收货地址列表 获取成功");
                // A null or empty list posts nothing, so the holder keeps its previous value, or
                // stays empty if nothing was posted before.
                if (object.getData() != null && object.getData().size() > 0) {
                    getAddressList().postValue(object.getData().get(0));
                }

            }

            @Override
            public void onError(Throwable e) {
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
    public void appDicInfo() {
        if (!isViewAttached()) {return;}
        if (BaseApp.getUser_2() == null) {
            return;
        }
        if (BaseApp.getDataIndex() != null && BaseApp.getDataIndex().size() > 0) {
            return;
        }

        model.appDicInfo().compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<DataIndexResponseObject>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(DataIndexResponseObject object) {
                // A success restores the full retry budget for later failures.
                max = 0;
                if (object.getData() != null && object.getData().size() > 0){
                    // Builds a name-to-content map. If two entries share a name, the later one
                    // overwrites the earlier.
                    HashMap map = new HashMap<>();
                    for(DataResponseParam param:object.getData()){
                        DMLog.d(param.getName()+ "-----" +param.getContent());
                        map.put(param.getName(),param.getContent());
                    }
                    // The raw list is stored locally, and the map is posted to the app-wide
                    // observer. An empty response stores and posts nothing, so a later call will
                    // fetch again.
                    LocalRepository.getInstance().saveBookHelps(object.getData());
                    BaseApp.getDATAObserver().postValue(map);
                    DMLog.d("数据字典长度"+ map.size());
                }
            }

            @Override
            public void onError(Throwable e) {
                DMLog.d("获取数据字典信息："+e.toString());
                // 失败时最多重试5次
                if(max<5){
                    max++;
                    appDicInfo();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Retry counter used by appDicInfo; it is reset to 0 only when a response arrives.
     */
    private int max;
    /**
     * Created once and then reused, so the storage settings are read from the dictionary only on
     * the first upload.
     */
    private OSSUploadFileUtils ossUploadFile;
    /**
     * Reads the endpoint, credential and bucket entries from BaseApp.getDataIndex(), which must be
     * non-null when this first runs; a missing entry is passed on as null. One listener serves
     * both upload modes and branches on isOne.
     */
    public OSSUploadFileUtils getOssInstence() {
        if (ossUploadFile == null) {
            //读取阿里oss上传参数

            String endpoint = (String)BaseApp.getDataIndex().get("ALIYUN_UPLOAD_ENDPOINT");
            String accessKeyId = (String)BaseApp.getDataIndex().get("ALIYUN_UPLOAD_ID");
            String accesskeySecret = (String)BaseApp.getDataIndex().get("ALIYUN_UPLOAD_KEY");
            String bucketName = (String)BaseApp.getDataIndex().get("ALIYUN_UPLOAD_BUCKETNMAE");

            ossUploadFile = new OSSUploadFileUtils(endpoint, accessKeyId, accesskeySecret, bucketName);
            ossUploadFile.setListener(new OSSUploadFileUtils.OnUploadListener() {
                @Override
                public void onCompleted() {
                    // In list mode, finishing all uploads is what triggers saveGoods, with the
                    // collected paths in imgurlList. In single mode it only hides loading, since
                    // the path was already posted.
                    mView.hideLoading();
                    if (!isOne) {
                        saveGoods();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Goods are not saved after a failed upload. Any paths appended before the
                    // failure remain in imgurlList.
                    mView.hideLoading();
                    mView.onError(e.getMessage());
                }

                @Override
                public void onNext(OSSFileResultBean ossFileResultBean) {
                    DMLog.d("onNext：" + ossFileResultBean.getFilePath());
                    // Single mode hands the path to the view through picUrl instead of touching
                    // the goods parameters.
                    if (isOne) {
                        getPicUrl().postValue(ossFileResultBean.getFilePath());
                    }else{
                        // Joins paths with commas and keeps any paths already present. For
                        // example, "" plus a.jpg gives "a.jpg", then adding b.jpg gives
                        // "a.jpg,b.jpg".
                        if (TextUtils.isEmpty(businessGoodsInfoRequestParam.imgurlList)) {
                            businessGoodsInfoRequestParam.imgurlList = businessGoodsInfoRequestParam.imgurlList.concat( ossFileResultBean.getFilePath());
                        }else{
                            businessGoodsInfoRequestParam.imgurlList = businessGoodsInfoRequestParam.imgurlList.concat("," + ossFileResultBean.getFilePath());
                        }
                    }
                }
            });
        }
        // Given the presenter's current disposable on every call, not only when the uploader is
        // created.
        ossUploadFile.setmDisposable(mDisposable);
        return ossUploadFile;
    }
    /**
     * Chooses how upload results are handled: true posts a single path, false appends to the goods
     * parameters. The listener reads the flag when results arrive, so a single upload and a list
     * upload should not run at the same time.
     */
    private boolean isOne;
    /**
     * Uploads one file in single mode into the folder named by the dictionary's SHOP_IMG entry;
     * the resulting path arrives through getPicUrl().
     */
    public void updateImg(OSSFileBean fileBean) {
        isOne = true;
        mView.showLoading();
        getOssInstence().upLoadFile(fileBean, (String) BaseApp.getDataIndex().get("SHOP_IMG"));
    }
    /**
     * Called by goodsSave when local files exist. It uploads them in list mode to the same
     * SHOP_IMG folder, and the listener calls saveGoods when all of them are done.
     */
    public void updateImgList(List<OSSFileBean> list) {
        isOne = false;
        mView.showLoading();
        getOssInstence().uploadFileList(list, (String) BaseApp.getDataIndex().get("SHOP_IMG"));
    }
}
