/*
 * Binds the resale dialog for the order held by OderInDetailFragment. The dialog has a rules link,
 * the order's display price, a cancel button and a confirm button. On confirm, the typed price and
 * myOderDetail.id go into a JinlinZhuanmaiRequest, which JM.jm encodes before OkGo posts it. The
 * fragment supplies navigation, toasts, the request callback and the hosting activity that is
 * finished on success.
 */
package com.evlavik.hsyp.view.order

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.evlavik.common.base.BaseApp
import com.evlavik.hsyp.R
import com.evlavik.hsyp.WebDetailActivity
import com.evlavik.hsyp.flea.entity.JinlinZhuanmaiRequest
import com.evlavik.hsyp.front
import com.evlavik.hsyp.getContent
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.StringCallback
import com.evlavik.hsyp.isEmpty
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import android.os.Bundle

class JinliZhuanmaiBindView constructor(private val fragment: OderInDetailFragment, @LayoutRes resId: Int) : OnBindView<CustomDialog>(resId) {

    override fun onBind(dialog: CustomDialog?, v: View?) {
        v?.findViewById<TextView>(R.id.guize)?.setOnClickListener {
            // The string template turns a missing data-index entry into the text "null" instead of
            // failing, so the web page opens either way.
            val webUrl = "${BaseApp.getDataIndex().get("ZHUANMAIXIEYI")}"
            val bd = Bundle()
            bd.putInt("from", 8)
            bd.putString("url", webUrl)
            fragment.go(WebDetailActivity::class.java, bd)
        }
        v?.findViewById<TextView>(R.id.mBuyTv)?.text = fragment.myOderDetail.showPrice.front()
        v?.findViewById<TextView>(R.id.dialogLeftTv)?.setOnClickListener {
            dialog?.dismiss()
        }
        v?.findViewById<TextView>(R.id.dialogRightTv)?.setOnClickListener {
            // Only emptiness is checked here, so any non-empty text is sent as the price without
            // numeric parsing.
            if (isEmpty(v.findViewById<EditText>(R.id.dialogPriceEt))) {
                fragment.showToast("请输入转卖价格")
            } else {
                var jinlinZhuanmaiRequest = JinlinZhuanmaiRequest()
                var jinlinZhuanmaiRequestParam = JinlinZhuanmaiRequest.JinlinZhuanmaiRequestParam()
                jinlinZhuanmaiRequestParam.id = fragment.myOderDetail.id
                jinlinZhuanmaiRequestParam.price = getContent(v.findViewById<EditText>(R.id.dialogPriceEt))
                jinlinZhuanmaiRequest.param = jinlinZhuanmaiRequestParam
                // The body is the JM.jm-encoded request sent as a raw string, and onSuccess below
                // runs only when StringCallback reports a successful response.
                OkGo.post<String>("http://203.0.113.8:8087/hsyp_interface8/api/flea/goods/jinli").upString(JM.jm(jinlinZhuanmaiRequest)).execute(object : StringCallback(fragment, true, null, "成功", false) {
                    override fun onSuccess(response: Response<String>) {
                        // Calling super first keeps the base callback's handling before the dialog
                        // closes.
                        super.onSuccess(response)
                        dialog?.dismiss()
                        // Finishing the host activity leaves the order detail screen after a
                        // successful resale, and if the fragment has no activity only the dialog
                        // closes.
                        fragment.activity?.finish()
                    }
                })
            }
        }
    }

}
