/*
 * Shows a generic two-button dialog with no payload and reports cancelClick or okClick to the
 * listener given in setData. setData only stores the title, button texts and listener.
 * onViewCreated reads them once, so setData must come before the view is created, and later calls
 * don't change the shown text.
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
import kotlinx.android.synthetic.main.dialog_goods_operate.*

class OperateDialog : BaseDialogFragment() {
    private var mListener: GoodsOperateListener? = null
    private var mLeftTitleStr = ""
    private var mRightTitleStr = ""
    private var mTitleStr = ""

    // This is separate from the same-named interface nested in GoodsOperateDialog, and its
    // callbacks take no arguments.
    interface GoodsOperateListener {
        fun cancelClick()
        fun okClick()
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
        // Both buttons dismiss first and then notify, with no check of the label text.
        dialogLeftTv.setOnClickListener {
            dismiss()
            mListener?.cancelClick()
        }
        dialogRightTv.setOnClickListener {
            dismiss()
            mListener?.okClick()
        }
        dialogTitleTv.text = mTitleStr
        dialogLeftTv.text = mLeftTitleStr
        dialogRightTv.text = mRightTitleStr
    }

    // The defaults apply only to the three text parameters. It returns this, so the call can be
    // chained.
    fun setData(
        title: String = "\u63d0\u793a",
        leftTv: String = "\u53d6\u6d88",
        rightTv: String = "\u786e\u8ba4",
        listener: GoodsOperateListener
    ): OperateDialog {
        mLeftTitleStr = leftTv
        mRightTitleStr = rightTv
        mTitleStr = title
        mListener = listener
        return this
    }
}
