/*
 * Turns screen actions on goods, buy, sell, outgoing and member orders into request objects, sends
 * each through one GoodsModel, and hands results back through lazily created LiveData holders,
 * view callbacks, the app-wide order-add LiveData and EventBus OrderEvents. Each subscription runs
 * through the same RxScheduler transformer and the view's bindAutoDispose converter. All paged
 * lists share one pagination object: a call with type 0 resets it, and each successful page moves
 * it forward, so paging state carries over from whichever list was loaded last. appDicInfo loads a
 * name/content dictionary, and getOssInstence and updateImg read upload settings from BaseApp's
 * data index. That index must therefore be filled before the first image upload.
 */
package com.evlavik.hsyp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.evlavik.common.base.BaseApp;
import com.evlavik.common.base.BasePresenter;
import com.evlavik.common.base.bean.GoodsListResponseParam;
import com.evlavik.common.base.bean.OrderDetailResponseObject;
import com.evlavik.common.base.bean.OrderDetailResponseParam;
import com.evlavik.common.base.bean.OrderListResponseObject;
import com.evlavik.common.base.bean.OrderListResponseParam;
import com.evlavik.common.model.event.OrderEvent;
import com.evlavik.common.model.local.LocalRepository;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.model.response.DataIndexResponseObject;
import com.evlavik.common.model.response.DataResponseParam;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.http.RxScheduler;
import com.evlavik.common.utils.http.retrofit.exception.ConnectionException;
import com.evlavik.common.utils.oss.OSSFileBean;
import com.evlavik.common.utils.oss.OSSFileResultBean;
import com.evlavik.common.utils.oss.OSSUploadFileUtils;
import com.evlavik.hsyp.bean.request.BusinessOrderRequestObject;
import com.evlavik.hsyp.bean.request.BusinessOrderRequestParam;
import com.evlavik.hsyp.bean.request.BusinessRequestObject;
import com.evlavik.hsyp.bean.request.BusinessRequestParam;
import com.evlavik.hsyp.bean.request.GoodsListRequestObject;
import com.evlavik.hsyp.bean.request.GoodsListRequestParam;
import com.evlavik.hsyp.bean.request.LoginRequestObject;
import com.evlavik.hsyp.bean.request.LoginRequestParam;
import com.evlavik.hsyp.bean.response.GoodesDetailResponseObject;
import com.evlavik.hsyp.bean.response.GoodsDetailResponseParam;
import com.evlavik.hsyp.bean.response.GoodsListResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderHistoryResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderInfoResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderInfoResponseParam;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderListResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderListResponseParam;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderResponseObject;
import com.evlavik.hsyp.contract.GoodsContract;
import com.evlavik.hsyp.model.GoodsModel;
import com.evlavik.model.request.PaginationBaseObject;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the goods, buy, sell, outgoing and member order screens. Every request method
 * returns at once, with no request sent and no loading shown, when the view is detached. Otherwise
 * it shows loading on subscribe and hides it on both onError and onComplete. Only a
 * ConnectionException reaches the view as a message; any other Throwable just hides loading.
 * Results come back through the LiveData getters below or through onSuccess codes: 0 after a buy
 * order is placed or after myOrderDH, 1 when goods detail or buy-order detail comes back with no
 * data, and 2 after
 * memberOrderUpdate.
 */
