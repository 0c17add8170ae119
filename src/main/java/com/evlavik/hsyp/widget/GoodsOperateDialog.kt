/*
 * Shows a two-button confirmation dialog for an operation on one goods item and reports the choice
 * through GoodsOperateListener. setData stores the texts, listener, operation name and item id in
 * fields. onViewCreated then copies the texts into the views once and wires the buttons, so
 * setData must be called before the view is created. Both callbacks receive the stored operation
 * name and id unchanged.
 */
package com.evlavik.hsyp.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseDialogFragment
import com.evlavik.hsyp.getContent
import kotlinx.android.synthetic.main.dialog_goods_operate.*

class GoodsOperateDialog : BaseDialogFragment() {
    // Stays null until setData runs; without it, clicks only dismiss and no callback fires.
    private var mListener: GoodsOperateListener? = null
    private var mLeftTitleStr = ""
    private var mRightTitleStr = ""
    private var mTitleStr = ""
    private var mOperateName = ""
    // May be null, and is passed as-is to both callbacks.
    private var mGoodsId: String? = null
    interface GoodsOperateListener {
        fun leftClick(operateName: String, goodsId: String?)
        fun rightClick(operateName: String, goodsId: String?)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_goods_operate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogLeftTv.setOnClickListener {
            // If the left label still equals setData's default left text, this button only closes.
            // Any other label makes it call leftClick first and then close.
            if (dialogLeftTv.getContent() == "\u53d6\u6d88") {
                dismiss()
            } else {
                mListener?.leftClick(mOperateName, mGoodsId)
                dismiss()
            }
        }
        dialogRightTv.setOnClickListener {
            // Unlike the left button, the dialog is dismissed before rightClick is called.
            dismiss()
            mListener?.rightClick(mOperateName, mGoodsId)
        }
        dialogTitleTv.text = mTitleStr
        dialogLeftTv.text = mLeftTitleStr
        dialogRightTv.text = mRightTitleStr
    }

    fun setData(
        title: String = "\u63d0\u793a",
        leftTv: String = "\u53d6\u6d88",
        rightTv: String = "\u786e\u8ba4",
        listener: GoodsOperateListener,
        operateName: String, mGoodsId: String?
    ): GoodsOperateDialog {
        mLeftTitleStr = leftTv
        mRightTitleStr = rightTv
        mTitleStr = title
        mListener = listener
        mOperateName = operateName
        this.mGoodsId = mGoodsId
        return this
    }
}
