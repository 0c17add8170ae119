package com.evlavik.hsyp;

import com.evlavik.common.base.BaseAppManager;
import com.evlavik.common.base.BaseApp;
import com.evlavik.common.model.local.LocalRepository;
import com.evlavik.hsyp.flea.ui.util.UserInfo;
import com.luck.picture.lib.tools.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * Base of the app's tests: starts the backend stand-in, and after each test clears what the app
 * left in static fields (the process's memory), so the next test's app starts as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox for all tests; screenshots and drawn bitmaps need it
public abstract class AppTest {

    @BeforeClass
    public static void backend() throws Exception {
        Host.startBackend();
    }

    @After
    public void newProcess() {
        clearStatics(com.evlavik.common.SharedPreferencesUtils.class, "mSpUtil", "sp");
        clearStatics(com.evlavik.hsyp.utils.SharedPreferencesUtils.class, "mSpUtil", "sp");
        clearStatics(BaseApp.class, "user", "DATA_INDEX", "DATAObserver", "vouchersInfo", "orderAdd");
        clearStatics(LocalRepository.class, "instance");
        clearStatics(EventBus.class, "defaultInstance");
        clearStatics(SPUtils.class, "SP_UTILS_MAP");
        clearStatics(ActivityCollector.class, "activitys");
        clearStatics(BaseAppManager.class, "instance");
        UserInfo.Companion.setMSHOW("0");
    }

    /** Empties collections and nulls other references, as in a new process. */
    private static void clearStatics(Class<?> cls, String... names) {
        try {
            for (String name : names) {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(null);
                if (value instanceof Collection) {
                    ((Collection<?>) value).clear();
                } else if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                } else if (Modifier.isFinal(field.getModifiers())) {
                    clearFields(value);
                } else {
                    field.set(null, null);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** For a final singleton: empties its collection fields. */
    private static void clearFields(Object value) throws IllegalAccessException {
        for (Field f : value.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            Object v = Modifier.isStatic(f.getModifiers()) ? null : f.get(value);
            if (v instanceof Collection) {
                ((Collection<?>) v).clear();
            }
        }
    }
}