public class GoodsPresenter extends BasePresenter<GoodsContract.View> implements GoodsContract.Presenter{
    /**
     * Shared by goodsList, memberOrderList, mysellorderList, mybuyorderList and myoutorderList.
     * Each of them resets it when called with type 0 and advances the page after each successful
     * response. memberOrderHistory sends it as it stands. Example: goodsList(0,…) sends page 1
     * with 10 rows and leaves page 2. A following mybuyorderList(1,…) would then ask for page 2 of
     * the buy list, so a screen must start with type 0 after another list has used this object.
     */
    PaginationBaseObject pagination = new PaginationBaseObject();
    /**
     * Each LiveData below starts as null and is created on first use by its getter. Some observers
     * post through the getter and others write to the field itself. For the latter, the matching
     * getter has to be called before a response for that field arrives.
     */
    private MutableLiveData<List<OrderListResponseParam>> sellOrdersList ;
    private MutableLiveData<List<OrderListResponseParam>> buyOrdersList ;
    private MutableLiveData<List<OrderListResponseParam>> outOrdersList ;
    private MutableLiveData<OrderDetailResponseParam> sellOrderDetail ;
    private MutableLiveData<OrderDetailResponseParam> buyOrderDetail ;
    private MutableLiveData<OrderDetailResponseParam> outOrderDetail ;
    private MutableLiveData<String> picUrl ;
    private MutableLiveData<GoodsDetailResponseParam> goodsDetail ;
    private MutableLiveData<List<GoodsListResponseParam>> goodsList ;
    private MutableLiveData<List<BusinessOrderListResponseParam>> businessOrderList ;
    private MutableLiveData<List<BusinessOrderInfoResponseParam>> orderHistoryList ;
    private MutableLiveData<String> aliPayInfo;
    private MutableLiveData<BusinessOrderInfoResponseParam> businessOrderInfo;

    /**
     * Receives the list that memberOrderHistory gets back. The same instance is returned on every
     * later call, so an observer attached early still sees later posts.
     */
    public MutableLiveData<List<BusinessOrderInfoResponseParam>> getOrderHistoryList() {
        if (orderHistoryList==null){
            orderHistoryList = new MutableLiveData<>();
        }
        return orderHistoryList;
    }

    /**
     * Receives only the payparam string from aliPayInfo; the rest of that response is dropped.
     */
    public MutableLiveData<String> getAliPayInfo() {
        if (aliPayInfo==null){
            aliPayInfo = new MutableLiveData<>();
        }
        return aliPayInfo;
    }

    /**
     * Filled by memberOrderDetail, which writes to the field directly, so this getter must have
     * run before that response arrives.
     */
    public MutableLiveData<BusinessOrderInfoResponseParam> getBusinessOrderInfo() {
        if (businessOrderInfo==null){
            businessOrderInfo = new MutableLiveData<>();
        }
        return businessOrderInfo;
    }

    /**
     * Receives each page from memberOrderList. postValue replaces the previous value rather than
     * adding to it, so an observer that wants a growing list must merge the pages itself.
     */
    public MutableLiveData<List<BusinessOrderListResponseParam>> getBusinessOrderList() {
        if (businessOrderList==null){
            businessOrderList = new MutableLiveData<>();
        }
        return businessOrderList;
    }



    /**
     * Receives each page from myoutorderList, one page per post.
     */
    public MutableLiveData<List<OrderListResponseParam>> getOutOrdersList() {
        if (outOrdersList==null){
            outOrdersList = new MutableLiveData<>();
        }
        return outOrdersList;
    }
    /**
     * Receives myoutorderDetail data, null included, because that request posts without checking
     * the data.
     */
    public MutableLiveData<OrderDetailResponseParam> getOutOrderDetail() {
        if (outOrderDetail==null){
            outOrderDetail = new MutableLiveData<>();
        }
        return outOrderDetail;
    }

    /**
     * Receives the file path of each upload started by updateImg, through the listener set in
     * getOssInstence.
     */
    public MutableLiveData<String> getPicUrl() {
        if (picUrl==null){
            picUrl = new MutableLiveData<>();
        }
        return picUrl;
    }

    public MutableLiveData<OrderDetailResponseParam> getSellOrderDetail() {
        if (sellOrderDetail==null){
            sellOrderDetail = new MutableLiveData<>();
        }
        return sellOrderDetail;
    }
    /**
     * Receives mybuyorderDetail data only when it is non-null, with its from field already set to
     * the caller's pageFrom.
     */
    public MutableLiveData<OrderDetailResponseParam> getBuyOrderDetail() {
        if (buyOrderDetail==null){
            buyOrderDetail = new MutableLiveData<>();
        }
        return buyOrderDetail;
    }

