/*
 * Holds the logged-in user's info as LiveData that views can observe across configuration changes.
 */
package com.evlavik.hsyp.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlavik.common.model.response.UserInfoResponseParam

class LoginViewModel:ViewModel() {
    /**
     * Created lazily on first access and holds no value until one is set or posted.
     */
    val userInfo: MutableLiveData<UserInfoResponseParam> by lazy { MutableLiveData() }
}
