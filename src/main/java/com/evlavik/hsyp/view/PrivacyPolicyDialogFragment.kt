/*
 * Shows the policy layout with agree and disagree buttons. Each button first dismisses the dialog,
 * then reports the choice to the listener found in onAttach. That listener is the Context the
 * fragment attaches to, so only a host activity implementing the interface hears the result.
 */
package com.evlavik.hsyp.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evlavik.hsyp.R

/**
 * First-run privacy policy dialog. It can't be dismissed by back or outside taps; the host
 * activity, which implements [PrivacyPolicyDialogListener], hears which button was pressed.
 */
class PrivacyPolicyDialogFragment : DialogFragment() {

    interface PrivacyPolicyDialogListener {
        fun onAgreePrivacyPolicy()
        fun onDisagreePrivacyPolicy()
    }

    private var listener: PrivacyPolicyDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement the listener leaves it null, and the buttons then only
        // close the dialog.
        listener = context as? PrivacyPolicyDialogListener
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_privacy_policy, container, false)
        view.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            dismiss()
            listener?.onAgreePrivacyPolicy()
        }
        view.findViewById<TextView>(R.id.tv_disagree).setOnClickListener {
            dismiss()
            listener?.onDisagreePrivacyPolicy()
        }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(): PrivacyPolicyDialogFragment = PrivacyPolicyDialogFragment()
    }
}
