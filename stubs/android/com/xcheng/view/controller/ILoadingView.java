/* Stand-in for xcheng's view controller library (com.xcheng.view.controller): not served by the
   registry; written from the methods the app's implementor (common/base/BaseActivity.java)
   overrides. */
package com.xcheng.view.controller;

/** A screen that can show and hide a loading indicator. */
public interface ILoadingView {
    void showLoading();

    void hideLoading();
}
