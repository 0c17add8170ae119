/*
 * Shows the detail of one sell order. It reads an order id from the fragment arguments and asks
 * GoodsPresenter for the record; when the presenter's LiveData delivers a record with an id,
 * initUI rebuilds the header widgets and the label/value rows for the record's numeric status. The
 * rows live in data, which the anonymous BaseQuickAdapter binds with styling and behaviour chosen
 * by row type. Buttons tv7, tv8 and tv9 send presenter requests that depend on status and isold,
 * and replies come back through onSuccess/onError, the order-added LiveData and OrderEvent posts,
 * which close the screen. Countdown text comes from RxJava intervals kept in compositeDisposable,
 * which is cleared each time fresh detail arrives.
 */
package com.evlavik.hsyp.view.order

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.base.bean.OrderDetailResponseParam
import com.evlavik.common.model.event.OrderEvent
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.DateUtils
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.comm.NumberFormatTool
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.common.utils.http.RxScheduler
import com.evlavik.hsyp.R
import com.evlavik.hsyp.WebDetailActivity
import com.evlavik.hsyp.bean.OrderTextBean
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.flea.util.ServerUtil
import com.evlavik.hsyp.presenter.GoodsPresenter

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_order_out_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OderOutDetailFragment : BaseMvpFragment<GoodsPresenter>(), GoodsContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    companion object {
        fun newInstance(): OderOutDetailFragment = OderOutDetailFragment()
    }

    /**
     * Holds only the per-second countdowns started by intervalDate(TextView, Long). The detail
     * observer clears them before initUI runs, so at most one countdown from the latest record
     * writes into tv2/tv15.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Order id taken from the "id" argument. It is used for the detail request and matched against
     * ids emitted by BaseApp.getOrderAdd().
     */
    var objId: String = ""
    /**
     * Starts as an empty default instance and is replaced only by a response whose id is non-null.
     * Click handlers read its status, so they act on this placeholder until the first response
     * lands.
     */
    var myOderDetail: OrderDetailResponseParam= OrderDetailResponseParam()
    /**
     * Backing list handed to the adapter below; initUI clears and refills it in place, then calls
     * notifyDataSetChanged. Kotlin initializes properties in declaration order, so this must stay
     * above the adapter property or the adapter would be built with a null list.
     */
    private val data: ArrayList<OrderTextBean> = ArrayList()
    override fun getContentViewLayout(): Int = R.layout.fragment_order_out_detail
    /**
     * Returning true registers the fragment with EventBus, which is what lets changePage receive
     * the OrderEvent this fragment posts itself.
     */
    override fun isBindEventBusHere(): Boolean = true

    /**
     * Wires the screen and fires the first detail request. The order is: presenter attach,
     * observers, listeners, then the request, so the reply always finds an observer in place.
     */
    override fun initViewsAndEvents() {
        // Without arguments there is no order id to load, so the fragment leaves at once.
        if (bundle == null) {
            goBackFragment()
            return
        }
        title_tv_message.setText("卖单详情")
        mPresenter = GoodsPresenter()
        mPresenter.attachView(this)
        val dataBservable: Observer<OrderDetailResponseParam> = Observer<OrderDetailResponseParam> {
            DMLog.d("获取到数据:")
            // Null replies or records without an id are ignored, leaving the previous detail and
            // rows on screen.
            if (it?.id != null) {
                myOderDetail = it
                // Stops any countdown from an earlier record before initUI may start a new one;
                // otherwise two intervals would overwrite the same TextView with different times.
                if(compositeDisposable.size()>0){
                    compositeDisposable.clear()
                }
                initUI()
            }
        }
        objId = bundle!!.getString("id", "")
        mPresenter.buyOrderDetail.observe(this, dataBservable)
        // When another part of the app reports this same order id through the shared LiveData, tv8
        // is re-enabled (it is disabled while a release request is pending) and the screen closes.
        BaseApp.getOrderAdd().observe(this, Observer<String> {
            if (objId.equals(it)) {
                tv8.isClickable = true
                goBackFragment()
            }
        })
        cl2.visibility = View.GONE
        // The item click callback is empty, so per-row behaviour comes from the listeners set
        // inside convert instead.
        adapter.onItemClickListener = this
        rv.layoutManager = LinearLayoutManager(activity)
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        // Nested scrolling is off so the list scrolls with its surrounding layout rather than on
        // its own.
        rv.isNestedScrollingEnabled = false
        rv.adapter = adapter
        tv8.isClickable = true
        mServerTv.setOnClickListener {
            ServerUtil.goServer(context)
        }
        actionbar_back.setOnClickListener(this)
        tv7.setOnClickListener(this)
        tv8.setOnClickListener(this)
        tv4.setOnClickListener(this)
        tv9.setOnClickListener(this)
        // The reply arrives asynchronously through mPresenter.buyOrderDetail, handled by
        // dataBservable above.
        mPresenter.mybuyorderDetail(objId, 1, 0)
    }

    /**
     * Counts down times seconds. interval starts at 0 and take(times) stops after times ticks, so
     * count runs 0..times-1 and the shown remainder is times-(count+1). For times = 3 that prints
     * 2, 1 and 0. The target view is picked on every tick from the current status: tv2 for "0" and
     * "2", tv15 for "1" or "6".
     */
    fun intervalDate(tv1:TextView,times: Long) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .doOnSubscribe {
                    // Registering the subscription lets the detail observer cancel this countdown
                    // when a new record arrives.
                    compositeDisposable.add(it)
                }
                .take(times)
                .compose(RxScheduler.Obs_io_main())//线程调度
                .to(bindAutoDispose())
                .subscribe { count ->
                    if (myOderDetail.status.equals("0")) {
                        // The safe call skips the update if the synthetic view lookup yields null,
                        // for example after the view is gone.
                        tv2?.let {
                            it.text = "还剩 " + DateUtils.formatDateTime(times - (count + 1)) + " 自动关闭"
                        }
                    } else if (myOderDetail.status.equals("2")) {
                        tv2?.let {
                            it.text = DateUtils.formatDateTime(times - (count + 1)) + " 后自动确认放货"
                        }
                    } else if (myOderDetail.status.equals("1") || myOderDetail.status.equals("6")) {
                        tv15?.let {
                            it.text = DateUtils.formatDateTime(times - (count + 1)) + " 后自动关闭"
                        }
                    }
                }
    }
    /**
     * Per-minute ticker that is not added to compositeDisposable, so clearing on new detail does
     * not stop it. The minute value passed to the formatter is times + count*60.
     */
    fun intervalDate(times: Long) {
        Observable.interval(0, 1, TimeUnit.MINUTES).take(times)
                .compose(RxScheduler.Obs_io_main())//线程调度
                .to(bindAutoDispose())
                .subscribe { count ->
                    tv2.text = "已上架  " + DateUtils.formatDateTimeMinu((times + count * 60))
                }
    }

    /**
     * Resets the shared widgets, then fills data and the header for the current status. Each
     * status branch adds its rows in display order. Row types: 0 is a bold section header, 1 is
     * plain text, 2 is a payment-proof image, 3 is a fee row with an explain icon, 4 is copyable
     * text.
     */
    fun initUI() {

        // These resets run on every call, so a record that moves to another status does not keep
        // visibility or button labels from the previous one. tv9 is hidden here on every call.
        tv9.visibility = View.GONE
        tv1.visibility = View.VISIBLE
        tv15.visibility = View.GONE
        cl2.visibility = View.GONE
        tv7.text = "收款有异"
        tv8.text = "确认放货"
        // With an empty status nothing below runs: data is not cleared and the adapter is not
        // notified, so earlier rows stay. A non-integer status makes toInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(myOderDetail.status)) {
            val status: Int = myOderDetail.status.toInt()
            data.clear()
            var stateIcon: Int
            when (status) {
                0 -> {
                    stateIcon = R.mipmap.icon_cpysj
                    tv1.text = "藏品待抢购"
                    // isold == 1 reveals the bottom button bar cl2 and relabels tv7/tv8; onClick
                    // routes those buttons using the same status/isold pair.
                    if (myOderDetail.isold == 1) {
                        cl2.visibility = View.VISIBLE
                        tv7.text = "兑换"
                        tv8.text = "提货"
                        tv1.text = "藏品待兑换"
                    }
                    tv2.text = myOderDetail.sjtime.toString()
                    val one = OrderTextBean("转卖信息", "", 0)
                    val two = OrderTextBean("所属专场", myOderDetail.categoryname.toString(),type= 1)
                    val three = OrderTextBean("转卖时间", myOderDetail.createdate.toString(),type =  1)
                    // The fee text is the poundage value followed by the unit label read from
                    // UserInfo config "UCDOU".
                    val four = OrderTextBean("手续费", myOderDetail.showPoundage + UserInfo.getConfig("UCDOU"),type =  3)
                    data.add(one)
                    data.add(two)
                    data.add(three)
                    data.add(four)
                }
                1 -> {
                    stateIcon = R.mipmap.icon_cpysd
                    tv1.visibility = View.GONE
                    tv2.text = "等待买家付款"
                    val one = OrderTextBean("转卖信息", "", 0)
                    val two = OrderTextBean("所属专场", myOderDetail.categoryname.toString(),type =  1)
                    val three = OrderTextBean("抢购时间", myOderDetail.createdate.toString(),type =  1)
                    val four = OrderTextBean("手续费", myOderDetail.showPoundage + UserInfo.getConfig("UCDOU"),type =  3)
                    // show only feeds the line1 toggle in convert, which the last-position check
                    // there later overrides.
                    four.show = true
                    data.add(one)
                    data.add(two)
                    data.add(three)
                    data.add(four)
                    val six = OrderTextBean("买家订单信息", "", 0)
                    val seven = OrderTextBean("买家昵称", myOderDetail.membername.toString(),type = 1)
                    val eight = OrderTextBean("转卖时间", myOderDetail.createdate.toString(),type = 1)
                    // Type 4 makes the real-name value copyable by tapping it in the list.
                    val five = OrderTextBean("买家真实姓名", myOderDetail.buyrealname.toString(),type = 4)
                    data.add(six)
                    data.add(five)
                    data.add(seven)
                    data.add(eight)
                }
                2 -> {
                    stateIcon = R.mipmap.icon_dqrsk
                    tv1.text = "待确认放货"
                    // The countdown in tv2 starts only for a positive autoConfigTime; with zero or
                    // less, tv2 keeps whatever text it had.
                    if (myOderDetail.autoConfigTime > 0) {
                        intervalDate(tv2,myOderDetail.autoConfigTime)
                    }
                    val one = OrderTextBean("转卖信息", "", 0)
                    val two = OrderTextBean("所属专场", myOderDetail.categoryname.toString(),type =  1)
                    val three = OrderTextBean("抢购时间", myOderDetail.createdate.toString(),type = 1)
                    val four = OrderTextBean("手续费", myOderDetail.showPoundage + UserInfo.getConfig("UCDOU"),type =  3)
                    four.show = true
                    data.add(one)
                    data.add(two)
                    data.add(three)
                    data.add(four)
                    val six = OrderTextBean("买家订单信息", "", 0)
                    val seven = OrderTextBean("买家昵称", myOderDetail.membername.toString(),type =  1)
                    val eight = OrderTextBean("转卖时间", myOderDetail.createdate.toString(),type =  1)
                    val twelve = OrderTextBean("提交凭证时间", myOderDetail.paydate.toString(),type =  1)
                    var thirteen = OrderTextBean("付款方式", "",type =  1)
                   // Empty paytype gives a blank payment method. Otherwise paytype must parse as
                   // an integer: 0, 1 and 2 map to Alipay, WeChat and bank card, and any other
                   // number gives a blank value.
                   thirteen=  if (TextUtils.isEmpty(myOderDetail.paytype)) {
                        OrderTextBean("付款方式", "",type =  1)
                    } else {
                        when (myOderDetail.paytype.toInt()) {
                            0 -> OrderTextBean("付款方式", "支付宝",type =  1)
                            1 -> OrderTextBean("付款方式", "微信",type =  1)
                            2 -> OrderTextBean("付款方式", "银行卡",type =  1)
                            else -> OrderTextBean("付款方式", "",type =  1)
                        }
                    }
                    // Type 2 makes the adapter treat the value as an image URL and make it
                    // tappable to enlarge.
                    val fourteen = OrderTextBean("付款凭证", myOderDetail.payimg.toString(),type =  2)
                    val fifteen = OrderTextBean("买家真实姓名", myOderDetail.buyrealname.toString(),type =  4)
                    data.add(six)
                    data.add(seven)
                    data.add(fifteen)
                    data.add(eight)
                    data.add(twelve)
                    data.add(thirteen)
                    data.add(fourteen)
                    // cl2 is shown so the seller can choose tv7 or tv8, which send status-2
                    // requests in onClick.
                    cl2.visibility = View.VISIBLE
                }
                // Statuses 3 and 5 share one layout. They differ only in the tv2 text and in that
                // the payment-method row is added only for 3.
                3,
                5 -> {
                    tv1.visibility = View.GONE
                    tv2.text = "已完成"
                    if (status == 5) {
                        tv2.text = "已兑换"
                    }
                    val one = OrderTextBean("转卖信息", "", 0)
                    val two = OrderTextBean("所属专场", myOderDetail.categoryname.toString(),type =  1)
                    val three = OrderTextBean("抢购时间", myOderDetail.createdate.toString(),type =  1)
                    val four = OrderTextBean("手续费", myOderDetail.showPoundage + UserInfo.getConfig("UCDOU"),type =  3)
                    four.show = true
                    data.add(one)
                    data.add(two)
                    data.add(three)
                    data.add(four)
                    val six = OrderTextBean("买家订单信息", "", 0)
                    val seven = OrderTextBean("买家昵称", myOderDetail.membername.toString(),type =  1)
                    val eight = OrderTextBean("转卖时间", myOderDetail.createdate.toString(),type =  1)
                    val twelve = OrderTextBean("提交凭证时间", myOderDetail.paydate.toString(),type =  1)
                    var thirteen = OrderTextBean("付款方式", "",type =  1)
                    if (!TextUtils.isEmpty(myOderDetail.paytype)) {
                        thirteen = when (myOderDetail.paytype.toInt()) {
                            0 -> OrderTextBean("付款方式", "支付宝",type =  1)
                            1 -> OrderTextBean("付款方式", "微信",type =  1)
                            2 -> OrderTextBean("付款方式", "银行卡",type =  1)
                            else -> OrderTextBean("付款方式", "",type =  1)
                        }
                    }
                    val fourteen = OrderTextBean("付款凭证", myOderDetail.payimg.toString(),type =  2)
                    val twenty = OrderTextBean("卖家确认时间", myOderDetail.completedate.toString(),type =  1)
                    val fifteen = OrderTextBean("买家真实姓名", myOderDetail.buyrealname.toString(),type =  4)
                    data.add(six)
                    data.add(seven)
                    data.add(fifteen)
                    data.add(eight)
                    data.add(twelve)
                    if (status == 3) {
                        data.add(thirteen)
                    }
                    data.add(fourteen)
                    data.add(twenty)
                    // The icon is set last here, but stateIcon is still definitely assigned before
                    // use, since every branch of the when sets it.
                    stateIcon = R.mipmap.icon_ywc
                }
                // Status 4 adds the time the seller filed the exception after the payment proof.
                4 -> {
                    tv1.visibility = View.GONE
                    tv2.text = "异常单待审核！"
                    stateIcon=  R.mipmap.ic_yichang
                    val one = OrderTextBean("转卖信息", "", 0)
                    val two = OrderTextBean("所属专场", myOderDetail.categoryname.toString(),type =  1)
                    val three = OrderTextBean("抢购时间", myOderDetail.createdate.toString(),type =  1)
                    val four = OrderTextBean("手续费", myOderDetail.showPoundage + UserInfo.getConfig("UCDOU"),type =  3)
                    four.show = true
                    data.add(one)
                    data.add(two)
                    data.add(three)
                    data.add(four)
                    val six = OrderTextBean("买家订单信息", "", 0)
                    val seven = OrderTextBean("买家昵称", myOderDetail.membername.toString(),type =  1)
                    val eight = OrderTextBean("抢购时间", myOderDetail.createdate.toString(),type =  1)
                    val twelve = OrderTextBean("提交凭证时间", myOderDetail.paydate.toString(),type =  1)
                    var thirteen = OrderTextBean("付款方式","",type =  1)
                    // Same integer paytype mapping as the branches above; the length check repeats
                    // what isNullOrEmpty already covered.
                    if(!myOderDetail.paytype.isNullOrEmpty()&&myOderDetail.paytype.length>0){
                        thirteen = when (myOderDetail.paytype.toInt()) {
                            0 -> OrderTextBean("付款方式", "支付宝",type =  1)
                            1 -> OrderTextBean("付款方式", "微信",type =  1)
                            2 -> OrderTextBean("付款方式", "银行卡",type =  1)
                            else -> OrderTextBean("付款方式", "",type =  1)
                        }
                    }

                    val textbean = OrderTextBean("付款凭证", myOderDetail.payimg.toString(),type =  2)
                    val textbean2 = OrderTextBean("卖家提交异常时间", myOderDetail.ycdcommitdate.toString(),type =  1)
                    val fifteen = OrderTextBean("买家真实姓名", myOderDetail.buyrealname.toString(),type =  4)
                    data.add(six)
                    data.add(seven)
                    data.add(fifteen)
                    data.add(eight)
                    data.add(twelve)
                    data.add(thirteen)
                    data.add(textbean)
                    data.add(textbean2)
                }
                // Status 6 uses tv15 for the countdown, and its rows start with an order-details
                // header instead of the resale sections.
                6 -> {
                    tv15.visibility = View.VISIBLE
                    stateIcon = R.mipmap.icon_dzf
                    tv1.text = "等待买家支付"
                    tv2.text = "收款凭证未通过，请重新提交"
                    // With syTime > 0 the per-second countdown writes into tv15; otherwise tv15
                    // gets the fixed rejection text once.
                    if (myOderDetail.syTime > 0) {
                        intervalDate(tv15,myOderDetail.syTime)
                    } else {
                        tv15.text = "收款凭证未通过，请重新提交"
                    }
                    val one = OrderTextBean("订单详情", "", 0)
                    val two = OrderTextBean("订单编号", myOderDetail.id.toString(),type =  1)
                    val three = OrderTextBean("抢购时间", myOderDetail.createdate.toString(),type =  1)
                    data.add(one)
                    data.add(two)
                    data.add(three)
                    // Any non-empty vouMoney adds a voucher row here, with no check that the
                    // amount is positive.
                    if (!TextUtils.isEmpty(myOderDetail.vouMoney)) {
                        val one = OrderTextBean("抵用券", "-¥" + myOderDetail.vouMoney,type =  1)
                        data.add(one)
                    }
                    val six = OrderTextBean("提交凭证时间", myOderDetail.paydate.toString(),type =  1)
                    var thirteen = OrderTextBean("付款方式", "",type =  1)
                    if (!TextUtils.isEmpty(myOderDetail.paytype)) {
                        thirteen = when (myOderDetail.paytype.toInt()) {
                            0 -> OrderTextBean("付款方式", "支付宝",type =  1)
                            1 -> OrderTextBean("付款方式", "微信",type =  1)
                            2 -> OrderTextBean("付款方式", "银行卡",type =  1)
                            else -> OrderTextBean("付款方式", "",type =  1)
                        }
                    }
                    val fourteen = OrderTextBean("付款凭证", myOderDetail.payimg.toString(),type =  2)
                    data.add(six)
                    data.add(thirteen)
                    data.add(fourteen)
                    // Only this branch sets tv8's text colour and background; the resets at the
                    // top of initUI do not touch them.
                    tv8.setTextColor(resources.getColor(R.color.white))
                    tv8.setBackgroundResource(R.drawable.background_gradient_main)
                    tv8.text = "去付款"
                    cl2.visibility = View.VISIBLE
                }
                16 -> {
                    stateIcon = R.mipmap.icon_ygb
                    tv1.text = "买家超时未支付"
                   tv2.text="订单已关闭"
                    val one = OrderTextBean("转卖信息", "", 0)
                    val two = OrderTextBean("所属专场", myOderDetail.categoryname.toString(),type =  1)
                    // The deduction amount comes from the global data index key "TIMEOUT_NOPAY"; a
                    // missing key turns into the text "null" through toString.
                    val three = OrderTextBean("扣除" + UserInfo.getConfig("UCDOU"), BaseApp.getDataIndex().get("TIMEOUT_NOPAY").toString(),type =  3)
                    data.add(one)
                    data.add(two)
                    data.add(three)
                    // An empty vouMoney skips the row; otherwise it must parse as a number. Only a
                    // positive amount adds the voucher row.
                    if (!TextUtils.isEmpty(myOderDetail.vouMoney) && myOderDetail.vouMoney.toDouble() > 0) {
                        val one = OrderTextBean("抵用券", "-¥" + myOderDetail.vouMoney,type =  1)
                        data.add(one)
                    }
                    val four = OrderTextBean("抢购时间", myOderDetail.createdate.toString(),type =  1)
                    val five = OrderTextBean("订单关闭时间", myOderDetail.canceldate.toString(),type =  1)
                    data.add(four)
                    data.add(five)
                }
                else -> {
                    // An unknown status shows the default icon with an empty list, because data
                    // was cleared above and nothing is added.
                    stateIcon = R.mipmap.icon_cpysj
                }
            }
            // These header fields and the adapter refresh run for every non-empty status,
            // including unknown ones.
            tv3.text = myOderDetail.goodsname + " "
            tv4.text = "¥" + myOderDetail.showPrice + " "
            GlideUtils.concerImg(iv1, stateIcon )
            GlideUtils.concerImg(iv2, myOderDetail.goodsimgurl)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Id of the last view let through by the double-tap guard in onClick.
     */
    private var curId = 0
    var curIndex = 0
    /**
     * Time in milliseconds of the last tap that passed the guard.
     */
    private var exitTime: Long = 0

    /**
     * Binds one OrderTextBean per row: ivLeft goes to tv6 as the label and tvRight to tv7 or the
     * image. Every visibility, listener and text is set on each bind because ViewHolders are
     * recycled, so a row must not keep state from the item it showed before.
     */
    private val adapter = object : BaseQuickAdapter<OrderTextBean, BaseViewHolder>(R.layout.adapter_order_detail, data) {
        override fun convert(helper: BaseViewHolder?, item: OrderTextBean?) {
            if (item!!.show == true) {
                helper?.apply {
                    setGone(R.id.line1, true)
                }
            } else {
                helper?.apply {
                    setGone(R.id.line1, false)
                }
            }
            helper?.setText(R.id.tv6, "" + item!!.ivLeft)
            val tv6 = helper?.getView<TextView>(R.id.tv6)
            val iv = helper?.getView<ImageView?>(R.id.iv)
            val iv2 = helper?.getView<ImageView?>(R.id.iv2)
            // Both images start hidden; only type 2 shows iv and only type 3 shows iv2.
            iv?.visibility = View.GONE
            iv2?.visibility = View.GONE

            if (item!!.type == 0) {
                helper?.setTextColor(R.id.tv6, resources.getColor(R.color.color_222222))
                tv6?.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
                tv6?.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            } else {
                helper?.setTextColor(R.id.tv6, resources.getColor(R.color.color_666666))
                tv6?.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
                tv6?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
            }
            // tv7 is blanked first so an image row does not show text left over from a recycled
            // text row.
            helper?.setText(R.id.tv7, "")
            if(item!!.type==2){
                iv?.visibility = View.VISIBLE
                GlideUtils.showImg(iv, item!!.tvRight)
                // A tap opens the single proof image through showPic, with the index set to 0 in a
                // one-element list.
                iv?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val listpic = ArrayList<String>()
                        listpic.add(item!!.tvRight)
                        showPic(listpic, 0, false)
                    }
                })
            }else{
                helper?.setText(R.id.tv7, "" + item!!.tvRight)
            }

            if (item!!.type == 3) {
                iv2?.visibility = View.VISIBLE
                GlideUtils.showImg(iv2, R.mipmap.ic_explain)
                // Builds fee-tier text from data-index keys "TEN", "THIRTY" and "SIXTY". A missing
                // key falls back to the fixed string in the elvis, and each rate goes through
                // stringFormatdouble and then numberFormat0 before being placed in the three tiers
                // of the alert: within 10 minutes, 10 to 30 minutes, and 30 to 60 minutes.
                iv2?.setOnClickListener {
                    val threeMinRateStr = BaseApp.getDataIndex().get("TEN")?.toString()
                    val threeMinRate = NumberFormatTool.stringFormatdouble(threeMinRateStr?:"0.017").toString()
                    val threeMax = BaseApp.getDataIndex().get("THIRTY")?.toString()
                    val thirtyMaxRate = NumberFormatTool.stringFormatdouble(threeMax?:"0.018").toString()
                    val thirtyMinRateStr = BaseApp.getDataIndex().get("SIXTY")?.toString()
                    val thirtyMinRate = NumberFormatTool.stringFormatdouble(thirtyMinRateStr?:"0.02").toString()
                    val s3 = NumberFormatTool.numberFormat0(threeMinRate)
                    val s4 = NumberFormatTool.numberFormat0(thirtyMaxRate)
                    val s5 = NumberFormatTool.numberFormat0(thirtyMinRate)

                    UIDefaultDialogHelper.showDefaultAlert(this@OderOutDetailFragment.activity,
                            ""," 10分钟内付款平台收取$s3%手续费；\n10到30分钟付款平台收取$s4%；\n30分钟到60分钟内付款平台收取$s5%",
                            false, null)
                }
            }
            // Runs after the show-based toggle above and sets line1 again, so the final state
            // depends only on position: the divider is hidden on the last row and shown on every
            // other row.
            if (helper?.layoutPosition == data.size - 1) {
                helper?.setGone(R.id.line1, false)
            } else {
                helper?.apply {
                    setGone(R.id.line1, true)
                }
            }
            // Only type 4 rows copy their value on tap; other rows clear the listener so a
            // recycled view stops copying an old value.
            if (item!!.type == 4) {
                val tv7 = helper?.getView<TextView>(R.id.tv7)
                tv7?.setOnClickListener {
                    copyClipboard(item!!.tvRight)
                }
            } else {
                helper?.getView<TextView>(R.id.tv7)?.setOnClickListener(null)
            }
        }
    }


    override fun onItemClick(adapter1: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    /**
     * Type 0 marks a completed exchange request. The posted OrderEvent(3) reaches this fragment's
     * own changePage, which closes the screen.
     */
    override fun onSuccess(type: Int) {
        if (type == 0) {
            showToast("兑换成功")
            EventBus.getDefault().post(OrderEvent(3))
        }
    }

    override fun onError(errMessage: String?) {
        // Undoes the tv8 disable made before the status-2 release request, so the seller can
        // retry.
        tv8.isClickable = true
        showToast(errMessage + "")
    }

    /**
     * Dispatches button taps by view identity and current status. status.toInt() is called for
     * tv7, tv8 and tv9, so a non-integer status throws here too.
     */
    override fun onClick(v: View) {
        // Double-tap guard. A second tap on the same view within 1000 ms is dropped, and a tap on
        // a different view always passes. exitTime is set on every tap that goes through.
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime > 1000) {
                exitTime = System.currentTimeMillis()
            } else {
                return
            }
        }
        // Also runs for taps that passed the time check above; assigning exitTime again there does
        // not change the outcome.
        exitTime = System.currentTimeMillis()
        this.curId = v.id
        hideInputKeyboard()
        if (v === actionbar_back) {
            goBackFragment()
        } else if (v === tv4) {
            // Tapping the price copies the showPrice value.
            copyClipboard(myOderDetail.showPrice.toString())
        } else if (v === tv7) {
            when (myOderDetail.status.toInt()) {
                0 -> {
                    // Opens the agreement dialog. The confirm listener proceeds only when the
                    // checkbox is ticked, and it dismisses and nulls the shared static dialog
                    // before calling myOrderDH. The second listener opens the agreement URL from
                    // the data index in WebDetailActivity, passing "from" as 7.
                    if (myOderDetail.isold == 1) {
                        UIDefaultDialogHelper.showXYAlert(context, object : View.OnClickListener {
                            override fun onClick(v: View) {
                                var uixyConfirmDialog = UIDefaultDialogHelper.uixyConfirmDialog
                                if (uixyConfirmDialog.isCheck) {
                                    UIDefaultDialogHelper.uixyConfirmDialog.dismiss()
                                    UIDefaultDialogHelper.uixyConfirmDialog = null
                                    mPresenter.myOrderDH(myOderDetail.id, 1)
                                } else {
                                    showToast("请先同意协议")
                                }
                            }
                        }, object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val url = BaseApp.getDataIndex().get("EXCHANGE_AGREEMENT").toString()
                                var bundle = Bundle()
                                bundle.putInt("from", 7)
                                bundle.putString("url", url)
                                go(WebDetailActivity::class.java, bundle)
                            }
                        })
                    }
                }
                2 -> {

                    // Status 2 with tv7 sends an update with code 3; tv8 in the same status sends
                    // code 2.
                    mPresenter.mybuyorderUpdate(myOderDetail.id, 3, 0, "")
                }
            }
        } else if (v === tv8) {
            when (myOderDetail.status.toInt()) {
                0 -> {
                    // Pickup asks for confirmation first, then sends an update with codes 5, 5
                    // after dismissing and nulling the shared dialog.
                    if (myOderDetail.isold == 1) {
                        UIDefaultDialogHelper.showGoodsAlert(context, "是否确认提货？", "确认提货", object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                UIDefaultDialogHelper.goodsConfirmDialog.dismiss()
                                UIDefaultDialogHelper.goodsConfirmDialog = null
                                 mPresenter.mybuyorderUpdate(myOderDetail.id, 5, 5, "")
                            }
                        })
                    }
                }
                2 -> {
                    // Disabled before the request so repeated taps cannot send it twice. It
                    // becomes clickable again in onError or when the order-added LiveData reports
                    // this id.
                    tv8.isClickable = false
                    mPresenter.mybuyorderUpdate(myOderDetail.id, 2, 0, "")
                }
            }
        } else if (v === tv9) {
            // tv9 repeats tv7's exchange flow for status 0 with isold == 1, but initUI hides tv9
            // on every call.
            if (myOderDetail.status.toInt() == 0 && myOderDetail.isold == 1) {
                UIDefaultDialogHelper.showXYAlert(context, object : View.OnClickListener {
                    override fun onClick(v: View) {
                        var uixyConfirmDialog = UIDefaultDialogHelper.uixyConfirmDialog
                        if (uixyConfirmDialog.isCheck) {
                            UIDefaultDialogHelper.uixyConfirmDialog.dismiss()
                            UIDefaultDialogHelper.uixyConfirmDialog = null
                            mPresenter.myOrderDH(myOderDetail.id, 1)
                        } else {
                            showToast("请先同意协议")
                        }
                    }
                }, object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val url = BaseApp.getDataIndex().get("EXCHANGE_AGREEMENT").toString()
                        var bundle = Bundle()
                        bundle.putInt("from", 7)
                        bundle.putString("url", url)
                        go(WebDetailActivity::class.java, bundle)
                    }
                })
            }
        }

    }

    /**
     * Delivered on the main thread, so goBackFragment and showToast run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: OrderEvent) {
        // Type 1 reports a successful pickup and reposts as type 3, which comes back into this
        // method and closes the screen.
        if (eventBus.type == 3) {
            goBackFragment()
        } else if (eventBus.type == 1) {
            showToast("提货成功")
            EventBus.getDefault().post(OrderEvent(3))
        }

    }


}
