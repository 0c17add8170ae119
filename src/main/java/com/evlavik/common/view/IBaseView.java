package com.evlavik.common.view;

/**
 * Toasts, loading dialog and error/empty notices that every base screen offers.
 */
public interface IBaseView {

    void showToast(String msg);

    void showLoading();

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);

    void showEmpty(String msg);
}
