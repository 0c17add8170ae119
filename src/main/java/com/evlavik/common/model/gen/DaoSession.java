/*
 * Gives per-session access to the user-info DAO. It copies the master's shared config and gives
 * the copy its own identity cache of the chosen scope. It then registers the DAO so entity lookups
 * by class find it.
 */
package com.evlavik.common.model.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.evlavik.common.model.response.UserInfoResponseParam;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userInfoResponseParamDaoConfig;

    private final UserInfoResponseParamDao userInfoResponseParamDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so this session's identity cache stays apart from other sessions built from the
        // same map.
        userInfoResponseParamDaoConfig = daoConfigMap.get(UserInfoResponseParamDao.class).clone();
        userInfoResponseParamDaoConfig.initIdentityScope(type);

        userInfoResponseParamDao = new UserInfoResponseParamDao(userInfoResponseParamDaoConfig, this);

        registerDao(UserInfoResponseParam.class, userInfoResponseParamDao);
    }

    /**
     * Empties the identity cache only; rows in the database stay.
     */
    public void clear() {
        userInfoResponseParamDaoConfig.clearIdentityScope();
    }

    public UserInfoResponseParamDao getUserInfoResponseParamDao() {
        return userInfoResponseParamDao;
    }
}
