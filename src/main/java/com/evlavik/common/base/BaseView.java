package com.evlavik.common.base;

import autodispose2.AutoDisposeConverter;

/**
 * What a presenter may call on its screen: loading state, an error text, and the lifecycle-bound
 * converter its Rx chains subscribe through.
 */
public interface BaseView {

    void showLoading();

    void showLoading(String msg);

    void hideLoading();

    void onError(String errMessage);

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
