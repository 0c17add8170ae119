/*
 * Shows a seller's name, phone and a title, with a single confirm button that only closes the
 * dialog.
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
import kotlinx.android.synthetic.main.dialog_seller_info.*

class SellerInfoDialog : BaseDialogFragment() {
    // These start empty and are read only in onViewCreated, so values set after the view exists
    // are not shown.
    private var mNameStr = ""
    private var mPhoneStr = ""
    private var mTitleStr = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_seller_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogSellerNameTv.text = mNameStr
        dialogSellerPhoneTv.text = mPhoneStr
        dialogTitleTv.text = mTitleStr
        // There is no listener, so confirming just dismisses the dialog.
        dialogConfirmTv.setOnClickListener {
            dismiss()
        }
    }

    // Unlike the other dialogs' setData, this returns Unit and can't be chained. Call it before
    // the dialog's view is created.
    fun setData(name: String, phone: String, title: String) {
        mNameStr = name
        mPhoneStr = phone
        mTitleStr = title
    }
}
