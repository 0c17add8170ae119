/*
 * Shows one purchase order to the buyer, reloads it when needed and routes the buyer's actions
 * from it. initViewsAndEvents reads the order id from the arguments, attaches a GoodsPresenter,
 * observes its buyOrderDetail LiveData and then calls mybuyorderDetail. Each result that has an id
 * replaces myOderDetail, stops any running countdown and runs initUI. initUI chooses the header
 * text, icon, action buttons and detail rows from the numeric status and fills the row list the
 * adapter shares; for statuses 0, 1 and 6 with time left it starts an intervalDate countdown.
 * sellInfo fills the payee values that onClick later copies or previews, and both OrderEvent type
 * 3 and an expired countdown trigger a fresh load.
 */
package com.evlavik.hsyp.view.order

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.base.bean.OrderDetailResponseParam
import com.evlavik.common.model.event.OrderEvent
import com.evlavik.common.utils.SpanUtil
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.DateUtils
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.common.utils.http.RxScheduler
import com.evlavik.hsyp.R
import com.evlavik.hsyp.WebDetailActivity
import com.evlavik.hsyp.bean.OrderTextBean
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.flea.util.ServerUtil
import com.evlavik.hsyp.presenter.GoodsPresenter
import com.evlavik.hsyp.view.goods.GoodsDetailFragment
import com.evlavik.hsyp.v
import com.kongzue.dialogx.dialogs.CustomDialog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements GoodsContract.View so the presenter can report onSuccess and onError here, and
 * View.OnClickListener so the buttons registered in initViewsAndEvents share one debounced onClick
 * that tells them apart by view.
 */
class OderInDetailFragment : BaseMvpFragment<GoodsPresenter>(), GoodsContract.View, View.OnClickListener ,BaseQuickAdapter.OnItemClickListener{
    var curIndex=0;
    companion object{
        /**
         * The fragment it returns has no arguments yet; the caller must set a bundle carrying an
         * "id" string, because without a bundle initViewsAndEvents leaves the screen at once.
         */
        fun newInstance(): OderInDetailFragment {
            return OderInDetailFragment()
        }
    }
    /**
     * Id of the last view whose click got through onClick's debounce; it starts at 0, so the first
     * tap on any view always passes.
     */
    private var curId=0
    /**
     * Collects each countdown subscription through doOnSubscribe in intervalDate. It is cleared
     * whenever a new detail arrives, so only the countdown started by the latest initUI keeps
     * ticking.
     */
    var compositeDisposable = CompositeDisposable()
    /**
     * Order id from the "id" argument; every reload uses it, and it is compared with each id
     * emitted by BaseApp.getOrderAdd().
     */
    var objId="";

    /**
     * Current order. Until the first load it is an empty instance, so a click before that reads
     * its defaults. Each observed result replaces it whole, while jingmai and weituoshoumai write
     * its from field in place.
     */
    var myOderDetail=OrderDetailResponseParam();
    /**
     * name, bankName, bankNo, alipayimg and wximg are written only by sellInfo, which initUI calls
     * for statuses 0 and 6. onClick copies them or opens their image and shows a toast when one is
     * empty. Because they are fields, they keep an earlier load's values when a later load does
     * not call sellInfo.
     */
    var name="";
    var bankName="";
    var bankNo="";
    var alipayimg="";
    var wximg="";
    /**
     * Time in milliseconds of the last click that passed, read together with curId.
     */
    private var exitTime: Long = 0
    /**
     * The adapter on the next line gets this same list instance. initUI therefore changes rows by
     * mutating this list and calling notifyDataSetChanged; assigning a new list here would leave
     * the adapter showing the old one.
     */
    private val data = java.util.ArrayList<OrderTextBean>()
    private val adapter = OderInDetailAdapter(this, R.layout.adapter_order_detail, data);
    /**
     * Order matters here: the presenter is created and attached before its LiveData is observed,
     * and the first load request is the very last step, after all views and listeners are set up.
     * With no arguments nothing is wired and the screen closes.
     */
    override fun initViewsAndEvents() {
        if(bundle==null){
            goBackFragment()
            return;
        }
        requireView().findViewById<TextView>(R.id.title_tv_message).text="买单详情";
        mPresenter= GoodsPresenter();
        mPresenter.attachView(this)
        // Inside this lambda `data` is the observed order and shadows the row list field of the
        // same name. Results that are null or have no id are ignored and the current screen stays
        // as it is. Clearing compositeDisposable first stops the old countdown; otherwise two
        // timers would write into the same text view.
        mPresenter.buyOrderDetail.observe(this, Observer<OrderDetailResponseParam> { data ->
            DMLog.d("获取到数据:")
            if(data!=null && data!!.id!=null ){
                myOderDetail=data
                if(compositeDisposable.size()>0){
                    compositeDisposable.clear();
                }

                initUI()
            }
        })
        // The id defaults to an empty string when the key is absent, and that value is still sent
        // to mybuyorderDetail at the end of this method.
        objId=bundle!!.getString("id","")

        // Each time BaseApp.getOrderAdd() emits a string equal to this order's id, the screen
        // closes; other ids are ignored.
        BaseApp.getOrderAdd().observe(this, Observer<String> { it ->
           if(objId.equals(it)){
               goBackFragment();
           }
        })

        // cl2 stays hidden until initUI shows it for the statuses that have actions.
        requireView().findViewById<ConstraintLayout>(R.id.cl2).visibility=View.GONE;

        // Item clicks go to onItemClick, whose body is empty, so tapping a row does nothing.
        adapter.onItemClickListener=this
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager= LinearLayoutManager(activity)
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        requireView().findViewById<RecyclerView>(R.id.rv).isNestedScrollingEnabled=false;
        requireView().findViewById<RecyclerView>(R.id.rv).adapter=adapter
        // The service text opens customer service through ServerUtil for every status. It has its
        // own listener and so does not pass through the debounce in onClick.
        requireView().findViewById<TextView>(R.id.mServerTv).setOnClickListener {
            ServerUtil.goServer(context)
        }
        // This view and every view registered below go to onClick, which compares the clicked view
        // against fresh findViewById results to decide the action.
        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this);

        requireView().findViewById<TextView>(R.id.tv8).setOnClickListener(this);
        requireView().findViewById<ConstraintLayout>(R.id.mGoodsDetailsLayout).setOnClickListener(this);
        requireView().findViewById<TextView>(R.id.tv4).setOnClickListener(this);
        requireView().findViewById<TextView>(R.id.tv6).setOnClickListener(this);
        requireView().findViewById<TextView>(R.id.tv10).setOnClickListener(this);
        requireView().findViewById<TextView>(R.id.tv40).setOnClickListener(this);
        requireView().findViewById<TextView>(R.id.tv57).setOnClickListener(this);
        requireView().findViewById<TextView>(R.id.tv60).setOnClickListener(this);
        requireView().findViewById<TextView>(R.id.tv61).setOnClickListener(this);
        requireView().findViewById<TextView>(R.id.tv13).setOnClickListener(this);
        requireView().findViewById<TextView>(R.id.tv22).setOnClickListener(this);

