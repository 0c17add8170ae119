package com.evlavik.common.utils;

import com.evlavik.common.base.SaveUserTool;

/**
 * Reads the logged-in user's serialized info.
 */
public class SaveObjectTool {

    /**
     * The login info SaveUserTool keeps in app-private storage (a UserInfoResponseParam), or null
     * when none is saved or it cannot be read.
     */
    public static Object openLoginInfoResponseParam() {
        return SaveUserTool.openUserInfoResponseParam();
    }
}
