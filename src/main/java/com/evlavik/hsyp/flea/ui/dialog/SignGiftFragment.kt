/*
 * Shows a centered dialog that lists sign-in gift choices, lets the user pick one, and posts the
 * chosen id to the server when the choice button is pressed. setData must run before the view is
 * created, because onViewCreated hands the gathered list to the adapter. An item click records the
 * pick in mChoiceEntity, which getGift reads, and the dialog dismisses itself only after a
 * successful response.
 */
package com.evlavik.hsyp.flea.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseDialogFragment
import com.evlavik.hsyp.flea.entity.SignGiftRequest
import com.evlavik.hsyp.flea.entity.UserSignGiftResponse
import com.evlavik.hsyp.flea.entity.UserSignResponse
import com.evlavik.hsyp.flea.ui.adapter.SignGiftAdapter
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.ExceptionHandlerHelper
import com.evlavik.hsyp.http.callback.StringCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.dialog_sign_gift.*

class SignGiftFragment :BaseDialogFragment() {

    // Set only by an item click, so it stays uninitialized until the user picks something.
    private lateinit var mChoiceEntity :UserSignGiftResponse
    private val mAdapter: SignGiftAdapter by lazy {
        SignGiftAdapter(ArrayList()).apply {
            // Keeps a single selection: every item is unchecked, the tapped one is checked and
            // stored, the button switches to its selected look and label, and the whole list is
            // redrawn.
            onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                for (gift in data){
                    gift.isCheck = false
                }
                data[position].isCheck = true
                mChoiceEntity = data[position]
                mChoiceBtn.text = "确认选择该盲盒"
                mChoiceBtn.isSelected = true
                notifyDataSetChanged()
            }
        }
    }
    private var mGiftList:ArrayList<UserSignGiftResponse> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.UpdateAppDialog)
    }
    // Appends rather than replaces, so two calls list both sets; a null response or null list adds
    // nothing. Returns this so it can be chained before show.
    fun setData(entity: UserSignResponse?) :SignGiftFragment{
        entity?.list?.let {
            mGiftList.addAll(it)
        }
        return this
    }
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        window?.setGravity(Gravity.CENTER)
        var params =  window?.attributes
        // Both sides come from the screen width: on a 1080 px wide screen the dialog is 799 px
        // wide (1080 × 0.74 = 799.2, truncated) and 712 px high (1080 × 0.66 = 712.8).
        params?.width  =  (ScreenUtils.getScreenWidth().toFloat()*0.74).toInt()
        params?.height = (ScreenUtils.getScreenWidth().toFloat()*0.66).toInt()
        window?.attributes=params
    }
    override fun onCreateView(

            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_sign_gift, container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter.setNewData(mGiftList)
        mGiftRv.adapter = mAdapter
        initData()
    }

    private fun initData() {
        initListener()
    }
    private fun initListener() {
        mChoiceBtn.setOnClickListener(this)
    }

    override fun onClick(view: View) {
         when (view.id){
             R.id.mChoiceBtn ->{
                 getGift()
             }
         }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A destroyed manager cannot host the dialog, so showing is skipped, and any exception
        // from the normal show goes to the shared handler instead of propagating.
        if (manager.isDestroyed) {
            return
        }
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            ExceptionHandlerHelper.getInstance()?.onException(e)
        }
    }
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // The back-stack entry lets Back pop the dialog. commitAllowingStateLoss lets the commit
        // run even after the host has saved its state, and the result is the commit's back-stack
        // id.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.add(this, tag).addToBackStack(null)
        return transaction.commitAllowingStateLoss()
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    private fun getGift(){
        // With no item chosen, the button press does nothing. The body carries only the chosen id,
        // serialized by JM.jm.
        if(this::mChoiceEntity.isInitialized){
            var request = SignGiftRequest()
            var param = SignGiftRequest.SignGiftRequestParam()
            param.id = mChoiceEntity.id
            request.param = param
            OkGo.post<String>("http://203.0.113.8:8087/hsyp_interface8/api/sign/getgift")
                    .upString(JM.jm(request))
                    .execute(object : StringCallback(this, msgSuccess = "领取成功") {
                        override fun onSuccess(response: Response<String>) {
                            super.onSuccess(response)
                            dismiss()
                        }
                    })
        }
     }
}
