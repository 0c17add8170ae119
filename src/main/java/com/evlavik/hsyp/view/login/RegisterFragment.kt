/*
 * Runs a registration form made of eight text fields, an agreement checkbox, a verification-code
 * button and two links to web pages, all feeding LoginPresenter. initViewsAndEvents attaches the
 * presenter, observes its currentName LiveData to relabel the code button, and wires every click
 * to onClick and every text edit to checkComplete. checkComplete greys or lights the tv4 button
 * and reports whether the form may be submitted. The fields codeCheck and check are written by
 * onClick and read by checkComplete. Presenter results come back through onSuccess as integer type
 * codes, and appIndex carries the chosen page across the asynchronous appDicInfo call.
 */
package com.evlavik.hsyp.view.login

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.event.CenterEvent
import com.evlavik.common.utils.comm.Validator
import com.evlavik.hsyp.R
import com.evlavik.hsyp.WebDetailActivity
import com.evlavik.hsyp.contract.LoginContract
import com.evlavik.hsyp.news.ui.activity.HomeActivity
import com.evlavik.hsyp.presenter.LoginPresenter
import com.evlavik.hsyp.presenter.LoginViewModel

import org.greenrobot.eventbus.EventBus

/**
 * @description: 注册页面
 */
class RegisterFragment : BaseMvpFragment<LoginPresenter>(), LoginContract.View,
    View.OnClickListener {
    /**
     * Agreement state, flipped only by taps on iv2. While it is false, checkComplete always
     * reports the form as incomplete.
     */
    private var check = false
    /**
     * Set to true once codeTv passes phone validation and getCode is called. Nothing in this class
     * sets it back to false.
     */
    private var codeCheck = false
    /**
     * Read from the "type" bundle entry in initViewsAndEvents. On onSuccess type 2, a value of 0
     * opens HomeActivity and any other value posts CenterEvent(99 + typeFrom); for example, 2
     * posts 101.
     */
    var typeFrom = 0
    /**
     * Set to 0 by tv5 or 1 by tv7 before appDicInfo is requested. onSuccess type 10 reads it to
     * pick which page to open, then sets it to -1.
     */
    var appIndex = 0
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_register
    }

    private val model by viewModels<LoginViewModel>()
    /**
     * Every lookup here goes through requireView, which throws IllegalStateException if the
     * fragment has no view. This method must therefore run after the layout is inflated.
     */
    override fun initViewsAndEvents() {
        // The presenter is created and attached before currentName is observed, because the
        // observer registration below reads mPresenter.
        mPresenter = LoginPresenter()
        mPresenter.attachView(this)
        if (bundle != null) {
            typeFrom = bundle.getInt("type")
        }
        // A value of 0 restores the original label and makes codeTv clickable again, undoing the
        // onClick lock. Any other value, such as 45, is shown as "45s" and leaves the click lock
        // in place.
        var observer: Observer<Int> = Observer {
            if (it == 0) {
                requireView().findViewById<TextView>(R.id.codeTv).text = "获取验证码"
                requireView().findViewById<TextView>(R.id.codeTv).isClickable = true
            } else {
                requireView().findViewById<TextView>(R.id.codeTv).text = "${it}s"
            }
        }
        // The fragment itself is the lifecycle owner, so updates arrive only while it is at least
        // started.
        mPresenter.currentName.observe(this, observer)
        // All six clickable views share onClick, which tells them apart by comparing the tapped
        // view with each looked-up view.
        requireView().findViewById<ImageView>(R.id.img1).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.codeTv).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv2).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv4).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv5).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv7).setOnClickListener(this)
        // et1, et2, et3 and et8 only rerun checkComplete after each edit. The beforeTextChanged
        // and onTextChanged hooks are left empty.
        requireView().findViewById<EditText>(R.id.et1)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    checkComplete()

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            })
        requireView().findViewById<EditText>(R.id.et2)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    checkComplete()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            })
        requireView().findViewById<EditText>(R.id.et3)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    checkComplete()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            })
        requireView().findViewById<EditText>(R.id.et8)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    checkComplete()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            })
        // et4 and et5 form a pair checked by both watchers. hint1 appears only when both are
        // non-empty and differ. For example, "abc" against "abd" shows it, while "abc" against an
        // empty field hides it.
        requireView().findViewById<EditText>(R.id.et4)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    checkComplete()
                    // Clearing this field always hides hint1, whatever the other field holds.
                    if (s.toString().length > 0) {
                        if (requireView().findViewById<EditText>(R.id.et5).text.toString().length > 0) {
                            if (requireView().findViewById<EditText>(R.id.et5).text.toString() == s.toString()) {
                                requireView().findViewById<TextView>(R.id.hint1).visibility =
                                    View.GONE

                            } else {
                                requireView().findViewById<TextView>(R.id.hint1).visibility =
                                    View.VISIBLE
                            }
                        } else {
                            requireView().findViewById<TextView>(R.id.hint1).visibility = View.GONE
                        }
                    } else {
                        requireView().findViewById<TextView>(R.id.hint1).visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            })
        // Mirror of the et4 watcher with the roles swapped, so the hint updates no matter which
        // field of the pair is edited last.
        requireView().findViewById<EditText>(R.id.et5)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    checkComplete()
                    if (s.toString().length > 0) {
                        if (requireView().findViewById<EditText>(R.id.et4).text.toString().length > 0) {
                            if (requireView().findViewById<EditText>(R.id.et4).text.toString() == s.toString()) {
                                requireView().findViewById<TextView>(R.id.hint1).visibility =
                                    View.GONE

                            } else {
                                requireView().findViewById<TextView>(R.id.hint1).visibility =
                                    View.VISIBLE
                            }
                        } else {
                            requireView().findViewById<TextView>(R.id.hint1).visibility = View.GONE
                        }
                    } else {
                        requireView().findViewById<TextView>(R.id.hint1).visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            })
        // Same paired logic as et4 and et5, applied to et6 and et7 and driving hint2 instead of
        // hint1.
        requireView().findViewById<EditText>(R.id.et6)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    checkComplete()
                    if (s.toString().length > 0) {
                        if (requireView().findViewById<EditText>(R.id.et7).text.toString().length > 0) {
                            if (requireView().findViewById<EditText>(R.id.et7).text.toString() == s.toString()) {
                                requireView().findViewById<TextView>(R.id.hint2).visibility =
                                    View.GONE

                            } else {
                                requireView().findViewById<TextView>(R.id.hint2).visibility =
                                    View.VISIBLE
                            }
                        } else {
                            requireView().findViewById<TextView>(R.id.hint2).visibility = View.GONE
                        }
                    } else {
                        requireView().findViewById<TextView>(R.id.hint2).visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            })
        // Mirror of the et6 watcher, keeping hint2 current when et7 is the field being edited.
        requireView().findViewById<EditText>(R.id.et7)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    checkComplete()
                    if (s.toString().length > 0) {
                        if (requireView().findViewById<EditText>(R.id.et6).text.toString().length > 0) {
                            if (requireView().findViewById<EditText>(R.id.et6).text.toString() == s.toString()) {
                                requireView().findViewById<TextView>(R.id.hint2).visibility =
                                    View.GONE

                            } else {
                                requireView().findViewById<TextView>(R.id.hint2).visibility =
                                    View.VISIBLE
                            }
                        } else {
                            requireView().findViewById<TextView>(R.id.hint2).visibility = View.GONE
                        }
                    } else {
                        requireView().findViewById<TextView>(R.id.hint2).visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            })
    }

    /**
     * Gates are tried in order: codeCheck, then check, then et1 through et7 being non-empty. The
     * first gate that fails sets the grey background on tv4 and returns false. Only when all pass
     * does tv4 get the btn_login background and the method return true. et8 and the mismatch hints
     * play no part in the result.
     */
    fun checkComplete(): Boolean {
        if (!codeCheck) {
            requireView().findViewById<TextView>(R.id.tv4).setBackgroundResource(R.mipmap.btn_login_grey)
            return false
        }
        if (!check) {
            requireView().findViewById<TextView>(R.id.tv4).setBackgroundResource(R.mipmap.btn_login_grey)
            return false
        }
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et1).text.toString())) {
            requireView().findViewById<TextView>(R.id.tv4).setBackgroundResource(R.mipmap.btn_login_grey)
            return false
        }
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et2).text.toString())) {
            requireView().findViewById<TextView>(R.id.tv4).setBackgroundResource(R.mipmap.btn_login_grey)
            return false
        }
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et3).text.toString())) {
            requireView().findViewById<TextView>(R.id.tv4).setBackgroundResource(R.mipmap.btn_login_grey)
            return false
        }
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et4).text.toString())) {
            requireView().findViewById<TextView>(R.id.tv4).setBackgroundResource(R.mipmap.btn_login_grey)
            return false
        }
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et5).text.toString())) {
            requireView().findViewById<TextView>(R.id.tv4).setBackgroundResource(R.mipmap.btn_login_grey)
            return false
        }
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et6).text.toString())) {
            requireView().findViewById<TextView>(R.id.tv4).setBackgroundResource(R.mipmap.btn_login_grey)
            return false
        }

        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et7).text.toString())) {
            requireView().findViewById<TextView>(R.id.tv4).setBackgroundResource(R.mipmap.btn_login_grey)
            return false
        } else {
            requireView().findViewById<TextView>(R.id.tv4).setBackgroundResource(R.mipmap.btn_login)
            return true
        }

    }


    /**
     * The type codes come from the presenter. Codes 0, 1, 2, 10 and 13 are handled here; any other
     * code is ignored.
     */
    override fun onSuccess(type: Int) {
        if (type == 0) {
            showToast("验证码发送成功")
            // Rerun after the code is sent so tv4 reflects the current field contents.
            checkComplete()
        } else if (type == 1) {
            showToast("注册成功")
        } else if (type == 2) {
            showToast("登录成功")
            // Either branch ends by finishing the hosting activity on the line after the if/else.
            if (typeFrom == 0) {
                go(HomeActivity::class.java)
            } else {
                EventBus.getDefault().post(CenterEvent(99 + typeFrom))
            }
            activity?.finish()
        } else if (type == 10) {
            // Reached after appDicInfo is requested from a tv5 or tv7 tap. appIndex 0 opens the
            // "YHXY" page with from 3; any other value opens the "YSZC" page with from 2. Both
            // branches reset appIndex to -1 first.
            if (appIndex == 0) {
                appIndex = -1
                var url = BaseApp.getDataIndex().get("YHXY").toString()
                var bundle = Bundle()
                bundle.putInt("from", 3)
                bundle.putString("url", url)
                go(WebDetailActivity::class.java, bundle)
            } else {
                appIndex = -1
                var url = BaseApp.getDataIndex().get("YSZC").toString()
                var bundle = Bundle()
                bundle.putInt("from", 2)
                bundle.putString("url", url)
                go(WebDetailActivity::class.java, bundle)
            }
        } else if (type == 13) {
            // Type 13 returns to the previous fragment without any toast.
            goBackFragment()
        }
    }
    /**
     * Shows a modal dialog that neither an outside touch nor the back key can dismiss, so the user
     * must press one of its two buttons. tv_cancel finishes the activity. tv_sure opens the "YHXY"
     * page with from 6 and then finishes the activity.
     */
    fun showService() {
        val dialog = Dialog(requireContext(), R.style.Teldialog)
        dialog.setContentView(R.layout.dialog_service)
        //点击外不可消失
        dialog.setCanceledOnTouchOutside(false)
        //是否可以按“返回键”消失
        dialog.setCancelable(false)
        dialog.show()
        dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener {
           activity?.finish()
        }
        dialog.findViewById<View>(R.id.tv_sure).setOnClickListener {
            var url = BaseApp.getDataIndex().get("YHXY").toString()
            var bundle = Bundle()
            bundle.putInt("from", 6)
            bundle.putString("url", url)
            go(WebDetailActivity::class.java, bundle)
            activity?.finish()
        }
    }
    /**
     * Concatenating with "" turns a null message into the text "null" rather than failing.
     */
    override fun onError(errMessage: String?) {
        showToast("" + errMessage)
    }

    /**
     * curId and exitTime hold the id and time of the last tap that was handled; onClick uses them
     * to drop rapid repeats.
     */
    private var curId = 0
    private var exitTime: Long = 0

    companion object {
        fun newInstance(): RegisterFragment {
            return RegisterFragment()
        }
    }

    /**
     * Handling order is: filter out repeats, record the tap, hide the keyboard, then branch on
     * which view was tapped.
     */
    override fun onClick(v: View) {
        if (v.id == curId) {
            // A repeat tap on the same view within 1000 ms of exitTime is dropped. exitTime is
            // set on every tap that runs: taps on tv4 at 0 ms and 500 ms, the second is dropped.
            // A tap on a different view always runs.
            if (System.currentTimeMillis() - exitTime <= 1000
            ) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        // Both values are updated for every tap that gets past the repeat filter, including the
        // first tap on a new view.
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        if (v == requireView().findViewById<ImageView>(R.id.img1)) {
            goBackFragment()
        } else if (v == requireView().findViewById<TextView>(R.id.codeTv)) {
            // The phone number in et1 must be non-empty and pass Validator.isMobileNO before a
            // code is requested. Each failure is reported through onError and stops the request.
            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et1).text.toString())) {
                onError("手机号不能为空")
                return
            }
            if (!Validator.isMobileNO(requireView().findViewById<EditText>(R.id.et1).text.toString())) {
                onError("请输入正确的手机号码")
                return
            }
            // The button stays unclickable until the currentName observer receives 0. codeCheck is
            // set before the request is sent, not when onSuccess type 0 arrives.
            requireView().findViewById<TextView>(R.id.codeTv).isClickable = false
            codeCheck = true
            mPresenter.getCode(requireView().findViewById<EditText>(R.id.et1).text.toString(), "0")

        } else if (v == requireView().findViewById<ImageView>(R.id.iv2)) {
            // Toggles the flag and its checkbox image together, then reruns checkComplete so tv4
            // updates at once.
            if (check) {
                check = false
                requireView().findViewById<ImageView>(R.id.iv2)
                    .setImageResource(R.mipmap.ic_checkbox)
            } else {
                check = true
                requireView().findViewById<ImageView>(R.id.iv2)
                    .setImageResource(R.mipmap.ic_checkbox_sel)
            }
            checkComplete()
        } else if (v == requireView().findViewById<TextView>(R.id.tv4)) {
            // checkComplete already fails when codeCheck or check is false, so a false result
            // returns before the two toast branches below are reached.
            if (!checkComplete()) {
                return
            }
            if (!codeCheck) {
                showToast("请先获取验证码")
                return
            }
            if (!check) {
                showToast("请同意协议")
                return
            }
            // Fields are passed in order from et1 to et8. et8 may be empty because checkComplete
            // never checks it.
            mPresenter.register(
                requireView().findViewById<EditText>(R.id.et1).text.toString(),
                requireView().findViewById<EditText>(R.id.et2).text.toString(),
                requireView().findViewById<EditText>(R.id.et3).text.toString(),
                requireView().findViewById<EditText>(R.id.et4).text.toString(),
                requireView().findViewById<EditText>(R.id.et5).text.toString(),
                requireView().findViewById<EditText>(R.id.et6).text.toString(),
                requireView().findViewById<EditText>(R.id.et7).text.toString(),
                requireView().findViewById<EditText>(R.id.et8).text.toString()
            )
        } else if (v == requireView().findViewById<TextView>(R.id.tv5)) {
            // When the data index is empty, the dictionary is fetched first and appIndex records
            // that tv5 asked for it. onSuccess type 10 then opens the page.
            if (BaseApp.getDataIndex().size == 0) {
                appIndex = 0
                mPresenter.appDicInfo()
                return
            }
            // The page URL is taken from the "YHXY" entry of the data index and passed to
            // WebDetailActivity with from 3.
            var url = BaseApp.getDataIndex().get("YHXY").toString()
            var bundle = Bundle()
            bundle.putInt("from", 3)
            bundle.putString("url", url)
            go(WebDetailActivity::class.java, bundle)
        } else if (v == requireView().findViewById<TextView>(R.id.tv7)) {
            // Same deferred path as tv5, but it records appIndex 1 so onSuccess opens the "YSZC"
            // page.
            if (BaseApp.getDataIndex().size == 0) {
                appIndex = 1
                mPresenter.appDicInfo()
                return
            }
            // With the index already loaded, the "YSZC" page opens directly with from 2.
            var url = BaseApp.getDataIndex().get("YSZC").toString()
            var bundle = Bundle()
            bundle.putInt("from", 2)
            bundle.putString("url", url)
            go(WebDetailActivity::class.java, bundle)
        }
    }
}
