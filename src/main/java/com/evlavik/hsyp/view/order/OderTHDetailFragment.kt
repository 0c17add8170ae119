/*
 * Shows one order's details, using the order id that arrives in the bundle. The presenter fetches
 * the detail and its LiveData hands it to an observer, which stores it in myOderDetail and
 * rebuilds the screen through initUI. initUI picks header texts, button visibility, the status
 * icon and the rows of the shared data list from the numeric status, then asks the adapter to
 * redraw. For status 1 a per-second countdown runs and requests a fresh detail when it ends; a new
 * detail clears that countdown first.
 */
package com.evlavik.hsyp.view.order

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.base.bean.OrderDetailResponseParam
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.DateUtils
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.common.utils.http.RxScheduler
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.OrderTextBean
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.flea.util.ServerUtil
import com.evlavik.hsyp.presenter.GoodsPresenter

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

import java.util.concurrent.TimeUnit

class OderTHDetailFragment : BaseMvpFragment<GoodsPresenter>(), GoodsContract.View,
    View.OnClickListener, BaseQuickAdapter.OnItemClickListener {


    companion object {
        fun newInstance(): OderTHDetailFragment {
            return OderTHDetailFragment()
        }
    }

    /**
     * Id of the last view that passed the tap guard in onClick, paired with exitTime.
     */
    private var curId: Int = 0
    var curIndex: Int = 0
    private var exitTime: Long = 0
    /**
     * Holds the per-second countdown, so the oderDetail observer can cancel it before initUI
     * starts another.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Order id read from the bundle key "id"; it is sent with each presenter request and compared
     * against BaseApp.getOrderAdd values.
     */
    var objId: String = ""


    /**
     * Replaced whole by each delivered detail that has a non-null id; every click handler reads
     * status and fields from here.
     */
    var myOderDetail: OrderDetailResponseParam = OrderDetailResponseParam()

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_order_th_detail
    }
    /**
     * The same list object is handed to the adapter below, so initUI can clear and refill it and
     * then only call notifyDataSetChanged. It must be declared before adapter because property
     * initializers run in order.
     */
    private var data: ArrayList<OrderTextBean> = ArrayList<OrderTextBean>()
    private val adapter = OderTHDetailAdapter(this, R.layout.adapter_order_detail, data)

    override fun initViewsAndEvents() {
        // Without arguments there is no order id to load, so the screen closes at once.
        if (null == bundle) {
            goBackFragment()
            return
        }
        requireView().findViewById<TextView>(R.id.title_tv_message)?.setText("订单详情")

        mPresenter = GoodsPresenter()
        mPresenter.attachView(this)

        val oderDetail: Observer<OrderDetailResponseParam> =
            Observer<OrderDetailResponseParam> { data ->
                DMLog.d("获取到数据:")
                // A detail without an id is ignored, leaving the current screen and countdown
                // untouched.
                if (null != data?.id) {
                    myOderDetail = data
                    // Stops any countdown left from the previous detail, so two timers do not both
                    // write to tv2.
                    if (compositeDisposable.size() > 0) {
                        compositeDisposable.clear()
                    }
                    initUI()
                }
            }
        objId = bundle.getString("id", "")
        mPresenter.outOrderDetail.observe(this, oderDetail)
        // Closes this screen when the app-wide order event carries this order's id; other ids are
        // ignored.
        BaseApp.getOrderAdd().observe(this, Observer { data ->
            if (objId == data) {
                goBackFragment()
            }
        })

        adapter.setOnItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.rv)?.layoutManager =
            LinearLayoutManager(activity)
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        requireView().findViewById<RecyclerView>(R.id.rv).setNestedScrollingEnabled(false)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        requireView().findViewById<TextView>(R.id.mServerTv).setOnClickListener(View.OnClickListener {
            ServerUtil.goServer(context)
        })

        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv8).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv10).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv3).setOnClickListener(this)

        // Starts the first load. Its result reaches the oderDetail observer registered above,
        // which is why the observers are attached before this request.
        mPresenter.myoutorderDetail(objId, 0)

    }

    //   还剩05:54:20 自动收货
    fun intervalDate(tv1: TextView, times: Long) {
        // Emits 0, 1, 2, ... once a second and stops after times emissions; each tick shows times
        // - (aLong + 1) seconds left. With times = 3 the first two ticks show 2 and 1, and the
        // third (aLong = 2) reaches 0, so it requests mybuyorderDetail instead of updating tv2.
        // The subscription is stored in compositeDisposable and also passes through
        // bindAutoDispose.
        Observable.interval(0, 1, TimeUnit.SECONDS) //每隔一秒发射一个数字
            .doOnSubscribe {
                compositeDisposable.add(it)
            }.take(times)
            .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
            .subscribe(Consumer<Long> { aLong ->
                if (times - (aLong + 1) < 1) {
                    mPresenter.mybuyorderDetail(objId, 0, 0)
                } else {
                    requireView().findViewById<TextView>(R.id.tv2)?.text =
                        "还剩 ${DateUtils.formatDateTime((times - (aLong + 1)))} 自动收货"
                }

            });

    }

    @SuppressLint("SetTextI18n")
    fun initUI() {
        // These views are shown only for certain statuses, so each run starts with them hidden;
        // initUI runs again for every new detail.
        requireView().findViewById<ImageView>(R.id.iv3)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv1)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv15)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv8)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv10)?.visibility = View.GONE
        var drawableImg = R.mipmap.icon_daifahuo
        //[0、待发货 1、待收货，2、已收货]
        if (TextUtils.isEmpty(myOderDetail.status)) {
            return
        }
        var orderStatues = myOderDetail.status.toInt()
        // Rows are rebuilt from scratch each time. A status other than 0, 1 or 2 leaves the list
        // empty but still fills the shared fields below.
        data.clear()

        // Each branch adds one type-0 header row and then type-1 rows, one more date per later
        // status: 3 rows for status 0, 4 for status 1 and 5 for status 2.
        when (orderStatues) {
            0 -> {//待发货 1、待收货，2、已收货
                drawableImg = R.mipmap.icon_daifahuo
                requireView().findViewById<TextView>(R.id.tv2)?.setText("藏品待发货")
                var info1 = OrderTextBean("订单信息", "", 0)
                var info2 = OrderTextBean("订单编号", "${myOderDetail.id}", 1)
                var info3 = OrderTextBean("订单提货时间", "${myOderDetail.createdate}", 1)
                data.add(info1)
                data.add(info2)
                data.add(info3)
            }
            1 -> {//待发货 1、待收货，2、已收货
                drawableImg = R.mipmap.icon_daifahuo
                requireView().findViewById<TextView>(R.id.tv1)?.setText("藏品待收货")
                requireView().findViewById<TextView>(R.id.tv15)?.setText("快递单号 ${myOderDetail.kdcode}")
                requireView().findViewById<TextView>(R.id.tv1)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv15)?.visibility = View.VISIBLE
                // autoShTimes is divided by 1000 before counting, so it is treated as
                // milliseconds: 7,200,000 gives a 7,200-tick countdown. Zero or less just blanks
                // tv2.
                if (myOderDetail.autoShTimes <= 0) {
                    requireView().findViewById<TextView>(R.id.tv2)?.setText("")
                } else {
                    requireView().findViewById<TextView>(R.id.tv2)?.let {
                        intervalDate(
                            it, myOderDetail.autoShTimes / 1000
                        )
                    }
                }
                requireView().findViewById<TextView>(R.id.tv6)?.text = "¥${myOderDetail.showPrice}"
                var info1 = OrderTextBean("订单信息", "", 0)
                var info2 = OrderTextBean("订单编号", "${myOderDetail.id}", 1)
                var info3 = OrderTextBean("订单提货时间", "${myOderDetail.createdate}", 1)
                var info4 = OrderTextBean("订单发货时间", "${myOderDetail.fhdate}", 1)
                data.add(info1)
                data.add(info2)
                data.add(info3)
                data.add(info4)
                requireView().findViewById<ImageView>(R.id.iv3)?.visibility = View.VISIBLE
                // tv8 is made visible only here, and onClick acts on tv8 only for status 1.
                requireView().findViewById<TextView>(R.id.tv8)?.visibility = View.VISIBLE
            }
            2 -> {//待发货 1、待收货，2、已收货
                drawableImg = R.mipmap.icon_yqr
                requireView().findViewById<TextView>(R.id.tv2)?.setText("藏品已收货")
                requireView().findViewById<TextView>(R.id.tv15)?.setText("${myOderDetail.kdcode}")
                requireView().findViewById<TextView>(R.id.tv15)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv1)?.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv6)?.text = "¥${myOderDetail.showPrice}"
                var info1 = OrderTextBean("订单信息", "", 0)
                var info2 = OrderTextBean("订单编号", "${myOderDetail.id}", 1)
                var info3 = OrderTextBean("订单提货时间", "${myOderDetail.createdate}", 1)
                var info4 = OrderTextBean("订单发货时间", "${myOderDetail.fhdate}", 1)
                var info5 = OrderTextBean("订单收货时间", "${myOderDetail.wcdate}", 1)
                data.add(info1)
                data.add(info2)
                data.add(info3)
                data.add(info4)
                data.add(info5)
                requireView().findViewById<ImageView>(R.id.iv3)?.visibility = View.VISIBLE
            }
            else -> {
            }
        }

        // These fields are filled for every parsed status, including unknown ones; tv6 is written
        // again here after the branch.
        requireView().findViewById<TextView>(R.id.tv21)?.text = "${myOderDetail.linkname}"
        requireView().findViewById<TextView>(R.id.tv22)?.text = "${myOderDetail.addr} "
        requireView().findViewById<TextView>(R.id.tv6)?.text = "¥${myOderDetail.showPrice}"
        requireView().findViewById<TextView>(R.id.tv41)?.text =
            "${myOderDetail.goodsname} "
        requireView().findViewById<TextView>(R.id.tv42)?.text = "¥${myOderDetail.showPrice} "


        GlideUtils.concerImg(requireView().findViewById<ImageView>(R.id.iv1), drawableImg)
        GlideUtils.concerImg(requireView().findViewById<ImageView>(R.id.iv41), myOderDetail.goodsimgurl)
        adapter.notifyDataSetChanged()
    }


    fun intervalDate(times: Long) {
        // Minute-based variant: take(times / 60) drops any remainder, and each tick shows times -
        // (aLong + 1) * 60 seconds left. With times = 180 the ticks leave 120 and 60, and the
        // third reaches 0 and requests mybuyorderDetail. Unlike the seconds version, this
        // subscription is not added to compositeDisposable.
        Observable.interval(0, 1, TimeUnit.MINUTES)    //每隔一分钟发射一个数字
            .take(times / 60)
            .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
            .subscribe(Consumer<Long> { aLong ->
                if (times - (aLong + 1) * 60 < 1) {
                    mPresenter.mybuyorderDetail(objId, 0, 0)
                } else {
                    requireView().findViewById<TextView>(R.id.tv2)?.text = "还剩 ${
                        DateUtils.formatDateTimeMinu(
                            (times - (aLong + 1) * 60)
                        )
                    } 自动关闭"
                }

            });

    }

    override fun onSuccess(type: Int) {
        TODO("not implemented")
    }

    override fun onError(errMessage: String?) {
        // A null message shows as the text "null" because of the string concatenation.
        showToast("" + errMessage)
    }

    override fun onItemClick(p0: BaseQuickAdapter<*, *>?, p1: View?, p2: Int) {
    }

    /**
     * A tap on the same view as the previous tap is dropped if it comes within 1000 ms of the
     * stored exitTime. exitTime is stamped on every tap that passes, and a tap on a different view
     * always passes.
     */
    override fun onClick(view: View) {
        if (view.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        curId = view.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        // Views are matched by identity against fresh findViewById lookups of the ids wired in
        // initViewsAndEvents.
        if (view == requireView().findViewById<ImageButton>(R.id.actionbar_back)) {
            goBackFragment()
        } else if (view == requireView().findViewById<ImageView>(R.id.iv3)) {
            // iv3 copies the tracking number when the detail has one, and otherwise shows a toast.
            if (!TextUtils.isEmpty(myOderDetail.kdcode)) {
                copyClipboard(myOderDetail.kdcode)
            } else {
                showToast("快递单号暂无")
            }
        } else if (view == requireView().findViewById<TextView>(R.id.tv10)) {
            var orderStatues = myOderDetail.status
            // tv10 acts only on status 2, passing the whole detail as a Serializable under "info"
            // to OderChangeFragment.
            if (orderStatues.toInt() == 2) {
                var fragment = OderChangeFragment()
                var bundle = Bundle()
                bundle.putSerializable("info", myOderDetail)
                fragment.arguments = bundle
                goFragment(this, fragment, "OderChangeFragment")
            }
        } else if (view == requireView().findViewById<TextView>(R.id.tv8)) {
            var orderStatues = myOderDetail.status
            // tv8 asks for confirmation only on status 1; other statuses ignore the tap.
            if (orderStatues.toInt() == 1) {
                UIDefaultDialogHelper.showGoodsAlert(context,
                    "是否确认收货？",
                    "确认收货",
                    object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            // The confirm dialog is held on UIDefaultDialogHelper itself, so it is
                            // dismissed and nulled there before myoutorderUpdate sends the order
                            // id.
                            UIDefaultDialogHelper.goodsConfirmDialog.dismiss()
                            UIDefaultDialogHelper.goodsConfirmDialog = null
                            mPresenter.myoutorderUpdate(myOderDetail.id)
                        }

                    })


            }

        }
    }

}
