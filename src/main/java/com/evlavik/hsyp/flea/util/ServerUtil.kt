/*
 * Opens the help-desk chat through the Hyphenate ChatClient and logs in first when the client has
 * no earlier session. Without a session, goServer starts a login that uses the current user's
 * phone as both credentials. After a fixed two-second wait on GlobalScope, it opens the chat only
 * if the client reports a session by then. Both chat intents use the same IntentBuilder settings
 * and schedule the agent from UserInfo.getServerEmail.
 */
package com.evlavik.hsyp.flea.util

import android.content.Context
import android.util.Log

import com.evlavik.common.base.BaseApp
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.hyphenate.chat.ChatClient
import com.hyphenate.helpdesk.callback.Callback
import com.hyphenate.helpdesk.easeui.util.IntentBuilder
import com.hyphenate.helpdesk.model.ContentFactory
import com.lzy.okgo.utils.ToastUtil

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ServerUtil{
    companion object{

        fun goServer(context: Context?){

            var chatClient = ChatClient.getInstance()
            // isLoggedInBefore reflects a session kept by the client, so a returning user goes
            // straight to the chat.
            if (chatClient.isLoggedInBefore) {
            var intent =  IntentBuilder(context)
                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                    .setScheduleAgent(ContentFactory.createAgentIdentityInfo(UserInfo.getServerEmail()))
                    .setShowUserNick(true)
                    .setTitleName("在线客服")
                    .build()
            context?.startActivity(intent);
            }else{
                // The callbacks below only log and show toasts. The chat itself is opened by the
                // timed block further down, not from onSuccess.
                ChatClient.getInstance().login(
                    BaseApp.getUser_2().value?.phone,
                    BaseApp.getUser_2().value?.phone,object : Callback {
                        override fun onSuccess() {
                            Log.e("客服云","onSuccess")
                            ToastUtil.show("登录成功")
                            DMLog.d("融云登录成功")
                        }
                        override fun onError(code: Int, error: String) {
                            Log.e("客服云","onError     "+code.toString()+"融云登录失败"+error)
                            ToastUtil.show("客服连接失败，请稍后再试")
                        }
                        override fun onProgress (progress: Int,status: String) {
                            Log.e("客服云","onProgress     "+progress)
                        }
                    })
                ToastUtil.show("客服登录中。。。1")
                // Opens the chat after a short wait, if the login has succeeded by then
                GlobalScope.launch {
                    // If login takes longer than 2000 ms, no chat opens and the user has to
                    // trigger goServer again, which then takes the logged-in branch.
                    delay(2000)
                    Log.e("客服云","开始登录")

                    var intent =  IntentBuilder(context)
                        .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                        .setScheduleAgent(ContentFactory.createAgentIdentityInfo(UserInfo.getServerEmail()))
                        .setShowUserNick(true)
                        .setTitleName("在线客服")
                        .build()
                    // The check is repeated here because the login may have failed or still be
                    // running when the delay ends.
                    if (ChatClient.getInstance().isLoggedInBefore) context?.startActivity(intent);
                }
            }
        }
    }


    /**
     * This is an instance method, so it needs a ServerUtil object; it sends the same phone-based
     * credentials and ignores every outcome.
     */
    fun login (){
        ChatClient.getInstance().login(
            BaseApp.getUser_2().value?.phone,
            BaseApp.getUser_2().value?.phone,object :Callback{
                override fun onError(code: Int, error: String) {

                }

                override fun onProgress(progress: Int, status: String) {
                }

                override fun onSuccess() {
                }

            })
    }
}