        // First load, made with the order id and two zeros passed as they stand. initUI runs only
        // from the buyOrderDetail observer above, so the screen changes only when that LiveData
        // delivers.
        mPresenter.mybuyorderDetail(objId,0,0)
    }
    /**
     * Counts down `times` seconds and writes the remaining time into tv2, or into tv15 for status
     * 6, with a label chosen by the current status; when the count runs out it asks for the order
     * again. Observable.interval(0, 1 s) emits 0, 1, 2, … starting at once, and take(times) keeps
     * exactly `times` ticks.
     */
    fun intervalDate(tv1: TextView, times:Long){
        val intervalObservable: Observable<Long> = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .doOnSubscribe(Consumer<Disposable?> { disposable ->
                compositeDisposable.add(disposable)
            })
        intervalObservable.take(times).compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose()).subscribe(Consumer<Any?> {
                val tv2= requireView().findViewById<TextView>(R.id.tv2)
                // i is the number of seconds left after this tick. For times = 3 the ticks are 0,
                // 1 and 2, giving i = 2, 1 and 0. The last tick (i = 0) does not update the text;
                // it reloads the order, and the new state decides what shows next.
                val  i=times-(it as Long+1);
                if(i < 1){
                    mPresenter.mybuyorderDetail(objId,0,0)
                } else {
                    // Status is read on every tick, so the label follows the latest myOderDetail:
                    // "auto close" for 0, "auto confirm" for 1, and for 6 the text goes into tv15
                    // instead of tv2. Any other status leaves both views as they are.
                    if(myOderDetail.status.equals("0")){
                        tv2?.run{
                            tv2.text="还剩 "+DateUtils.formatDateTime(i)+" 自动关闭"
                        }
                    } else if(myOderDetail.status.equals("1")){
                        tv2?.run{
                            tv2.text="还剩 "+DateUtils.formatDateTime(i)+" 自动确认"
                        }
                    } else if(myOderDetail.status.equals("6")){
                        val tv15= requireView().findViewById<TextView>(R.id.tv15)
                        tv15?.run {
                            tv15.text=DateUtils.formatDateTime(i)+" 后自动关闭"
                        }
                    }

                }

            })
    }

    /**
     * Rebuilds the screen from myOderDetail. It first hides every optional view and makes tv8
     * visible, so each branch turns on only what its status needs. It then refills data and
     * refreshes the adapter once. It may start a new countdown through intervalDate, which is why
     * the observer clears compositeDisposable before calling it.
     */
    fun initUI(){
        requireView().findViewById<TextView>(R.id.tv22).visibility=View.GONE;
        requireView().findViewById<TextView>(R.id.mZhiboTv).visibility=View.GONE;
        requireView().findViewById<ConstraintLayout>(R.id.view5).visibility=View.GONE;
        requireView().findViewById<TextView>(R.id.tv8).visibility=View.VISIBLE;
        requireView().findViewById<TextView>(R.id.tv15).visibility=View.GONE;
        requireView().findViewById<ConstraintLayout>(R.id.cl2).visibility=View.GONE;
        requireView().findViewById<ConstraintLayout>(R.id.view4).visibility=View.GONE;
        requireView().findViewById<TextView>(R.id.tv10).visibility=View.GONE;

        var iconId:Int=0;
        // An empty status skips everything below, including data.clear(), so the previous rows,
        // texts and images stay on screen. Otherwise status must parse as an Int, and the rows are
        // rebuilt from scratch.
        if(!TextUtils.isEmpty(myOderDetail.status)){
            val statusCode = myOderDetail.status.toInt()
            data.clear()
            // Branches by status: 0 waiting for the buyer to pay, 1 waiting for seller
            // confirmation, 2 seller confirmed, 3 closed because the buyer did not pay, 4 resold,
            // 8 exchanged, 5 abnormal and under review, 6 payment proof rejected, 7 picked up. Any
            // other number sets only the default icon.
            when(statusCode){
                0->{

                    // Status 0 shows view4, and tv9 gets numbered payment instructions built as
                    // spans: key phrases in colorMain and the pay button's label in bold.
                    requireView().findViewById<ConstraintLayout>(R.id.view4).visibility=View.VISIBLE;
                    SpanUtil.create()
                        .addSection("1. 支付时若发现")
                        .addForeColorSection("“卖家收款码姓名”",resources.getColor(R.color.colorMain))
                        .addSection("与")
                        .addForeColorSection("“收款人实名信息不符”",resources.getColor(R.color.colorMain))
                        .addSection("或者")
                        .addForeColorSection("“提示异常”",resources.getColor(R.color.colorMain))
                        .addSection("，请及时与")
                        .addForeColorSection("“卖家确认是否为本人上传的可用账号”",resources.getColor(R.color.colorMain))
                        .addSection("，或者更换与姓名相符的收款码，避免资金受损。\n")
                        .addSection("2. 付款后，请点击 “")
                        .addStyleSection("去付款", Typeface.BOLD)
                        .addSection("” 按钮，并上传付款凭证！\n")
                        .addSection("3. 订单状态变为")
                        .addForeColorSection("“已付款，等待卖家确认”",resources.getColor(R.color.colorMain))
                        .addSection("后，可提醒卖家确认放货。")
                        .showIn(requireView().findViewById<TextView>(R.id.tv9));

                    iconId=R.mipmap.icon_dzf;
                    requireView().findViewById<TextView>(R.id.tv1)?.run {
                        text="等待买家支付"
                    }
                    // When no pay time remains, tv2 shows a contact-admin message instead of a
                    // countdown. Otherwise tv2 counts down syTime seconds, and the order is
                    // reloaded when the count runs out.
                    if(myOderDetail.syTime<=0){
                        requireView().findViewById<TextView>(R.id.tv2)?.run {
                            setText("请联系管理员！")
                        }
                    }else {
                        requireView().findViewById<TextView>(R.id.tv2)?.run {
                            intervalDate(this,myOderDetail.syTime);
                        }
                    }

                    // The type check after the when block writes tv6 again in the same way for
                    // every status, so the amount shown in the end comes from there.
                    if( myOderDetail.type.equals("0") ){
                        requireView().findViewById<TextView>(R.id.tv6)?.run {
                            text = "¥"+myOderDetail.showRealmoney
                        }
                    } else{
                        requireView().findViewById<TextView>(R.id.tv6)?.run {
                            text = "¥"+myOderDetail.showPrice
                        }
                    }

                    var data1 = OrderTextBean("订单详情", "", 0);
                    var data11 = OrderTextBean("建议价格", "¥"+myOderDetail.jyMoney, 1);
                    var data2 = OrderTextBean("订单编号", "${myOderDetail.id}", 1);
                    var data3 = OrderTextBean("创建时间", "${myOderDetail.createdate}", 1);
                    // Rows appear in the order they are added. Status 0 puts the seller's real
                    // name first (kind 4), then the heading row (kind 0), then plain rows (kind
                    // 1), and it is the only status that adds the suggested price row. Most other
                    // statuses put the heading first.
                    var data4 = OrderTextBean("卖家真实姓名", "${myOderDetail.sellname}",4);
                    data.add(data4);
                    data.add(data1);
                    data.add(data11);
                    data.add(data2);
                    data.add(data3);

                    // The voucher row is added only when vouMoney is non-empty, and it shows as a
                    // negative amount: vouMoney "5" becomes "-¥5". Every branch below repeats this
                    // check.
                    if(!TextUtils.isEmpty(myOderDetail.vouMoney)){
                        var data13 = OrderTextBean("抵用券", "-¥"+myOderDetail.vouMoney, 1);
                        data.add(data13);
                    }


                    // tv8 becomes the filled pay button; in onClick, statuses 0 and 6 open
                    // OderBuyFragment from it.
                    requireView().findViewById<TextView>(R.id.tv8).setTextColor(resources.getColor(R.color.white))
                    requireView().findViewById<TextView>(R.id.tv8).setBackgroundResource(R.drawable.background_gradient_main);
                    requireView().findViewById<TextView>(R.id.tv8).text="去付款"

                    requireView().findViewById<ConstraintLayout>(R.id.cl2).visibility=View.VISIBLE;

                    // sellInfo runs only for statuses 0 and 6, the two that show the pay button;
                    // it fills the payee fields and makes view5 visible.
                    sellInfo();
                }
                1->{
                    iconId=R.mipmap.icon_dqr;
                    requireView().findViewById<TextView>(R.id.tv1)?.run {
                        text="等待卖家确认"
                    }
                    // Status 1 counts down autoConfigTime on tv2; a value of zero or less leaves
                    // tv2 blank.
                    if(myOderDetail.autoConfigTime<=0){
                        requireView().findViewById<TextView>(R.id.tv2)?.run {
                            setText("")
                        }
                    }else {
                        requireView().findViewById<TextView>(R.id.tv2)?.run {
                            intervalDate(this,myOderDetail.autoConfigTime);
                        }
                    }
                    requireView().findViewById<TextView>(R.id.tv6)?.run {
                        text = "¥"+myOderDetail.showPrice
                    }
                    var data1 = OrderTextBean("订单详情", "", 0);
                    var data2 = OrderTextBean("订单编号", "${myOderDetail.id}", 1);
                    var data3 = OrderTextBean("创建时间", "${myOderDetail.createdate}", 1);
                    var data4 = OrderTextBean("卖家真实姓名", "${myOderDetail.sellname}",1);
                    data.add(data4);
                    data.add(data1);
                    data.add(data2);
                    data.add(data3);
                    if(!TextUtils.isEmpty(myOderDetail.vouMoney)){
                        var data13 = OrderTextBean("抵用券", "-¥"+myOderDetail.vouMoney, 1);
                        data.add(data13);
                    }

                    // paytype 0, 1 and 2 map to Alipay, WeChat and bank card; any other number
                    // leaves the payment method value blank. The proof image URL goes in as a kind
                    // 2 row.
                    var data5 = OrderTextBean("提交凭证时间","${myOderDetail.paydate}",1);
                    var data6 = OrderTextBean("付款方式","",1);
                    myOderDetail.paytype
                    when(myOderDetail.paytype.toInt()){
                        0->{
                            data6 = OrderTextBean("付款方式", "支付宝", 1);
                        }
                        1->{
                            data6 = OrderTextBean("付款方式", "微信", 1);
                        }
                        2->{
                            data6 = OrderTextBean("付款方式", "银行卡", 1);
                        }

                    }
                     var data7 =  OrderTextBean("付款凭证","${myOderDetail.payimg}",2);
                    data.add(data5);
                    data.add(data6);
                    data.add(data7);

                    // tv8 becomes an outlined customer-service button; in onClick, status 1 sends
                    // it to ServerUtil.goServer.
                    requireView().findViewById<TextView>(R.id.tv8).setTextColor(resources.getColor(R.color.colorMain))
                    requireView().findViewById<TextView>(R.id.tv8).setBackgroundResource(R.drawable.bg_border_main)
                    requireView().findViewById<TextView>(R.id.tv8).text="联系客服"
                    requireView().findViewById<ConstraintLayout>(R.id.cl2).visibility=View.VISIBLE;
                }
                // Status 2 hides tv1 and puts the status text in tv2. Besides the payment rows it
                // adds the completion time, and it makes tv10 visible before the sale-state checks
                // below may hide it again.
                2->{
                    requireView().findViewById<TextView>(R.id.tv2)?.run {
                        text="卖家已确认"
                    }
                    requireView().findViewById<TextView>(R.id.tv1)?.run {
                        visibility=View.GONE
                    }
                    requireView().findViewById<TextView>(R.id.tv6)?.run {
                        text = "¥"+myOderDetail.showPrice
                    }
                    var data1 =  OrderTextBean("订单详情","",0);
                    var data2 =  OrderTextBean("订单编号","${myOderDetail.id}",1);
                    var data3 =  OrderTextBean("创建时间","${myOderDetail.createdate}",1);
                    var data4 =  OrderTextBean("卖家真实姓名","${myOderDetail.sellname}",4);
                    data.add(data1);
                    data.add(data4);
                    data.add(data2);
                    data.add(data3);
                    if(!TextUtils.isEmpty(myOderDetail.vouMoney)){
                        var data13 = OrderTextBean("抵用券", "-¥"+myOderDetail.vouMoney, 1);
                        data.add(data13);
                    }
                    var data5 =  OrderTextBean("提交凭证时间","${myOderDetail.paydate}",1);
                    var data6 =  OrderTextBean("付款方式","",1);
                    if(TextUtils.isEmpty(myOderDetail.paytype)){
                        data6 =  OrderTextBean("付款方式","",1);
                    } else{
                        when(myOderDetail.paytype.toInt()){
                            0->{
                                data6 = OrderTextBean("付款方式", "支付宝", 1);
                            }
                            1->{
                                data6 = OrderTextBean("付款方式", "微信", 1);
                            }
                            2->{
                                data6 = OrderTextBean("付款方式", "银行卡", 1);
                            }

                        }
                    }

                    var data7 =  OrderTextBean("付款凭证","${myOderDetail.payimg}",2);
                    var data83 = OrderTextBean("订单完成时间","${myOderDetail.completedate}",1);
                    data.add(data5);
                    data.add(data6);
                    data.add(data7);
                    data.add(data83);
                    requireView().findViewById<TextView>(R.id.tv8).setTextColor(resources.getColor(R.color.colorMain))
                    requireView().findViewById<TextView>(R.id.tv8).setBackgroundResource(R.drawable.bg_border_main)
                    // tv8 reads "pick up" here; in onClick, status 2 asks for confirmation and
                    // then calls mybuyorderUpdate with the id, 4, 4 and an empty string.
                    requireView().findViewById<TextView>(R.id.tv8).text="提货"
                    requireView().findViewById<TextView>(R.id.tv10).visibility=View.VISIBLE;
                    requireView().findViewById<ConstraintLayout>(R.id.cl2).visibility=View.VISIBLE;
                    // The buttons depend on sellStatus, goodsstate and sell. A sellStatus of -1
                    // hides tv8, tv10 and mZhiboTv. With goodsstate 0, sell 0 shows all three,
                    // with mZhiboTv as the bidding-sale button that calls jingmai; sell 1 hides
                    // tv10 and mZhiboTv, and hides tv8 too once sellStatus is above 0.
                    if(myOderDetail.sellStatus == -1){
                        requireView().findViewById<TextView>(R.id.tv8).visibility=View.GONE;
                        requireView().findViewById<TextView>(R.id.tv10).visibility=View.GONE;
                        requireView().findViewById<TextView>(R.id.mZhiboTv).visibility=View.GONE;
                    }else if (myOderDetail.goodsstate == 0){
                        if(myOderDetail.sell == 0){
                            requireView().findViewById<TextView>(R.id.tv8).visibility=View.VISIBLE;
                            requireView().findViewById<TextView>(R.id.tv10).visibility=View.VISIBLE;
                            requireView().findViewById<TextView>(R.id.mZhiboTv).visibility=View.VISIBLE;
                            requireView().findViewById<TextView>(R.id.mZhiboTv).text="竞卖"
                            requireView().findViewById<TextView>(R.id.mZhiboTv).setOnClickListener(object :
                                View.OnClickListener{
                                override fun onClick(v: View?) {
                                    jingmai();

                                }

                            });

                        }else if(myOderDetail.sell == 1){
                            requireView().findViewById<TextView>(R.id.tv10).visibility=View.GONE;
                            requireView().findViewById<TextView>(R.id.mZhiboTv).visibility=View.GONE;
                            if (myOderDetail.sellStatus > 0){
                                requireView().findViewById<TextView>(R.id.tv8).visibility=View.GONE;
                            }else{
                                requireView().findViewById<TextView>(R.id.tv8).visibility=View.VISIBLE;

                            }
                        }
                    }else {
                        // For any goodsstate other than 0, tv10 is hidden. Sell 0 with sellStatus
                        // 0 offers resale through jinliZhuanmai. Sell 1 hides both buttons unless
                        // sellStatus is above 0 and isExpire is 1, in which case mZhiboTv cancels
                        // the consignment through cancelGoodsSell. Sell 2 hides both for
                        // sellStatus above 0 and shows both for 0. Any combination not listed
                        // keeps the visibilities set at the top of initUI.
                        requireView().findViewById<TextView>(R.id.tv10).visibility=View.GONE;
                        if (myOderDetail.sell == 0 && myOderDetail.sellStatus == 0){
                            requireView().findViewById<TextView>(R.id.tv8).visibility=View.VISIBLE;
                            requireView().findViewById<TextView>(R.id.mZhiboTv).visibility=View.VISIBLE;
                            requireView().findViewById<TextView>(R.id.mZhiboTv).text="转卖好物"
                            requireView().findViewById<TextView>(R.id.mZhiboTv).setBackgroundResource(R.drawable.bg_border_main)
                            // initUI does not reset this background and text color on later loads.
                            requireView().findViewById<TextView>(R.id.mZhiboTv).setTextColor(Color.parseColor("#C1433E"))

                            requireView().findViewById<TextView>(R.id.mZhiboTv).setOnClickListener(object :
                                View.OnClickListener{
                                override fun onClick(v: View?) {
                                    jinliZhuanmai()

                                }

                            });
                        }else if (myOderDetail.sell == 1  && myOderDetail.sellStatus == 0){
                            requireView().findViewById<TextView>(R.id.tv8).visibility=View.GONE;
                            requireView().findViewById<TextView>(R.id.mZhiboTv).visibility=View.GONE;

                        }
                        else if (myOderDetail.sell == 1  && myOderDetail.sellStatus > 0 && myOderDetail.isExpire == 0){
                            requireView().findViewById<TextView>(R.id.tv8).visibility=View.GONE;
                            requireView().findViewById<TextView>(R.id.mZhiboTv).visibility=View.GONE;
                        }
                        else if (myOderDetail.sell == 1  && myOderDetail.sellStatus > 0 && myOderDetail.isExpire == 1){
                            requireView().findViewById<TextView>(R.id.tv8).visibility=View.GONE;
                            requireView().findViewById<TextView>(R.id.mZhiboTv).visibility=View.VISIBLE;
                            requireView().findViewById<TextView>(R.id.mZhiboTv).text="撤销委托"
                            requireView().findViewById<TextView>(R.id.mZhiboTv).setOnClickListener(object :
                                    View.OnClickListener{
                                override fun onClick(v: View?) {
                                    // The order id is the only value passed to cancel the
                                    // consignment.
                                    mPresenter.cancelGoodsSell(myOderDetail.id)
                                }
                            })
                        } else if (myOderDetail.sell == 2  && myOderDetail.sellStatus > 0){
                            requireView().findViewById<TextView>(R.id.tv8).visibility=View.GONE;
                            requireView().findViewById<TextView>(R.id.mZhiboTv).visibility=View.GONE;
                        }
                        else if (myOderDetail.sell == 2  && myOderDetail.sellStatus == 0){
                            requireView().findViewById<TextView>(R.id.tv8).visibility=View.VISIBLE;
                            requireView().findViewById<TextView>(R.id.mZhiboTv).visibility=View.VISIBLE;
                        }
                    }
                    // With isold 1, tv10 reads "exchange", which onClick turns into the agreement
                    // dialog, and mZhiboTv is passed to v with false. Otherwise tv10 reads
                    // "resell" and opens OderChangeFragment.
                    if(myOderDetail.isold == 1){
                        requireView().findViewById<TextView>(R.id.tv10).text="兑换"
                        v(requireView().findViewById<TextView>(R.id.mZhiboTv),false)
                    }else{
                        requireView().findViewById<TextView>(R.id.tv10).text="转卖"
                    }
                    iconId=R.mipmap.icon_yqr;
                }
                // Closed order: cl2 is hidden, so there is no action area, and the row list
                // carries a kind 3 deduction row together with the close time.
                3->{
                    requireView().findViewById<TextView>(R.id.tv1)?.run {
                        text="买家超时未支付"
                    }
                    requireView().findViewById<TextView>(R.id.tv2)?.run {
                        text="订单已关闭"
                    }


                    requireView().findViewById<TextView>(R.id.tv6)?.run {
                        text = "¥"+myOderDetail.showPrice
                    }
                    var data1 =  OrderTextBean("订单详情","",0);
                    // The label suffix comes from UserInfo config and the value from
                    // BaseApp.getDataIndex(). A missing key renders as the text "null" through the
                    // string template.
                    var data13 =  OrderTextBean("扣除" +UserInfo.getConfig("UCDOU"),"${BaseApp.getDataIndex().get("TIMEOUT_NOPAY")}",3);
                    var data2 =  OrderTextBean("订单编号","${myOderDetail.id}",1);
                    var data3 =  OrderTextBean("卖家真实姓名","${myOderDetail.sellname}",1);
                    data.add(data1);
                    data.add(data3);
                    data.add(data13);
                    data.add(data2);
                    if(!TextUtils.isEmpty(myOderDetail.vouMoney)){
                        var data13 = OrderTextBean("抵用券", "-¥"+myOderDetail.vouMoney, 1);
                        data.add(data13);
                    }
                    var data4 =  OrderTextBean("创建时间","${myOderDetail.createdate}",1);
                    var data5 =  OrderTextBean("订单关闭时间","${myOderDetail.canceldate}",1);
                    data.add(data4);
                    data.add(data5);
                    requireView().findViewById<ConstraintLayout>(R.id.cl2).visibility=View.GONE;
                    iconId=R.mipmap.icon_ygb;
                }
                // Statuses 4 and 8 share this branch. 8 only changes tv2 to "exchanged" and leaves
                // out the payment method row, while 4 keeps it; both add the resale time from
                // zmdate. For example, status 8 with paytype "1" still builds the WeChat row but
                // never adds it.
                4,8->{
                    requireView().findViewById<TextView>(R.id.tv1)?.run {
                        visibility=View.GONE
                    }
                    requireView().findViewById<TextView>(R.id.tv2)?.run {
                        text="藏品已转卖"
                    }
                    if(statusCode == 8){
                        requireView().findViewById<TextView>(R.id.tv2)?.run {
                            text="藏品已兑换"
                        }
                    }

                    // tv8 is hidden for statuses 4, 8, 5 and 7, so they offer no main action.
                    requireView().findViewById<TextView>(R.id.tv8).visibility=View.GONE;
                    var data1 =  OrderTextBean("订单详情","",0);
                    var data2 =  OrderTextBean("订单编号","${myOderDetail.id}",1);
                    var data3 =  OrderTextBean("创建时间","${myOderDetail.createdate}",1);
                    var data4 =  OrderTextBean("卖家真实姓名","${myOderDetail.sellname}",4);
                    data.add(data1);
                    data.add(data4);
                    data.add(data2);
                    data.add(data3);
                    if(!TextUtils.isEmpty(myOderDetail.vouMoney)){
                        var data13 = OrderTextBean("抵用券", "-¥"+myOderDetail.vouMoney, 1);
                        data.add(data13);
                    }
                    var data5 =  OrderTextBean("提交凭证时间","${myOderDetail.paydate}",1);
                    var data6 =  OrderTextBean("付款方式","",1);
                    if(!TextUtils.isEmpty(myOderDetail.paytype)){
                        when(myOderDetail.paytype.toInt()){
                            0->{
                                data6 = OrderTextBean("付款方式", "支付宝", 1);
                            }
                            1->{
                                data6 = OrderTextBean("付款方式", "微信", 1);
                            }
                            2->{
                                data6 = OrderTextBean("付款方式", "银行卡", 1);
                            }
                        }
                    }
                    var data7 =  OrderTextBean("付款凭证","${myOderDetail.payimg}",2);
                    var data83 = OrderTextBean("订单完成时间","${myOderDetail.completedate}",1);
                    var data9 =  OrderTextBean("转卖时间","${myOderDetail.zmdate}",1);
                    data.add(data5);
                    if(statusCode ==4){
                        data.add(data6);
                    }

                    data.add(data7);
                    data.add(data83);
                    data.add(data9);
                    requireView().findViewById<ConstraintLayout>(R.id.cl2).visibility=View.VISIBLE;
                    iconId=R.mipmap.icon_cpyzm;
                }
                // Abnormal order under review: the creation time is labelled as the purchase time,
                // an empty paytype maps to -1 so the when falls through to the blank row, and the
                // time the seller reported the problem is added last.
                5->{
                    requireView().findViewById<TextView>(R.id.tv1)?.run {
                        visibility=View.GONE
                    }
                    requireView().findViewById<TextView>(R.id.tv2)?.run {
                        text="异常单待审核！"
                    }


                    requireView().findViewById<TextView>(R.id.tv6)?.run {
                        text = "¥"+myOderDetail.showPrice
                    }
                    requireView().findViewById<TextView>(R.id.tv8).visibility=View.GONE;
                    var data1 =  OrderTextBean("订单详情","",0);
                    var data2 =  OrderTextBean("订单编号","${myOderDetail.id}",1);
                    var data3 =  OrderTextBean("抢购时间","${myOderDetail.createdate}",1);
                    var data4 =  OrderTextBean("卖家真实姓名","${myOderDetail.sellname}",4);
                    data.add(data1);
                    data.add(data4);
                    data.add(data2);
                    data.add(data3);
                    if(!TextUtils.isEmpty(myOderDetail.vouMoney)){
                        var data13 = OrderTextBean("抵用券", "-¥"+myOderDetail.vouMoney, 1);
                        data.add(data13);
                    }
                    var data15 =  OrderTextBean("提交凭证时间","${myOderDetail.paydate}",1);
                    var data6 =  OrderTextBean("付款方式","",1);
                            myOderDetail.paytype
                    when(if(TextUtils.isEmpty(myOderDetail.paytype)) -1 else myOderDetail.paytype.toInt()){
                        0->{
                            data6 = OrderTextBean("付款方式", "支付宝", 1);
                        }
                        1->{
                            data6 = OrderTextBean("付款方式", "微信", 1);
                        }
                        2->{
                            data6 = OrderTextBean("付款方式", "银行卡", 1);
                        }

                    }
                    var data16 =  OrderTextBean("付款凭证","${myOderDetail.payimg}",2);
                    var data17 = OrderTextBean("卖家提交异常时间","${myOderDetail.ycdcommitdate}",1);

                    data.add(data15);
                    data.add(data6);
                    data.add(data16);
                    data.add(data17);
                    requireView().findViewById<ConstraintLayout>(R.id.cl2).visibility=View.VISIBLE;
                    iconId=R.mipmap.ic_yichang;
                }
                // Payment proof rejected: the same as status 0, with the pay button and sellInfo,
                // except that the countdown goes to tv15 and tv2 keeps the rejection message. With
                // syTime zero or less, tv15 shows that message too.
                6->{
                    requireView().findViewById<TextView>(R.id.tv15).visibility=View.VISIBLE;
                    iconId=R.mipmap.icon_dzf;
                    requireView().findViewById<TextView>(R.id.tv1)?.run {
                        text="等待买家支付"
                    }
                    requireView().findViewById<TextView>(R.id.tv2)?.run {
                        text="收款凭证未通过，请重新提交"
                    }
                    if(myOderDetail.syTime<=0){
                        requireView().findViewById<TextView>(R.id.tv15)?.run {
                            setText("收款凭证未通过，请重新提交")
                        }
                    }else {
                        requireView().findViewById<TextView>(R.id.tv15)?.run {
                            intervalDate(this,myOderDetail.syTime);
                        }
                    }
                    requireView().findViewById<TextView>(R.id.tv6)?.run {
                        text = "¥"+myOderDetail.showPrice
                    }
                    var data1 =  OrderTextBean("订单详情","",0);
                    var data2 =  OrderTextBean("订单编号","${myOderDetail.id}",1);
                    var data3 =  OrderTextBean("创建时间","${myOderDetail.createdate}",1);
                    var data4 =  OrderTextBean("卖家真实姓名","${myOderDetail.sellname}",4);
                    data.add(data1);
                    data.add(data4);
                    data.add(data2);
                    data.add(data3);

                    if(!TextUtils.isEmpty(myOderDetail.vouMoney)){
                        var data13 = OrderTextBean("抵用券", "-¥"+myOderDetail.vouMoney, 1);
                        data.add(data13);
                    }
                    var data5 =  OrderTextBean("提交凭证时间","${myOderDetail.paydate}",1);
                    var data6 =  OrderTextBean("付款方式","",1);

                    if(!TextUtils.isEmpty(myOderDetail.paytype)){
                        when(myOderDetail.paytype.toInt()){
                                0->{
                                    data6 = OrderTextBean("付款方式", "支付宝", 1);
                                }
                                1->{
                                    data6 = OrderTextBean("付款方式", "微信", 1);
                                }
                                2->{
                                    data6 = OrderTextBean("付款方式", "银行卡", 1);
                                }
                        }
                    }

                    var data7 =  OrderTextBean("付款凭证","${myOderDetail.payimg}",2);

                    data.add(data5);
                    data.add(data6);
                    data.add(data7);

                    requireView().findViewById<TextView>(R.id.tv8).setTextColor(resources.getColor(R.color.white))
                    requireView().findViewById<TextView>(R.id.tv8).setBackgroundResource(R.drawable.background_gradient_main);
                    requireView().findViewById<TextView>(R.id.tv8).text="去付款"

                    requireView().findViewById<ConstraintLayout>(R.id.cl2).visibility=View.VISIBLE;

                    sellInfo();
                }
                // Picked up: after the completion time, zmdate is shown under the pickup label,
                // the same field that status 4 shows as the resale time.
                7->{
                    requireView().findViewById<TextView>(R.id.tv1).visibility=View.GONE;
                    iconId=R.mipmap.icon_cpyzm;
                    requireView().findViewById<TextView>(R.id.tv2)?.run {
                        text="藏品已提货"
                    }
                    requireView().findViewById<TextView>(R.id.tv6)?.run {
                        text = "¥"+myOderDetail.showPrice
                    }
                    requireView().findViewById<TextView>(R.id.tv8).visibility=View.GONE;
                    var data1 =  OrderTextBean("订单详情","",0);
                    var data2 =  OrderTextBean("订单编号","${myOderDetail.id}",1);
                    var data3 =  OrderTextBean("创建时间","${myOderDetail.createdate}",1);
                    var data4 =  OrderTextBean("卖家真实姓名","${myOderDetail.sellname}",4);
                    data.add(data1);
                    data.add(data4);
                    data.add(data2);
                    data.add(data3);

                    if(!TextUtils.isEmpty(myOderDetail.vouMoney)){
                        var data13 = OrderTextBean("抵用券", "-¥"+myOderDetail.vouMoney, 1);
                        data.add(data13);
                    }
                    var data5 =  OrderTextBean("提交凭证时间","${myOderDetail.paydate}",1);
                    var data6 =  OrderTextBean("付款方式","",1);

                    if (!TextUtils.isEmpty(myOderDetail.paytype)){
                        when(myOderDetail.paytype.toInt()){
                            0->{
                                data6 = OrderTextBean("付款方式", "支付宝", 1);
                            }
                            1->{
                                data6 = OrderTextBean("付款方式", "微信", 1);
                            }
                            2->{
                                data6 = OrderTextBean("付款方式", "银行卡", 1);
                            }
                        }
                    }
                    var data7 =  OrderTextBean("付款凭证","${myOderDetail.payimg}",2);
                    var data83 = OrderTextBean("订单完成时间","${myOderDetail.completedate}",1);
                    var data84 = OrderTextBean("提货时间","${myOderDetail.zmdate}",1);
                    data.add(data5);
                    data.add(data6);
                    data.add(data7);
                    data.add(data83);
                    data.add(data84);
                    requireView().findViewById<ConstraintLayout>(R.id.cl2).visibility=View.VISIBLE;
                }
                else->{
                    // Unknown statuses set only the icon; data was cleared above, so the list ends
                    // up empty.
                    iconId=R.mipmap.icon_dzf;
                }
            }
            // The goods name and price are written for every status that parsed, after its branch
            // has run.
            requireView().findViewById<TextView>(R.id.tv3)?.run {
                text = "${myOderDetail.goodsname} "
            }
            requireView().findViewById<TextView>(R.id.tv4)?.run {
                text = "¥"+myOderDetail.showPrice+" "
            }
            // Runs after every branch and sets tv6 for all statuses: type "0" shows showRealmoney
            // and any other type shows showPrice, replacing whatever the branch wrote. For
            // example, status 2 with type "0" ends up showing showRealmoney even though its branch
            // set showPrice.
            if(myOderDetail.type.equals("0")){
                requireView().findViewById<TextView>(R.id.tv6)?.run {
                    text = "¥"+myOderDetail.showRealmoney
                }
            } else{
                requireView().findViewById<TextView>(R.id.tv6)?.run {
                    text = "¥"+myOderDetail.showPrice
                }
            }
            // Every branch of the when sets iconId, so the icon passed here is never the initial
            // 0.
            requireView().findViewById<ImageView>(R.id.iv1)?.let {
                GlideUtils.concerImg(it,iconId)
            }
            // For type "1", statuses 0, 1, 3, 5 and 6 show mangheImg and every other status shows
            // goodsimgurl; any other type always shows goodsimgurl. R.mipmap.default_list is
            // passed along with each URL.
            if(myOderDetail.type=="1"){
                if(myOderDetail.status=="0"||myOderDetail.status=="1"||myOderDetail.status=="3"||myOderDetail.status=="5"||myOderDetail.status=="6"){
                    requireView().findViewById<ImageView>(R.id.iv2)?.let {
                        GlideUtils.concerImg(it,R.mipmap.default_list,myOderDetail.mangheImg)
                    }
                }else{
                    requireView().findViewById<ImageView>(R.id.iv2)?.let {
                        GlideUtils.concerImg(it,R.mipmap.default_list,myOderDetail.goodsimgurl)
                    }
                }
            }else{
                requireView().findViewById<ImageView>(R.id.iv2)?.let {
                    GlideUtils.concerImg(it,R.mipmap.default_list,myOderDetail.goodsimgurl)
                }
            }

            // One full refresh after the rebuild; the adapter reads the same data list.
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Fills the payee fields and the name/bankName/bankNo/alipayimg/wximg values used by the copy
     * and preview clicks. Type "0" reads them from BaseApp.getDataIndex(), and any other type reads
     * them from the order.
     */
    fun sellInfo(){
        // For type "0" the three bank values are read from BaseApp.getDataIndex() and cast to
        // String. Only the card number decides whether the three fields show the values or the
        // "not available" text.
        if(myOderDetail.type.equals("0")){
             bankNo=BaseApp.getDataIndex().get("BANKNO") as String;
             name=BaseApp.getDataIndex().get("BANKUSERNAME") as String;
             bankName=BaseApp.getDataIndex().get("BANKNAME") as String;
            if(TextUtils.isEmpty(bankNo)){
                requireView().findViewById<TextView>(R.id.tv54).setText("姓名：暂无")
                requireView().findViewById<TextView>(R.id.tv55).setText("卡号：暂无")
                requireView().findViewById<TextView>(R.id.tv56).setText("开户行：暂无")
            } else{
                requireView().findViewById<TextView>(R.id.tv54).setText("姓名："+BaseApp.getDataIndex().get("BANKUSERNAME"))
                requireView().findViewById<TextView>(R.id.tv55).setText("卡号："+bankNo)
                requireView().findViewById<TextView>(R.id.tv56).setText("开户行："+BaseApp.getDataIndex().get("BANKNAME"))
            }

             // These go through string templates, so a key missing from the index gives the text
             // "null".
             alipayimg="${BaseApp.getDataIndex().get("ZFB_IMG")}";
             wximg="${BaseApp.getDataIndex().get("WX_IMG")}";


        } else{
            // For other types the order's own fields are used. An empty bankno clears name,
            // bankName and bankNo, so the copy clicks show their toasts.
            if(TextUtils.isEmpty(myOderDetail?.bankno)){
                requireView().findViewById<TextView>(R.id.tv54).setText("姓名：暂无")
                requireView().findViewById<TextView>(R.id.tv55).setText("卡号：暂无")
                requireView().findViewById<TextView>(R.id.tv56).setText("开户行：暂无")
                bankNo=""
                 name=""
                 bankName=""
            } else{
                 bankNo="${myOderDetail?.bankno}"
                 name="${myOderDetail?.bankusername}"
                 bankName="${myOderDetail?.bankname}"
                requireView().findViewById<TextView>(R.id.tv54).setText("姓名："+name)
                requireView().findViewById<TextView>(R.id.tv55).setText("卡号："+bankNo)
                requireView().findViewById<TextView>(R.id.tv56).setText("开户行："+bankName)
            }

            // An image value is replaced only when the order has one, so an empty value on the
            // order leaves whatever an earlier call stored.
            if(!TextUtils.isEmpty(myOderDetail?.alipayimg)){
                 alipayimg="${myOderDetail?.alipayimg}"
            }
            if(!TextUtils.isEmpty(myOderDetail?.wximg)){
                 wximg="${myOderDetail?.wximg}"
            }

        }
        // view5 becomes visible after either source has filled it.
        requireView().findViewById<ConstraintLayout>(R.id.view5).visibility=View.VISIBLE;
    }
    /**
     * Only type 0 is handled: the toast reports a successful exchange, the screen closes, and
     * OrderEvent(3) is posted on EventBus, the type that changePage answers with a reload. Other
     * types are ignored.
     */
    override fun onSuccess(type: Int) {
       if(type==0){
           showToast("兑换成功")
           goBackFragment();
           EventBus.getDefault().post(OrderEvent(3))
       }
    }

    /**
     * Shows the message as a toast; a null message becomes the text "null" through string
     * concatenation.
     */
    override fun onError(errMessage: String?) {
        showToast(""+errMessage)
    }

    override fun onClick(v: View) {
        // Only a repeat tap on the same view within 1000 ms is dropped. exitTime is stamped on
        // every tap that passes, including the first tap after switching views.
        if (v.id == curId) {// 如果点击id一致,而且时间在1000以内,才处理操作
            // 如果距离上次点击小于规定时间,则不处理
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            } else {
                exitTime = System.currentTimeMillis()
            }
        }
        // Example: a tap on tv8 at 0 ms passes; a tap on tv4 at 300 ms passes because the id
        // differs; a tap on tv8 at 700 ms also passes, since curId is now tv4; another tap on tv8
        // at 1500 ms is dropped, being 800 ms after the last one.
        curId = v.id;
        exitTime = System.currentTimeMillis()
        // The keyboard is hidden before any action is taken.
        hideInputKeyboard()
        // Branches are tried in this order, each against a fresh findViewById. The goods area
        // opens goods details only for statuses 2, 4, 7 and 8.
        if(v==requireView().findViewById<ConstraintLayout>(R.id.mGoodsDetailsLayout)){
            if(myOderDetail.status ==  "2" || myOderDetail.status== "4"|| myOderDetail.status== "7"|| myOderDetail.status == "8"){
                goDetails()
            }
        } else if(v==requireView().findViewById<ImageButton>(R.id.actionbar_back)){
            goBackFragment();
        } else if(v==requireView().findViewById<TextView>(R.id.tv4) ||v==requireView().findViewById<TextView>(R.id.tv6)){
            // tv4 and tv6 both copy showPrice to the clipboard.
            copyClipboard(myOderDetail.showPrice+"")
        } else if(v==requireView().findViewById<TextView>(R.id.tv40) ){
            if(!TextUtils.isEmpty(name)){
                copyClipboard(name)
            }else{
                showToast("姓名暂无")
            }
        } else if(v==requireView().findViewById<TextView>(R.id.tv60) ){
            if(!TextUtils.isEmpty(bankName)){
                copyClipboard(bankName)
            }else{
                showToast("开户行暂无")
            }
        } else if(v==requireView().findViewById<TextView>(R.id.tv57) ){
            if(!TextUtils.isEmpty(bankNo)){
                copyClipboard(bankNo)
            }else{
                showToast("银行卡号暂无")
            }
        } else if(v==requireView().findViewById<TextView>(R.id.tv61) ){
            if(!TextUtils.isEmpty(alipayimg)){
                val lst= ArrayList<String>()
                lst.add(alipayimg)
                showPic(lst,0,true);
            }else{
                showToast("支付宝收款码暂无")
            }
        } else if(v==requireView().findViewById<TextView>(R.id.tv13) ){
            if(!TextUtils.isEmpty(wximg)){
                val lst= ArrayList<String>()
                lst.add(wximg)
                showPic(lst,0,true);
            }else{
                showToast("微信收款码暂无")
            }
        } else if(v==requireView().findViewById<TextView>(R.id.tv10) ){
            // status must parse as an Int here, as it must for tv8 and tv22; only status 2 does
            // anything.
            when(myOderDetail.status.toInt()){
                2->{
                    // With isold 1 the agreement dialog opens. Its confirm callback goes on only
                    // when the checkbox is ticked: it dismisses the dialog, clears the reference
                    // held on UIDefaultDialogHelper, and then calls myOrderDH with the order id
                    // and 0.
                    if(myOderDetail.isold == 1){
                        UIDefaultDialogHelper.showXYAlert(context, {
                            if(UIDefaultDialogHelper.uixyConfirmDialog.isCheck){
                                UIDefaultDialogHelper.uixyConfirmDialog.dismiss()
                                UIDefaultDialogHelper.uixyConfirmDialog=null
                                mPresenter.myOrderDH(myOderDetail.id,0)
                            }else{
                                showToast("请先同意协议");
                            }

                        },{
                            // Second callback: opens the agreement page whose URL is kept in
                            // BaseApp.getDataIndex().
                            val url: String = "${BaseApp.getDataIndex().get("EXCHANGE_AGREEMENT")}";
                            val bundle2: Bundle = Bundle();
                            bundle2.putInt("from",7);
                            bundle2.putString("url",url);
                            go(WebDetailActivity::class.java,bundle2);
                        })
                    }else{
                        // Otherwise OderChangeFragment receives the whole order and its current
                        // from value, which jingmai may have set earlier.
                        val frag= OderChangeFragment()
                        val bundle2: Bundle = Bundle();
                        bundle2.putSerializable("info", myOderDetail);
                        bundle2.putInt("from",myOderDetail.from);
                        frag.arguments=bundle2
                        goFragment(this, frag, "OderChangeFragment")
                    }
                }
                else->{

                }
            }
        } else if(v==requireView().findViewById<TextView>(R.id.tv8) ){

            // Statuses 0 and 6 open OderBuyFragment with the order, 1 opens customer service and 2
            // asks to confirm pickup; any other status does nothing.
            when(myOderDetail.status.toInt()){
                0,6->{
                    val frag= OderBuyFragment()
                    val bundle2: Bundle = Bundle();
                    bundle2.putSerializable("info", myOderDetail);
                    frag.arguments=bundle2
                    goFragment(this, frag, "OderBuyFragment")
                }
                1->{
                    ServerUtil.goServer(context)
                }
                2->{
                    UIDefaultDialogHelper.showGoodsAlert(context, "是否确认提货？", "确认提货", {
                        // The dialog reference on UIDefaultDialogHelper is dismissed and set to
                        // null before the update call, as in the tv10 path.
                        UIDefaultDialogHelper.goodsConfirmDialog.dismiss()
                        UIDefaultDialogHelper.goodsConfirmDialog=null
                        mPresenter.mybuyorderUpdate(myOderDetail.id,4,4,"");
                    })
                }
                else->{

                }
            }

        } else if(v==requireView().findViewById<TextView>(R.id.tv22) ){
            // initUI hides tv22; a click on it does something only with status 2 and isold 1,
            // opening OrderXYFragment with the id as a string and type 0.
            when(myOderDetail.status.toInt()){
                2->{
                    if( myOderDetail.isold == 1){
                        val frag= OrderXYFragment()
                        val bundle2: Bundle = Bundle();
                        bundle2.putString("id", ""+myOderDetail.id);
                        bundle2.putInt("type",0);
                        frag.arguments=bundle2
                        goFragment(this, frag, "OrderXYFragment")
                    }
                }
                else->{

                }
            }
        }
    }

    /**
     * Sets from to 2 on the current order, a change that stays in myOderDetail until the next load
     * replaces it, and opens OderChangeFragment with that order. This value is the only difference
     * from jingmai.
     */
    private fun weituoshoumai(){
        myOderDetail.from=2;
        val frag= OderChangeFragment()
        val bundle2: Bundle = Bundle();
        bundle2.putSerializable("info", myOderDetail);
        bundle2.putInt("from",myOderDetail.from);
        frag.arguments=bundle2
        goFragment(this, frag, "OderChangeFragment")
    }

    /**
     * Sets from to 1 and opens OderChangeFragment; the bidding-sale button set up in initUI for
     * status 2 leads here.
     */
    private fun jingmai(){
        myOderDetail.from=1;
        val frag= OderChangeFragment()
        val bundle2: Bundle = Bundle();
        bundle2.putSerializable("info", myOderDetail);
        bundle2.putInt("from",myOderDetail.from);
        frag.arguments=bundle2
        goFragment(this, frag, "OderChangeFragment")
    }
    /**
     * Opens the resale dialog built by JinliZhuanmaiBindView with this fragment and the
     * dialog_zhuanmai layout, over a tinted mask, and marks it as not cancelable.
     */
    private fun jinliZhuanmai(){
        val dialog= CustomDialog.show(JinliZhuanmaiBindView(this,
            R.layout.dialog_zhuanmai)
        ).setMaskColor(
            Color.parseColor("#4D000000"))
        dialog.setCancelable(false)
    }
    /**
     * Opens GoodsDetailFragment with goodsid, the goods object embedded in the order and type 1,
     * under the tag "NoticeDetailFragment".
     */
    private fun goDetails(){
        var goodsInfo=myOderDetail.goods;
        val frag = GoodsDetailFragment()
        val bundle2 = Bundle()
        bundle2.putString("id",myOderDetail.goodsid)
        bundle2.putSerializable("goodsInfo", goodsInfo)
        bundle2.putInt("type", 1);
        frag.arguments = bundle2
        goFragment(this, frag, "NoticeDetailFragment")
    }

    override fun getContentViewLayout() = R.layout.fragment_order_detail
    /**
     * Returns true for the base class's EventBus hook; changePage below is this fragment's
     * subscriber.
     */
    override fun isBindEventBusHere(): Boolean {
        return true
    }

    /**
     * Runs on the main thread. Type 1 finishes the host activity and type 3 reloads the order with
     * objId; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: OrderEvent) {
        if(eventBus.type==1){
            activity?.finish();
        }
       else if(eventBus.type==3){
            mPresenter.mybuyorderDetail(objId,0,0)
        }
    }

    /**
     * Empty, so row taps have no effect.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }
}