    /**
     * Receives each page from mybuyorderList; posts go through this getter, so no earlier call is
     * needed.
     */
    public MutableLiveData<List<OrderListResponseParam>> getBuyOrdersList() {
        if (buyOrdersList==null){
            buyOrdersList = new MutableLiveData<>();
        }
        return buyOrdersList;
    }
    /**
     * Receives each page from mysellorderList; posts go through this getter, so no earlier call is
     * needed.
     */
    public MutableLiveData<List<OrderListResponseParam>> getSellOrdersList() {
        if (sellOrdersList==null){
            sellOrdersList = new MutableLiveData<>();
        }
        return sellOrdersList;
    }
    /**
     * Filled by goodsDetail, which writes to the field directly, so call this getter before
     * requesting a detail.
     */
    public MutableLiveData<GoodsDetailResponseParam> getGoodsDetail() {
        if (goodsDetail==null){
            goodsDetail = new MutableLiveData<>();
        }
        return goodsDetail;
    }
    /**
     * Filled page by page by goodsList, which writes to the field directly, so call this getter
     * before the first request.
     */
    public MutableLiveData<List<GoodsListResponseParam>> getGoodsList() {
        if (goodsList==null){
            goodsList = new MutableLiveData<>();
        }
        return goodsList;
    }
    /**
     * Every network call below goes through this one GoodsModel. Each call returns an observable
     * that the method composes, binds to the view and subscribes to.
     */
    private  GoodsContract.Model  model = new GoodsModel();

