/*
 * Shows the signed-in user's buy or sell orders as a paged list filtered by a time range, and runs
 * order actions on them. The intent extras read in getAttribute choose the list type and source
 * (mType, mFrom), and these decide which endpoint getGoodsList calls. The five tabs set mQueryType
 * and reload from page 1. Item buttons either open screens directly or show a GoodsOperateDialog.
 * The dialog's confirm button comes back through rightClick, which posts the action and then
 * reloads page 1 so the new order status appears.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.evlavik.common.base.BaseApp
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.entity.FleaMyOrderRequest
import com.evlavik.hsyp.flea.entity.FleaMyOrderResponse
import com.evlavik.hsyp.flea.entity.MyGoodsOperateRequest
import com.evlavik.hsyp.flea.entity.PageEntity
import com.evlavik.hsyp.flea.ui.adapter.MyOrderAdapter
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.http.callback.StringCallback
import com.evlavik.hsyp.utils.startDeliverGoodsActivity
import com.evlavik.hsyp.utils.startGoAndPayOrderActivity
import com.evlavik.hsyp.utils.startMyBuyOrderDetailsActivity
import com.evlavik.hsyp.utils.startMySellOrderDetailsActivity
import com.evlavik.hsyp.widget.GoodsOperateDialog
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.chat.ChatClient
import com.hyphenate.helpdesk.easeui.util.IntentBuilder
import com.hyphenate.helpdesk.model.ContentFactory
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_my_sell_orders.*

/**
 * @Description: 我的买单 我的卖单
 */
class MyOrderActivity : BaseInternetActivity(), GoodsOperateDialog.GoodsOperateListener {
    //0 集市 1便民
    var mFrom = 0

    //当前查询类型 -1全部 0今天 1最近三天 2最近一周  3最近一月
    private var mQueryType = "0"

    //当前查询的类型 0买单 1卖单
    private var mType = "0"


