package com.evlavik.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen skeleton: reads the intent extras, registers with EventBus when asked, sets the content
 * layout, binds its ButterKnife views and then lets the subclass set up its views.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /** Enter/exit animation of a screen. */
    public enum TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isOverridePendingTransition()) {
            overrideTransition(true);
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        BaseAppManager.getInstance().addActivity(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
            ButterKnife.bind(this);
        }
        initViewsAndEvents();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (hasTitleBar()) {
            setCustomTitle(title);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (isOverridePendingTransition()) {
            overrideTransition(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseAppManager.getInstance().removeActivity(this);
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void overrideTransition(boolean enter) {
        switch (getTransitionMode()) {
            case LEFT:
            case RIGHT:
                overridePendingTransition(enter ? android.R.anim.slide_in_left : android.R.anim.fade_in,
                        enter ? android.R.anim.fade_out : android.R.anim.slide_out_right);
                break;
            default:
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }

    /** Opens another screen. */
    protected void go(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /** Opens another screen with the given extras. */
    protected void go(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Closes the soft keyboard of the focused view, if any. */
    public void hideInputKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Rx chains bound through this are disposed when the screen is destroyed. */
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /** A request of this screen failed; screens that show the message override this. */
    public void onError(String errMessage) {
    }

    /** Extras of the starting intent, when there are any. */
    protected void getBundleExtras(Bundle extras) {
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected abstract boolean isBindEventBusHere();

    protected abstract boolean hasTitleBar();

    protected abstract boolean isOverridePendingTransition();

    protected abstract TransitionMode getTransitionMode();

    protected abstract void setCustomTitle(CharSequence title);
}
