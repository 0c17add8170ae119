/*
 * Reads and writes the signed-in user's state in shared preferences through
 * SharedPreferencesUtils: the cached profile bean, token, user id, login flag, and the cached
 * category and label lists. Every getter reads storage on each call, so apart from MSHOW the
 * companion keeps no state of its own. saveUser and logout write to storage, and the login flag is
 * only cleared here. isLoginGoLogin, isConfigOk and isConfigOkWithoutAuth build on those reads:
 * each returns false and opens the screen for the first missing step, or returns true when nothing
 * is missing.
 */
package com.evlavik.hsyp.flea.ui.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.evlavik.common.SharedPreferencesUtils
import com.evlavik.common.base.BaseApp
import com.evlavik.common.model.response.UserInfoResponseParam
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.flea.entity.FleaCategoryResponse
import com.evlavik.hsyp.flea.entity.FleaLabelResponse
import com.evlavik.hsyp.flea.entity.MerchantClassifyResponse
import com.evlavik.hsyp.flea.ui.activity.AuthNewActivity
import com.evlavik.hsyp.ui.activity.LoginActivity
import com.evlavik.hsyp.utils.launch

class UserInfo {
    companion object{
        var MSHOW="0"
        // Property forms of the getters below, as callers read them.
        val userId: String @JvmName("userIdProperty") get() = getUserId()
        val serverEmail: String @JvmName("serverEmailProperty") get() = getServerEmail()
        val phone: String? @JvmName("phoneProperty") get() = getPhone()
        val userInfo: UserInfoResponseParam? @JvmName("userInfoProperty") get() = getUserInfo()
        val labels: ArrayList<FleaLabelResponse> @JvmName("labelsProperty") get() = getLabels()
        val isLogin: Boolean @JvmName("isLoginProperty") get() = isLogin()
        val isLoginGoLogin: Boolean @JvmName("isLoginGoLoginProperty") get() = isLoginGoLogin()
        /**
         * Returns null when no profile bean is stored under userInfo.
         */
        fun getPhone ():String?{
            var s = getUserInfo ();
            return s?.phone
        }

        fun getFleaCategory ():ArrayList<FleaCategoryResponse>{
            // The key strings here and below are the storage contract; a writer using a different
            // key leaves these lists to whatever getListData returns for an absent key.
            return SharedPreferencesUtils.getListData("fleaCategoryList",FleaCategoryResponse::class.java)
        }
        fun getMerchantCategory ():ArrayList<MerchantClassifyResponse>{
            return SharedPreferencesUtils.getListData("merchantCategoryList",MerchantClassifyResponse::class.java)
        }
        fun getUserInfo ():UserInfoResponseParam?{
            return SharedPreferencesUtils.getBeanFromSp<UserInfoResponseParam>("userInfo")
        }
        fun getServerEmail ():String{
            // The as String casts here and below throw ClassCastException if a non-string value
            // was ever stored under the key.
            return SharedPreferencesUtils.getData("serverEmail","agent@kefu.example") as String
        }

        fun getToken ():String{
            return SharedPreferencesUtils.getData("token","") as String
        }
        fun getUserId ():String{
            return SharedPreferencesUtils.getData("userId","") as String
        }


        fun getLabels():ArrayList<FleaLabelResponse>{
            return SharedPreferencesUtils.getListData("label",FleaLabelResponse::class.java)
        }
        @JvmStatic
        fun saveUser(entity: UserInfoResponseParam?) {
            // A null entity means logout: the login flag, token and user id are reset before the
            // bean write.
            if (entity == null) {
                SharedPreferencesUtils.putData("isLogin", false)
                SharedPreferencesUtils.putData("token", "")
                SharedPreferencesUtils.putData("userId", "")
            }
            // This write also runs for null, so what remains under userInfo after logout depends
            // on how saveBean2Sp handles null.
            SharedPreferencesUtils.saveBean2Sp(entity, "userInfo")
        }
        fun setLogin(isLogin:Boolean){
        }
        fun isLogin():Boolean{
            return SharedPreferencesUtils.getData("isLogin", false) as Boolean
        }
        /**
         * Opens the login screen as a side effect; when the flag is false, the caller gets false
         * and should stop its action.
         */
        fun isLoginGoLogin():Boolean{
           if (!isLogin()){
               launch(LoginActivity::class.java)
               return false
           }else{
               return true
           }
        }
        fun logout(){
            saveUser(null)
        }

        // Requires login, passed real-name auth, a payment account and an address; otherwise opens the missing step.
        fun isConfigOk(context: Context?): Boolean {
            var userInfoResponseParam = getUserInfo();
            // The login screen receives type=1 in its extras, unlike the bare launch in
            // isLoginGoLogin.
            if(!isLogin()){
                val  bundle = Bundle();
                bundle.putInt("type",1)
                val intent = Intent(context, LoginActivity::class.java)
                intent.putExtras(bundle)
                context?.startActivity(intent)
                return false
            }else if (userInfoResponseParam?.isreal==2){
                // Payment counts as set if any one of alipayimg, wximg or bankname is non-empty;
                // for example, empty images with bankname present pass to the address check.
                if(TextUtils.isEmpty(userInfoResponseParam?.alipayimg)&&TextUtils.isEmpty(userInfoResponseParam?.wximg)&&TextUtils.isEmpty(userInfoResponseParam?.bankname)){
                    context?.startActivity(Intent(context,AuthNewActivity::class.java).apply {
                        putExtra(IntentKey.STEP,2)
                    })
                    return false
                }else if(userInfoResponseParam?.addrNum==0){
                    context?.startActivity(Intent(context,AuthNewActivity::class.java).apply {
                        putExtra(IntentKey.STEP,3)
                    })
                    return false
                }
                else{
                    return true
                }
            }else {
                context?.startActivity(Intent(context,AuthNewActivity::class.java).apply {
                    putExtra(IntentKey.STEP,1)
                })
                return false
            }

        }
        /**
         * Same gate as isConfigOk minus the real-name check; a null profile makes all three
         * payment fields empty, so it opens step 2.
         */
        fun isConfigOkWithoutAuth(context: Context?): Boolean {
            var userInfoResponseParam = getUserInfo();
            if(!isLogin()){
                val  bundle = Bundle();
                bundle.putInt("type",1)
                val intent = Intent(context, LoginActivity::class.java)
                intent.putExtras(bundle)
                context?.startActivity(intent)
                return false
            }else {
                if(TextUtils.isEmpty(userInfoResponseParam?.alipayimg)&&TextUtils.isEmpty(userInfoResponseParam?.wximg)&&TextUtils.isEmpty(userInfoResponseParam?.bankname)){
                    context?.startActivity(Intent(context,AuthNewActivity::class.java).apply {
                        putExtra(IntentKey.STEP,2)
                    })
                    return false
                }else if(userInfoResponseParam?.addrNum==0){
                    context?.startActivity(Intent(context,AuthNewActivity::class.java).apply {
                        putExtra(IntentKey.STEP,3)
                    })
                    return false
                }
                else{
                    return true
                }

            }

        }

        fun getConfig(name:String):String{
            // Reads the entry from BaseApp's data index and returns its toString form.
            return BaseApp.getDataIndex().get(name).toString()
        }
    }

}