    // The first read of mAdapter here builds the lazy adapter and its click listeners, so they
    // exist before any data is loaded.
    override fun initAllViews() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(mTitleLayout)
        immersionBar.statusBarColor(R.color.white)
        immersionBar.init()
        setRefreshLayout(mMyBuyOrdersSrl)
        mMyBuyOrdersRv.adapter = mAdapter
    }

    // All five time-range tabs go through the same click handler. onClick tells them apart by view
    // id.
    override fun initViewsListener() {
        setClick(mTodayLayout,
            mThreeDayLayout,
            mSevenDayLayout,
            mOneMonthLayout,
            mAllLayout)
    }

    //获取 买单还是卖单  0.买单 1.卖单
    override fun getAttribute(intent: Intent) {
        // mType must be set before mAdapter.setType and the title choice below, and before
        // getGoodsList reads it to pick the endpoint.
        super.getAttribute(intent)
        mFrom = intent.getIntExtra(IntentKey.FROM, 0)
        mType = intent.getStringExtra(IntentKey.TYPE)
        mAdapter.setType(mType)
        if (mType == "0") {
            setTopTitle("我的买单")
        } else {
            setTopTitle("我的卖单")
        }
    }

    // Each tab sets mQueryType, paints its own underline baseRed and the other four translucent,
    // then reloads. For example, tapping mSevenDayLayout sends querytype "2" with page 1.
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.mTodayLayout -> {
                //今天
                mQueryType = "0"
                mTodayLine.setBackgroundColor(ContextCompat.getColor(this, R.color.baseRed))
                mThreeDayLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                mSevenDayLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                mOneMonthLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                mAllLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                // Resetting to page 1 makes onSuccess replace the list instead of appending to the
                // previous tab's results.
                mPageSize = 1
                getGoodsList()
            }
            R.id.mThreeDayLayout -> {
                //最近三天
                mQueryType = "1"
                mTodayLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                mThreeDayLine.setBackgroundColor(ContextCompat.getColor(this, R.color.baseRed))
                mSevenDayLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                mOneMonthLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                mAllLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                mPageSize = 1
                getGoodsList()
            }
            R.id.mSevenDayLayout -> {
                //最近一周
                mQueryType = "2"
                mTodayLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                mThreeDayLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                mSevenDayLine.setBackgroundColor(ContextCompat.getColor(this, R.color.baseRed))
                mOneMonthLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                mAllLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                mPageSize = 1
                getGoodsList()
            }
            R.id.mOneMonthLayout -> {
                //最近一月
                mQueryType = "3"
                mTodayLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                mThreeDayLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                mSevenDayLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                mOneMonthLine.setBackgroundColor(ContextCompat.getColor(this, R.color.baseRed))
                mAllLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))

                mPageSize = 1
                getGoodsList()
            }
            R.id.mAllLayout -> {
                //全部
                mQueryType = "-1"
                mTodayLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                mThreeDayLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                mSevenDayLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                mOneMonthLine.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent))
                mAllLine.setBackgroundColor(ContextCompat.getColor(this, R.color.baseRed))

                mPageSize = 1
                getGoodsList()
            }
        }

    }

    override fun needLoadingView() = true

    // Reloads on return using the current mPageSize. The page is not reset here, unlike the tab
    // and action paths.
    override fun refreshWhenBack() {
        super.refreshWhenBack()
        getGoodsList()
    }

    override fun setLayoutResourceId() = R.layout.activity_my_sell_orders

    // Builds the list request and picks the endpoint. Buy orders (mType "0") use the flea order
    // list. Sell orders use the shop order list when mFrom is nonzero, and the flea list plus a
    // type param when mFrom is 0. The request object goes through JM.jm, and the result is posted
    // as the raw body.
    private fun getGoodsList() {
        val request = FleaMyOrderRequest()
        var params = FleaMyOrderRequest.FleaMyOrderRequestParam()
        var url = "http://203.0.113.8:8087/hsyp_interface8/api/flea/order/mylist"
        if (mType == "0") {
            //买单
            url = "http://203.0.113.8:8087/hsyp_interface8/api/flea/order/mylist"
        } else {
            // Any nonzero mFrom switches sell orders to the other list endpoint. For the default
            // mFrom 0, the flea URL set above stays.
            if (mFrom != 0) {
                //便民
                url = "http://www.mall.example/hsyp_interface7/api/shop/order/mylist"
            }
            // Only flea sell orders send type. For buy orders and for nonzero mFrom, params.type
            // is left at its default.
            if (mFrom == 0) {
                params.type = mType
            }
        }
        params.querytype = mQueryType
        // status is fixed to "-1" whatever tab is selected. Only querytype changes with the tabs.
        params.status = "-1"
        // Paging is sent as strings. With mPageSize 2, page is "2" and rows is mLimitSize as text.
        request.pagination = PageEntity().apply {
            page = mPageSize.toString()
            rows = mLimitSize.toString()
        }
        request.param = params
        OkGo.post<LzyResponse<ArrayList<FleaMyOrderResponse>>>(url)
            .upString(JM.jm(request))
            .execute(object :
                JsonCallback<LzyResponse<ArrayList<FleaMyOrderResponse>>>(
                    this@MyOrderActivity,
                    controlRefreshLayout = true,
                    controlLoading = true) {
                override fun onSuccess(response: Response<LzyResponse<ArrayList<FleaMyOrderResponse>>>) {
                    super.onSuccess(response)
                    // Page 1 replaces the whole list. Any later page appends its rows to the ones
                    // already shown.
                    if (mPageSize == 1) {
                        mAdapter.data.clear()
                        mAdapter.setNewData(response.body().data)
                    } else {
                        mAdapter.addData(response.body().data)
                    }
                }

                // An empty first page clears the list so orders from the previous tab or filter do
                // not stay visible. An empty later page leaves the list as it is.
                override fun onEmpty(response: Response<LzyResponse<ArrayList<FleaMyOrderResponse>>>) {
                    super.onEmpty(response)
                    if (mPageSize == 1) {
                        mAdapter.data.clear()
                        mAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    // Child buttons are told apart by their view tag text. For dialog actions, that same tag is
    // passed to the dialog as operateName and comes back unchanged to rightClick, so the tag
    // strings and the rightClick cases must match exactly.
    private val mAdapter by lazy {
        val adapter = MyOrderAdapter(arrayListOf())
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.data[position]
            when (view.tag) {
                "去发货" -> {
                    startDeliverGoodsActivity(bean.id, mFrom)
                }
                "查看物流" -> {
                    查快递(bean.trackingnum)
                }
                "拒绝退款" -> {
                    // Each dialog gets its own fragment tag, and bean.id is the id handed back to
                    // rightClick.
                    GoodsOperateDialog().setData("是否拒绝退款？", "取消", "拒绝退款", this, view.tag.toString(), bean.id)
                        .show(supportFragmentManager, "refused")
                }
                "同意退款" -> {
                    GoodsOperateDialog().setData("是否同意退款？", "取消", "同意退款", this, view.tag.toString(), bean.id)
                        .show(supportFragmentManager, "agree")
                }
                "去付款" -> {
                    startGoAndPayOrderActivity(bean.id)
                }
                "申请退款" -> {
                    GoodsOperateDialog().setData("是否申请退款？", "取消", "确认退款", this, view.tag.toString(), bean.id)
                        .show(supportFragmentManager, "tk")
                }
                "确认收货" -> {
                    GoodsOperateDialog().setData("是否确认收货？", "取消", "确认收货", this, view.tag.toString(), bean.id)
                        .show(supportFragmentManager, "receive")
                }
                "联系客服" -> {
                    goServer()
                }
            }
        }
        // Tapping the row itself, outside its buttons, opens the order details.
        adapter.setOnItemClickListener { _, _, position ->
            goDetails(adapter.data[position].id)
        }
        adapter
    }

    private fun goDetails(id: String) {
        // Only exactly "1" opens seller details, which also get mFrom. Any other mType opens buyer
        // details.
        if (mType == "1") {
            //卖单详情
            startMySellOrderDetailsActivity(id, mFrom)
        } else {
            //买单详情
            startMyBuyOrderDetailsActivity(id)
        }
    }

    // The left button needs no action here.
    override fun leftClick(operateName: String, goodsId: String?) {

    }

    // operateName is the view tag given to GoodsOperateDialog.setData, and orderId is the bean id
    // given with it.
    override fun rightClick(operateName: String, orderId: String?) {
        when (operateName) {
            "去发货" -> {
                operateGoods("http://203.0.113.8:8087/hsyp_interface8/api/flea/order/delivery", orderId)
            }
            "同意退款" -> {
                showT("同意退款")
                // Agree and refuse call the same endpoint. Agree sends type "0" and refuse sends
                // type "1".
                refusedAndAgree("0",orderId)
            }
            "拒绝退款" -> {
                refusedAndAgree("1",orderId)
            }
            "申请退款" -> {
                operateGoods("http://203.0.113.8:8087/hsyp_interface8/api/flea/order/refund", orderId)
            }
            "确认收货" -> {
                operateGoods("http://203.0.113.8:8087/hsyp_interface8/api/flea/order/complete", orderId)
            }
            "联系客服" -> {
                // If the chat client has already logged in, this opens the service chat at once.
                // Otherwise it only logs in, and the chat opens on a later tap once login has
                // succeeded.
                if (ChatClient.getInstance().isLoggedInBefore) {
                    val intent = IntentBuilder(this@MyOrderActivity)
                        .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                        .setScheduleAgent(ContentFactory.createAgentIdentityInfo(UserInfo.serverEmail))
                        .setShowUserNick(true)
                        .setTitleName("在线客服")
                    startActivity(intent.build())
                } else {
                    showT("客服登陆中...")
                    var i = 0
                    // Login is tried only when UserInfo.phone is non-null. The current user's
                    // phone from BaseApp is used as both login arguments.
                    if (UserInfo.phone != null) {
                        ChatClient.getInstance().login(BaseApp.getUser_2().value!!.phone, BaseApp.getUser_2().value!!.phone, object :
                            com.hyphenate.helpdesk.callback.Callback {
                            override fun onSuccess() {
                                i = 0
                                showT("登录成功")
                                DMLog.d("融云登录成功")
                            }

                            override fun onError(code: Int, error: String) {
                                DMLog.d("$code" + "融云登录失败" + error)
                                showT("客服连接失败，请稍后再试")

                            }

                            override fun onProgress(progress: Int, status: String) {
                                DMLog.d("融云登录中：" + progress)
                            }
                        })


                    }
                }
            }
        }
    }

    // Posts only the order id to the given action endpoint. On success it resets to page 1 and
    // reloads, so the changed status replaces the old list.
    private fun operateGoods(url: String, orderId: String?) {
        val request = MyGoodsOperateRequest()
        var params = MyGoodsOperateRequest.MyGoodsOperateRequestParam()
        params.id = orderId
        request.param = params
        OkGo.post<String>(url).upString(JM.jm(request))
            .execute(object : StringCallback(this, isShowLoadingDialog = true, msgSuccess = "操作成功") {
                override fun onSuccess(response: Response<String>) {
                    super.onSuccess(response)
                    mPageSize = 1
                    getGoodsList()
                }
            })
    }

    // Same flow as operateGoods, plus a type that tells agree ("0") from refuse ("1") on the
    // refund endpoint.
    private fun refusedAndAgree(type: String, orderId: String?) {
        val request = MyGoodsOperateRequest()
        var params = MyGoodsOperateRequest.MyGoodsOperateRequestParam()
        params.id = orderId
        params.type = type
        request.param = params
        OkGo.post<String>("http://203.0.113.8:8087/hsyp_interface8/api/flea/order/refund/agree").upString(JM.jm(request))
            .execute(object : StringCallback(this, isShowLoadingDialog = true, msgSuccess = "操作成功") {
                override fun onSuccess(response: Response<String>) {
                    super.onSuccess(response)
                    mPageSize = 1
                    getGoodsList()
                }
            })
    }


}
