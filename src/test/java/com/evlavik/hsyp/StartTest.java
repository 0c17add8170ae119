/*
 * Drives the splash screen under Robolectric through the first-run privacy dialog. Agreeing is
 * expected to reach HomeActivity with a four-item bottom navigation and HomeFragment visible, and
 * a second launch is expected to skip the dialog. Disagreeing is expected to leave no top
 * activity. A SplashActivity that is not the task root is expected to finish during create.
 */
package com.evlavik.hsyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.evlavik.hsyp.news.ui.activity.HomeActivity;
import com.evlavik.hsyp.news.ui.fragment.HomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The start job: privacy dialog on first run, then the home shell with its four tabs. */
public class StartTest extends AppTest {

    @Test
    public void agreeingOpensHomeAndASecondStartSkipsTheDialog() {
        Host host = new Host();
        host.launch(SplashActivity.class);
        host.settle(300);
        assertNotNull("privacy dialog", host.find("tv_agree"));

        host.tap("同意");
        host.settle(3500);
        assertTrue(host.top() instanceof HomeActivity);
        Menu tabs = ((BottomNavigationView) host.top().findViewById(R.id.mBottomView)).getMenu();
        assertEquals(4, tabs.size());
        for (int id : new int[]{R.id.tagHome, R.id.tagSameCity, R.id.tagTask, R.id.tagMy}) {
            assertNotNull(tabs.findItem(id));
        }
        Fragment shown = null;
        // Several fragments can be attached, and the loop keeps the last visible one, so the check
        // below looks only at that fragment.
        for (Fragment f : ((HomeActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                shown = f;
            }
        }
        assertTrue(shown instanceof HomeFragment);

        // A fresh Host launches the splash again, and the test expects the earlier agreement to
        // carry over, so tv_agree is no longer found.
        Host again = new Host();
        again.launch(SplashActivity.class);
        again.settle(300);
        assertNull(again.find("tv_agree"));
        again.settle(3500);
        assertTrue(again.top() instanceof HomeActivity);
    }

    @Test
    public void disagreeingClosesTheApp() {
        Host host = new Host();
        host.launch(SplashActivity.class);
        host.settle(300);
        host.tap("不同意");
        assertNull(host.top());
    }

    @Test
    public void splashAboveAnotherScreenClosesAtOnce() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        // This must be set before create(), because the test expects SplashActivity to check its
        // task-root state while it is being created.
        shadowOf(splash.get()).setIsTaskRoot(false);
        splash.create();
        assertTrue(splash.get().isFinishing());
    }
}
