/*
 * Shows one notice passed in the arguments under "noticeInfo". Its title goes into tv1, its
 * creation date into tv2, and its content is rendered by RichText into tv3. With no arguments the
 * fragment goes back at once. The back button is the only click handled, with a one-second guard
 * against repeat clicks on the same view.
 */
package com.evlavik.hsyp.view.portal

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.NoticeListResponseParam
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.presenter.MainPresenter
import com.zzhoujay.richtext.RichText

//公告详情
class NoticeDetailFragment : BaseMvpFragment<MainPresenter>(), MainContract.View,View.OnClickListener {
    companion object {

        fun newInstance():NoticeDetailFragment{
            val fragment = NoticeDetailFragment()
            return fragment
        }
    }

    lateinit var noticeInfo:NoticeListResponseParam

    override fun initViewsAndEvents() {
        requireView().findViewById<TextView>(R.id.title_tv_message).setText("详情")

        // Returning here leaves noticeInfo uninitialised and mPresenter unset, so nothing after
        // this line may run.
        if(null ==bundle){
            goBackFragment()
            return
        }
        // Needs a NoticeListResponseParam stored under "noticeInfo"; the non-null cast throws if
        // the key is absent.
        noticeInfo = bundle.getSerializable("noticeInfo") as NoticeListResponseParam
        mPresenter = MainPresenter()
        mPresenter.attachView(this)

        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv1).setText(noticeInfo.title)
        requireView().findViewById<TextView>(R.id.tv2).setText("发布时间：${noticeInfo.createdate}")
        // The content is rendered as rich text rather than set as plain text.
        RichText.from(noticeInfo.content).into(requireView().findViewById<TextView>(R.id.tv3));
    }

    override fun onSuccess() {
        TODO("not implemented")
    }

    override fun onError(errMessage: String?) {
        showToast("$errMessage")
    }

    override fun getContentViewLayout(): Int {
       return R.layout.fragment_notice_detail
    }
    //所有监听转移到这里
    private var curId = 0
    private var exitTime = 0L
    override fun onClick(v: View) {
        // A second click on the same view within 1000 ms of the last accepted click is ignored.
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            } else {
                exitTime = System.currentTimeMillis()
            }
        }
        curId = v.id
        exitTime = System.currentTimeMillis()

        hideInputKeyboard()
        when (v) {
            requireView().findViewById<ImageButton>(R.id.actionbar_back) -> {
                goBackFragment()
            }

        }
    }
}
