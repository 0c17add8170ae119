package com.evlavik.common.base;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Holds the attached view. Requests check isViewAttached first; detachView drops the view and
 * disposes what was collected in mDisposable.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;
    protected CompositeDisposable mDisposable = new CompositeDisposable();

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
        mDisposable.clear();
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
