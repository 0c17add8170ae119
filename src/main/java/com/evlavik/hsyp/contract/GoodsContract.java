/*
 * Declares the model-view-presenter contract for goods and order screens: goods listing and
 * detail, starting or cancelling a sale, sell, pick-up and purchase order lists with their details
 * and updates, member order queries, and a payment info request. Model methods return RxJava
 * Observables. Most take a GoodsListRequestObject, LoginRequestObject or BusinessRequestObject,
 * while goodsDetail alone takes a raw id and type. Presenter methods return void, so completion
 * reaches the screen only through View.onSuccess and its integer flag.
 */
package com.evlavik.hsyp.contract;

import com.evlavik.common.base.BaseModel;
import com.evlavik.common.base.BasePresent;
import com.evlavik.common.base.BaseView;
import com.evlavik.common.base.bean.OrderDetailResponseObject;
import com.evlavik.common.base.bean.OrderListResponseObject;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.hsyp.bean.request.BusinessOrderRequestObject;
import com.evlavik.hsyp.bean.request.BusinessOrderRequestParam;
import com.evlavik.hsyp.bean.request.BusinessRequestObject;
import com.evlavik.hsyp.bean.request.BusinessRequestParam;
import com.evlavik.hsyp.bean.request.GoodsListRequestObject;
import com.evlavik.hsyp.bean.request.LoginRequestObject;
import com.evlavik.hsyp.bean.response.GoodesDetailResponseObject;
import com.evlavik.hsyp.bean.response.GoodsListResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderHistoryResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderInfoResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderListResponseObject;
import com.evlavik.hsyp.bean.response.customer.BusinessOrderResponseObject;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;

public interface GoodsContract {

    /**
     * cancelGoodsSell and goodsSell answer with an OrderListResponseObject rather than a bare
     * BaseResponseObject, so each of them hands back order-list data.
     */
    interface Model extends BaseModel {
        //获取易购商品分类列表
        Observable<GoodsListResponseObject> goodsList(GoodsListRequestObject requestObject);

        //邮购中心详情
        Observable<GoodesDetailResponseObject> goodsDetail(String id,int type);

        //取消销售
        Observable<OrderListResponseObject> cancelGoodsSell(GoodsListRequestObject requestObject);

        //销售
        Observable<OrderListResponseObject> goodsSell(GoodsListRequestObject requestObject);

        //我售卖的订单
        Observable<OrderListResponseObject> mysellorderList(LoginRequestObject requestObject);

        //我提货的订单
        Observable<OrderListResponseObject> myoutorderList(LoginRequestObject requestObject);

        //提货订单详情
        Observable<OrderDetailResponseObject> myoutorderDetail(GoodsListRequestObject requestObject);

        //更新提货单
        Observable<BaseResponseObject> myoutorderUpdate(GoodsListRequestObject requestObject);

        //我求购的订单
        Observable<OrderListResponseObject> mybuyorderList(LoginRequestObject requestObject);

        //添加订单
        Observable<BaseResponseObject> mybuyorderAdd(GoodsListRequestObject requestObject);

        //更新订单
        Observable<BaseResponseObject>mybuyorderUpdate(GoodsListRequestObject requestObject);

        //求购订单详情
        Observable<OrderDetailResponseObject>mybuyorderDetail(GoodsListRequestObject requestObject);

        //预约提货单
        Observable<BaseResponseObject> myOrderDH(BusinessRequestObject requestObject);

        //会员订单查询
        Observable<BusinessOrderListResponseObject> memberOrderList(BusinessRequestObject requestObject);

        //订单帅选
        Observable<BusinessOrderHistoryResponseObject> memberOrderHistory(BusinessRequestObject requestObject);

        //订单详情
        Observable<BusinessOrderInfoResponseObject> memberOrderDetail(BusinessRequestObject requestObject);

        //订单状态切换
        Observable<BaseResponseObject> memberOrderUpdate(BusinessRequestObject requestObject);

        //借钱支付请求
        Observable<BusinessOrderResponseObject> aliPayInfo(@Body BusinessOrderRequestObject requestObject);



    }

    /**
     * One callback covers every Presenter method here, so the int flag must identify which call
     * succeeded, and presenter and view have to use matching values.
     */
    interface View extends BaseView {
        void onSuccess(int flag);
    }

    /**
     * Most methods take ints, ids or param objects. mybuyorderAdd is the only one that receives a
     * Model request type, GoodsListRequestObject, directly.
     */
    interface Presenter extends BasePresent {
        //易购中心
        void goodsList(int type,String keyword,String categoryId);

        /**
         * Matches the Model's goodsDetail signature of id and type, so this call needs no request
         * object to be built.
         */
        void goodsDetail(String id,int type);

        //取消销售
        void cancelGoodsSell(String id);

        //销售
        void goodsSell(String id);

        //我售卖的订单
        void  mysellorderList(int type,int flag);

        //我提货的订单
        void  myoutorderList(int type,int flag);

        //提货订单详情
        void myoutorderDetail(String id,int type);

        /**
         * Takes only the order id, while the Model's myoutorderUpdate takes a
         * GoodsListRequestObject, so the id must be wrapped in that object before the Model call.
         */
        void myoutorderUpdate(String id);

        //我求购的订单
        void  mybuyorderList(int type,int flag);

        //添加订单
        void mybuyorderAdd(GoodsListRequestObject requestObject);

        //更新订单
        void mybuyorderUpdate(String orderId, int status,int isCancel, String reason);

        //求购订单详情
        void mybuyorderDetail(String id,int type,int flag);

        //预约提货单
        void myOrderDH(String orderId,int surplusNum);

        //会员订单查询
        void memberOrderList(int status,int type,int flag,String keyword);

        //订单详情
        void memberOrderDetail(String id);

        //订单状态切换
        void memberOrderUpdate(BusinessRequestParam param);

        //订单筛选
        void memberOrderHistory(String keyword);

        //借钱支付请求
        void aliPayInfo(BusinessOrderRequestParam requestParam);

    }
}
