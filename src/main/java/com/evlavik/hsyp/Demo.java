/*
 * An activity using MainPresenter whose MainContract.View callbacks and setup hook have empty
 * bodies and whose layout ID method returns 0.
 */
package com.evlavik.hsyp;

import com.evlavik.common.base.BaseMvpActivity;
import com.evlavik.hsyp.contract.MainContract;
import com.evlavik.hsyp.presenter.MainPresenter;

public class Demo extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void initViewsAndEvents() {

    }
}
