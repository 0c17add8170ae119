package com.evlavik.common.base;

/**
 * Activity with a presenter. The subclass creates and attaches mPresenter; it is detached when the
 * screen is destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {
    protected P mPresenter;

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