    /**
     * Fetches one member order by id. The id is wrapped in a BusinessRequestParam inside a
     * BusinessRequestObject, with no pagination attached.
     */
    @Override
    public void memberOrderDetail(String id) {
        if (!isViewAttached()) {
            return;
        }
        BusinessRequestObject object = new BusinessRequestObject();
        BusinessRequestParam param = new BusinessRequestParam();
        param.setId(id);
        object.param= param;
        // The same chain appears in every request method: the shared RxScheduler transformer
        // first, then the view's bindAutoDispose converter, then an anonymous Observer.
        model.memberOrderDetail(object)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BusinessOrderInfoResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }
                    @Override
                    public void onNext(BusinessOrderInfoResponseObject orderInfoResponseObject) {
                        // Posts to the businessOrderInfo field itself, which exists only after
                        // getBusinessOrderInfo() has been called.
                        businessOrderInfo.postValue(orderInfoResponseObject.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException connectionException = (ConnectionException) e;
                            mView.onError(connectionException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends a member order change built by the caller. The param is passed on unchanged apart from
     * being wrapped, so the caller fills every field, type included.
     */
    @Override
    public void memberOrderUpdate(BusinessRequestParam param) {
        if (!isViewAttached()) {
            return;
        }
        // Types "3", "4" and "5" need a refund reason in tkinfo. When it is null or empty, which
        // TextUtils.isEmpty treats alike, the view gets a fixed prompt asking for the reason and
        // nothing is sent. param.type must not be null, because equals is called on it. Example:
        // type "4" with tkinfo "" stops here, while type "2" with no tkinfo goes ahead.
        if ((param.type.equals("3")||param.type.equals("4")||param.type.equals("5"))&&TextUtils.isEmpty(param.tkinfo)){
            mView.onError("请输入退款原因");
            return;
        }
        BusinessRequestObject object = new BusinessRequestObject();
        object.param = param;
        model.memberOrderUpdate(object)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }
                    @Override
                    public void onNext(BaseResponseObject baseResponseObject) {
                        // The response body is not read; arriving at all is what triggers code 2.
                        mView.onSuccess(2);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException connectionException = (ConnectionException) e;
                            mView.onError(connectionException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of member orders for the given merchant. orderType chooses which status table
     * maps queryType, and type decides between a fresh first page and the next page.
     */
    @Override
    public void memberOrderList(int type,int queryType,int orderType,String merchantsid) {
        if (!isViewAttached()) {
            return;
        }
        // Example: memberOrderList(0,…) sets page 1 with 10 rows. Its success leaves page 2, and
        // memberOrderList(1,…) then asks for page 2. The row count is only ever set here, so it
        // stays 10.
        if (type==0){
            pagination.setPage(1);
            pagination.setRows(10);
        }
        BusinessRequestObject object = new BusinessRequestObject();
        BusinessRequestParam param = new BusinessRequestParam();

        // Maps the screen's tab index to the server's querytype code, using a separate table for
        // orderType 0 and for any other orderType. Example: orderType 0 with queryType 0 sends
        // "8", and orderType 1 with queryType 2 sends "6". Both tables send "4" for their last
        // tab: queryType 5 when orderType is 0, queryType 4 otherwise. A queryType outside a
        // table, such as 6, leaves querytype as the new param holds it.
        if (orderType==0) {
            if (queryType == 0) {
                param.querytype = "8";
            } else if (queryType == 1) {
                param.querytype = "0";
            }else if (queryType== 2){
                param.querytype = "1";
            }else if (queryType== 3){
                param.querytype = "2";
            }else if (queryType== 4){
                param.querytype = "3";
            }else if (queryType== 5){
                param.querytype = "4";
            }
        }else {
            if (queryType == 0) {
                param.querytype = "9";
            } else if (queryType == 1) {
                param.querytype = "5";
            }else if (queryType== 2){
                param.querytype = "6";
            }else if (queryType== 3){
                param.querytype = "7";
            }else if (queryType== 4){
                param.querytype = "4";
            }
        }
        param.merchantsid = merchantsid;
        object.param= param;
        object.setPagination(pagination);
        model.memberOrderList(object)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BusinessOrderListResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }
                    @Override
                    public void onNext(BusinessOrderListResponseObject orderListResponseObject) {
                        businessOrderList.postValue(orderListResponseObject.getData());
                        // The page advances only after a response arrives. A failed request leaves
                        // the counter alone, so the next call with type 1 asks for the same page
                        // again.
                        pagination.setPage(pagination.getPage()+1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException connectionException = (ConnectionException) e;
                            // A code of "2" gets a fixed prefix, telling the user to go back to
                            // the previous screen, in front of the server message. code must be
                            // non-null here, because equals is called on it.
                            if (connectionException.code.equals("2")){
                                mView.onError("返回上个界面"+connectionException.message);
                            }else {
                                mView.onError(connectionException.message);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
    /***商品列表*/
    @Override
    public void goodsList(int type,String goodsType, String categoryid) {
        if (!isViewAttached()) {
            return;
        }
        // Loads one page of goods filtered by goodsType and categoryid, both sent as given. type 0
        // restarts at page 1 with 10 rows; any other value continues from the shared page counter.
        if (type==0){
            pagination.setPage(1);
            pagination.setRows(10);
        }
        GoodsListRequestObject object = new GoodsListRequestObject();
        GoodsListRequestParam param = new GoodsListRequestParam();
        param.type = goodsType;
        param.categoryid = categoryid;
        object.param= param;
        object.setPagination(pagination);
        model.goodsList(object)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<GoodsListResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }
                    @Override
                    public void onNext(GoodsListResponseObject goodsListResponseObject) {
                        // Writes to the goodsList field directly, so getGoodsList() must already
                        // have run. This is also the only place where the page moves forward for
                        // this list.
                        goodsList.postValue(goodsListResponseObject.getData());
                        pagination.setPage(pagination.getPage()+1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException connectionException = (ConnectionException) e;
                            // Same code "2" prefix handling as memberOrderList; every other code
                            // passes the server message through unchanged.
                            if (connectionException.code.equals("2")){
                                mView.onError("返回上个界面"+connectionException.message);
                            }else {
                                mView.onError(connectionException.message);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**商品详情*/
    @Override
    public void goodsDetail(String goodsId,int type) {
        // Fetches one goods item. goodsId and type go straight to the model, which builds its own
        // request, so no request object is made here.
        if (!isViewAttached()) {
            return;
        }
        model.goodsDetail(goodsId,type)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<GoodesDetailResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }
                    @Override
                    public void onNext(GoodesDetailResponseObject goodsDetailResponseObject) {
                        // An empty data field is reported as onSuccess(1) instead of posting null,
                        // so observers of goodsDetail only see items that came back.
                        if (goodsDetailResponseObject.getData()!=null) {
                            goodsDetail.postValue(goodsDetailResponseObject.getData());
                        }else {
                            mView.onSuccess(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException connectionException = (ConnectionException) e;
                            mView.onError(connectionException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }


    /**
     * Places a buy order from a request object the caller has already filled.
     * requestObject.param.objid is read again in onNext, so param must be set before the call.
     */
    @Override
    public void mybuyorderAdd(GoodsListRequestObject requestObject) {
        if (!isViewAttached()) {
            return;
        }
        model.mybuyorderAdd(requestObject)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Uses the showLoading overload that takes a message, shown while the
                        // order is being placed.
                        mView.showLoading("努力抢拍中...");
                    }

                    @Override
                    public void onNext(BaseResponseObject baseResponseObject) {
                        // Posts the ordered goods' objid to the app-wide order-add LiveData before
                        // telling this view, so any observer of that LiveData learns which goods
                        // were ordered.
                        BaseApp.getOrderAdd().postValue(requestObject.param.objid);
                        mView.onSuccess(0);
                        // The OrderEvent gets 0 as its first argument and the server's order id as
                        // text, made by string concatenation. The update methods below post 1 with
                        // the goods or order id instead.
                        EventBus.getDefault().post(new OrderEvent(0,""+baseResponseObject.getOrderid()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException connectionException = (ConnectionException) e;
                            mView.onError(connectionException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of the user's sell orders. queryType is sent as its decimal text, so 2
     * becomes "2", with no remapping, unlike memberOrderList and myoutorderList.
     */
    @Override
    public void mysellorderList(int type,int queryType) {
        if (!isViewAttached()) {
            return;
        }
        if (type==0){
            pagination.setPage(1);
            pagination.setRows(10);
        }
        LoginRequestObject object = new LoginRequestObject();
        LoginRequestParam param = new LoginRequestParam();
        param.queryType = ""+queryType;
        object.param= param;
        object.setPagination(pagination);
        model.mysellorderList(object)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<OrderListResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(OrderListResponseObject responseObject) {
                        // Posts through the getter, so this works even if the view never called
                        // getSellOrdersList().
                        getSellOrdersList().postValue(responseObject.getData());
                        pagination.setPage(pagination.getPage()+1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException connectionException = (ConnectionException) e;
                            mView.onError(connectionException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Same paging and queryType handling as mysellorderList, but against the buy-order list and
     * into buyOrdersList.
     */
    @Override
    public void mybuyorderList(int type,int queryType) {
        if (!isViewAttached()) {
            return;
        }
        if (type==0){
            pagination.setPage(1);
            pagination.setRows(10);
        }
        LoginRequestObject object = new LoginRequestObject();
        LoginRequestParam param = new LoginRequestParam();
        param.queryType = ""+queryType;
        object.param= param;
        object.setPagination(pagination);
        model.mybuyorderList(object)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<OrderListResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(OrderListResponseObject responseObject) {
                        getBuyOrdersList().postValue(responseObject.getData());
                        pagination.setPage(pagination.getPage()+1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException connectionException = (ConnectionException) e;
                            mView.onError(connectionException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Fetches one buy order by objid, with type sent as text, so 1 becomes "1". pageFrom is never
     * sent; it is only attached to the result.
     */
    @Override
    public void mybuyorderDetail(String objid, int type,int pageFrom) {
        if (!isViewAttached()) {
            return;
        }
        GoodsListRequestObject object = new GoodsListRequestObject();
        GoodsListRequestParam param = new GoodsListRequestParam();
        param.objid = objid;
        param.type = ""+type;
        object.param= param;
        model.mybuyorderDetail(object)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<OrderDetailResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(OrderDetailResponseObject responseObject) {
                        OrderDetailResponseParam data = responseObject.getData();
                        // A null data field gives code 1 and posts nothing, so buyOrderDetail
                        // never receives null from here.
                        if (data == null) {
                            mView.onSuccess(1);
                            return;
                        }
                        // Stamping pageFrom onto the result lets the observer of buyOrderDetail
                        // tell which caller asked, since all callers share one LiveData.
                        data.from = pageFrom;
                        getBuyOrderDetail().postValue(data);
                    }


                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException connectionException = (ConnectionException) e;
                            mView.onError(connectionException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of outgoing orders, paging the same way as the other list methods.
     */
    @Override
    public void myoutorderList(int type,int queryType) {
        if (!isViewAttached()) {
            return;
        }
        if (type==0){
            pagination.setPage(1);
            pagination.setRows(10);
        }
        LoginRequestObject object = new LoginRequestObject();
        LoginRequestParam param = new LoginRequestParam();

        // Maps the tab index to a status filter. 0 sends an empty status, and 1 to 3 send "0" to
        // "2", one less than the index. Other values leave status as the new param holds it.
        // Example: queryType 3 sends "2".
        if (queryType == 0) {
            param.status = "";
        } else if (queryType == 1) {
            param.status = "0";
        }else if (queryType== 2){
            param.status = "1";
        }else if (queryType== 3){
            param.status = "2";
        }

        object.param= param;
        object.setPagination(pagination);
        model.myoutorderList(object)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<OrderListResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(OrderListResponseObject responseObject) {
                        getOutOrdersList().postValue(responseObject.getData());
                        pagination.setPage(pagination.getPage()+1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException connectionException = (ConnectionException) e;
                            mView.onError(connectionException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends orderid and type as text in a single request. Success gives code 0, the same code
     * mybuyorderAdd uses, so a view that calls both must tell them apart by which call it made.
     */
    @Override
    public void myOrderDH(String orderid,int type) {
        if (!isViewAttached()) {
            return;
        }
        BusinessRequestObject object = new BusinessRequestObject();
        BusinessRequestParam param = new BusinessRequestParam();
        param.orderid = orderid;
        param.type = ""+type;
        object.param= param;
        model.myOrderDH(object)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponseObject responseObject) {
                        mView.onSuccess(0);
                    }


                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException connectionException = (ConnectionException) e;
                            mView.onError(connectionException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Fetches the history of one order by id. It attaches the shared pagination without resetting
     * or advancing it, so the page sent is whatever the last paged list left behind.
     */
    @Override
    public void memberOrderHistory(String orderid) {
        if (!isViewAttached()) {
            return;
        }
        BusinessRequestObject object = new BusinessRequestObject();
        BusinessRequestParam param = new BusinessRequestParam();
        param.setId(orderid);
        object.param= param;
        object.setPagination(pagination);
        model.memberOrderHistory(object)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BusinessOrderHistoryResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }
                    @Override
                    public void onNext(BusinessOrderHistoryResponseObject orderResponseObject) {
                        getOrderHistoryList().postValue(orderResponseObject.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException connectionException = (ConnectionException) e;
                            mView.onError(connectionException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
    获取支付宝信息*
     * */


    @Override
    public void aliPayInfo(BusinessOrderRequestParam param) {
        // Sends the caller's BusinessOrderRequestParam unchanged, wrapped in a
        // BusinessOrderRequestObject; the result lands in aliPayInfo.
        if (!isViewAttached()) {
            return;
        }
        BusinessOrderRequestObject object = new BusinessOrderRequestObject();
        object.param= param;
        model.aliPayInfo(object)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BusinessOrderResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }
                    @Override
                    public void onNext(BusinessOrderResponseObject orderResponseObject) {
                        getAliPayInfo().postValue(orderResponseObject.getPayparam());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException connectionException = (ConnectionException) e;
                            mView.onError(connectionException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /***修改订单状态**/
    @Override
    public void mybuyorderUpdate(String id, int type,int payType,String payImg) {
        // Updates the status of one buy order by objid. Its follow-up work happens on completion
        // rather than in onNext.
        if (!isViewAttached()) {
            return;
        }
        GoodsListRequestObject requestObject = new GoodsListRequestObject();
        GoodsListRequestParam param = new GoodsListRequestParam();
        param.objid = id;
        param.type = type+"";
        // Concatenation turns a null payImg into the text "null" rather than leaving the field
        // unset.
        param.payimg = payImg+"";
        // paytype is only sent for type 0. For any other type it stays as the new param holds it,
        // and payType is not used.
        if (type==0){
            param.paytype = payType+"";
        }
        requestObject.param = param;
        model.mybuyorderUpdate(requestObject)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    // Nothing is read from the response; the follow-up work waits for onComplete.
                    @Override
                    public void onNext(BaseResponseObject responseObject) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException connectionException = (ConnectionException) e;
                            mView.onError(connectionException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                        // These posts run only in onComplete, which RxJava does not call after
                        // onError, so a failed update produces no order-add value and no
                        // OrderEvent. The event uses 1 as its first argument and the objid as
                        // text.
                        BaseApp.getOrderAdd().postValue(requestObject.param.objid);
                        EventBus.getDefault().post(new OrderEvent(1,""+requestObject.param.objid));
                    }
                });
    }

    /**
     * Fetches one outgoing order by id. The id is set through setId rather than objid.
     */
    @Override
    public void myoutorderDetail(String id,int type) {
        if (!isViewAttached()) {
            return;
        }
        GoodsListRequestObject object = new GoodsListRequestObject();
        GoodsListRequestParam param = new GoodsListRequestParam();
        param.setId(id);
        object.param= param;
        model.myoutorderDetail(object)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<OrderDetailResponseObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(OrderDetailResponseObject responseObject) {
                        // Posts the data as returned, null included, whereas mybuyorderDetail
                        // reports a null result as code 1.
                        getOutOrderDetail().postValue(responseObject.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException connectionException = (ConnectionException) e;
                            mView.onError(connectionException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends an update for one outgoing order by id. Like mybuyorderUpdate, it does its follow-up
     * only in onComplete.
     */
    @Override
    public void myoutorderUpdate(String id) {
        if (!isViewAttached()) {
            return;
        }
        GoodsListRequestObject requestObject = new GoodsListRequestObject();
        GoodsListRequestParam param = new GoodsListRequestParam();
        param.setId(id);
        requestObject.param = param;
        model.myoutorderUpdate(requestObject)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponseObject responseObject) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException connectionException = (ConnectionException) e;
                            mView.onError(connectionException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                        // Reads the id back with getId because this request set it through setId,
                        // not objid.
                        BaseApp.getOrderAdd().postValue(requestObject.param.getId());
                        EventBus.getDefault().post(new OrderEvent(1,""+requestObject.param.getId()));
                    }
                });
    }
    /**商品上架**/
    @Override
    public void goodsSell(String objid) {
        // Sends the objid to put goods on sale. On completion it announces the objid through the
        // order-add LiveData and an OrderEvent with first argument 1, as the other update calls
        // do.
        if (!isViewAttached()) {
            return;
        }
        GoodsListRequestObject requestObject = new GoodsListRequestObject();
        GoodsListRequestParam param = new GoodsListRequestParam();
        param.objid = objid;
        requestObject.param = param;
        model.goodsSell(requestObject)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponseObject responseObject) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException connectionException = (ConnectionException) e;
                            mView.onError(connectionException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                        BaseApp.getOrderAdd().postValue(requestObject.param.objid);
                        EventBus.getDefault().post(new OrderEvent(1,""+requestObject.param.objid));
                    }
                });
    }

    /**
     * Same request shape and completion announcements as goodsSell, but sent to the model's
     * cancelGoodsSell.
     */
    @Override
    public void cancelGoodsSell(String objid) {
        if (!isViewAttached()) {
            return;
        }
        GoodsListRequestObject requestObject = new GoodsListRequestObject();
        GoodsListRequestParam param = new GoodsListRequestParam();
        param.objid = objid;
        requestObject.param = param;
        model.cancelGoodsSell(requestObject)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseResponseObject>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponseObject responseObject) {

                    }


                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof ConnectionException) {
                            ConnectionException connectionException = (ConnectionException) e;
                            mView.onError(connectionException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                        BaseApp.getOrderAdd().postValue(requestObject.param.objid);
                        EventBus.getDefault().post(new OrderEvent(1,""+requestObject.param.objid));
                    }
                });
    }

    /***数据字典**/
    private int retryCount=0;
    /**
     * Loads the name/content dictionary. The retryCount field declared just above counts failed
     * attempts across the recursive retries in onError.
     */
    @Override
    public void appDicInfo() {
        if (!isViewAttached()) {
            return;
        }
        // Nothing is requested until BaseApp has a user, and nothing again once BaseApp already
        // holds a non-empty data index. Each retry passes these checks again, so retries stop
        // early if the dictionary appears or the view detaches.
        if (BaseApp.getUser_2()==null){
            return;
        }
        if (BaseApp.getDataIndex()!=null&&BaseApp.getDataIndex().size()>0){
            return;
        }
        model.appDicInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<DataIndexResponseObject>() {
                    // No loading indicator is shown, and failures never reach the view, so this
                    // request runs unseen.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataIndexResponseObject responseObject) {
                        // A successful response clears the retry budget for any later sequence of
                        // failures.
                        retryCount=0;
                        // A null or empty list leaves both the stored list and the posted map
                        // untouched.
                        if (responseObject.getData()!=null&&responseObject.getData().size()>0){
                            // Builds a name-to-content map. A repeated name keeps the content of
                            // its last occurrence, because HashMap.put replaces earlier values.
                            HashMap dic=new HashMap<>();
                            for (DataResponseParam item:responseObject.getData()){
                                // values may hold upload credentials, so only the name is logged
                                DMLog.d(item.getName());
                                dic.put(item.getName(),item.getContent());
                            }
                            LocalRepository.getInstance().saveBookHelps(responseObject.getData());
                            BaseApp.getDATAObserver().postValue(dic);
                            DMLog.d("数据字典长度"+dic.size());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DMLog.d("获取数据字典信息："+e.toString());
                        // retryCount is a field, so it keeps counting across the recursive calls.
                        // The first failure raises it to 1 and calls again, and after the fifth
                        // retry fails it is 5 and the retries stop, giving six attempts in all.
                        if (retryCount<5){
                            retryCount++;
                            appDicInfo();
                        }
                    }

                    @Override
                    public void onComplete() { }
                });
    }
    /***OSS上传**/
    private OSSUploadFileUtils ossUploadFile;

    /**
     * Builds the uploader on the first call from four entries of BaseApp.getDataIndex(), which
     * must be non-null by then. The instance is kept, so later dictionary changes do not reach it.
     */
    public OSSUploadFileUtils getOssInstence(){
        if (ossUploadFile==null) {
            // Each entry is cast to String. An entry of another type would throw
            // ClassCastException here, and a missing key gives null.
            String point = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_ENDPOINT");
            String id = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_ID");
            String key = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_KEY");
            String bucket = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_BUCKETNMAE");
            ossUploadFile = new OSSUploadFileUtils(point, id, key, bucket);
            // Routes upload results to this presenter's view. Completion and failure both hide
            // loading, a failure also shows the exception's message, and each uploaded file's path
            // is posted to picUrl.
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
                public void onNext(OSSFileResultBean fileResultBean) {
                    DMLog.d("onNext："+fileResultBean.getFilePath());
                    getPicUrl().postValue(fileResultBean.getFilePath());
                }
            });
        }
        // Runs on every call, not only on creation, so the uploader always holds the presenter's
        // current mDisposable.
        ossUploadFile.setmDisposable(mDisposable);
        return ossUploadFile;
    }

    /**
     * Starts an upload without the attached-view check that the request methods use, so mView must
     * be attached. The loading shown here is hidden by the listener's onCompleted or onError. The
     * ORDER_IMG entry from the data index is passed as the uploader's second argument.
     */
    public void updateImg(OSSFileBean fileBean) {
        mView.showLoading();
        getOssInstence().upLoadFile(fileBean, (String) BaseApp.getDataIndex().get("ORDER_IMG"));
    }
}
