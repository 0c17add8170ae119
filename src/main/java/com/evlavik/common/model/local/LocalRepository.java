package com.evlavik.common.model.local;

import android.content.SharedPreferences;

import com.evlavik.common.base.BaseApp;
import com.evlavik.common.model.gen.DaoMaster;
import com.evlavik.common.model.gen.UserInfoResponseParamDao;
import com.evlavik.common.model.response.DataResponseParam;
import com.evlavik.common.model.response.UserInfoResponseParam;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Data kept on the device: the signed-in user in the greenDAO database (one row at most) and the
 * last dictionary received from the server.
 */
public class LocalRepository {
    private static final String DB_NAME = "hsyp.db";
    private static final String DIC_PREFS = "local_dic";
    private static final String DIC_KEY = "dic_list";
    private static volatile LocalRepository instance;
    private final UserInfoResponseParamDao userDao;

    private LocalRepository() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApp.getInst(), DB_NAME);
        userDao = new DaoMaster(helper.getWritableDb()).newSession().getUserInfoResponseParamDao();
    }

    public static LocalRepository getInstance() {
        if (instance == null) {
            synchronized (LocalRepository.class) {
                if (instance == null) {
                    instance = new LocalRepository();
                }
            }
        }
        return instance;
    }

    /** Replaces the stored user; null only clears it. */
    public synchronized void saveUser(UserInfoResponseParam user) {
        userDao.deleteAll();
        if (user != null) {
            user.setPid(null);
            userDao.insert(user);
        }
    }

    /** The stored user, or null when nobody is signed in. */
    public synchronized UserInfoResponseParam getUser() {
        List<UserInfoResponseParam> users = userDao.loadAll();
        return users.isEmpty() ? null : users.get(0);
    }

    public synchronized boolean deleteUser() {
        userDao.deleteAll();
        return true;
    }

    /** Keeps the dictionary entries for use when the server can't be reached. */
    public void saveBookHelps(List<DataResponseParam> list) {
        prefs().edit().putString(DIC_KEY, new Gson().toJson(list)).apply();
    }

    /** The last saved dictionary entries, empty when none were saved. */
    public List<DataResponseParam> getDicList() {
        String json = prefs().getString(DIC_KEY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<DataResponseParam> list = new Gson().fromJson(json, new TypeToken<List<DataResponseParam>>() {
        }.getType());
        return list == null ? new ArrayList<DataResponseParam>() : list;
    }

    private SharedPreferences prefs() {
        return BaseApp.getInst().getSharedPreferences(DIC_PREFS, 0);
    }
}
