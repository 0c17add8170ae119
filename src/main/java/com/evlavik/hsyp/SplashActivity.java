/*
 * Startup screen that seeds a server email, starts a dictionary request, checks a stored privacy
 * consent flag, then opens HomeActivity after three seconds. The field type tracks the pending
 * presenter request: 1 startup fetch, 2 fetch asked for by the service dialog, 3 privacy dialog
 * shown, 0 nothing pending; onSuccess, onError and showService read and reset it.
 */
package com.evlavik.hsyp;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.evlavik.common.SharedPreferencesUtils;
import com.evlavik.common.base.BaseApp;
import com.evlavik.common.base.BaseMvpActivity;
import com.evlavik.common.utils.http.RxScheduler;
import com.evlavik.hsyp.contract.MainContract;
import com.evlavik.hsyp.flea.ui.util.UserInfo;
import com.evlavik.hsyp.news.ui.activity.HomeActivity;
import com.evlavik.hsyp.presenter.MainPresenter;
import com.evlavik.hsyp.utils.RandomUtil;
import com.evlavik.hsyp.view.PrivacyPolicyDialogFragment;
import com.luck.picture.lib.tools.SPUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View, PrivacyPolicyDialogFragment.PrivacyPolicyDialogListener {

    /**
     * Kept so a repeated showService call and onSuccess can dismiss the service dialog already
     * shown.
     */
    private Dialog mDialog;
    private ArrayList<String> mServerList = new ArrayList<>();
    private int isShow = 0, type;
    private int type2 = 0;

    /**
     * Consent flag key in the SPUtils picture preferences store; true once the user agrees.
     */
    private static String AGREE_PRIVACY_POLICY_DIALOG_KEY = "agree_privacy_policy_dialog_key";


    @Override
    protected void initViewsAndEvents() {
        mServerList.add("service-a@mail.example");
        mServerList.add("service-b@mail.example");
        String s = UserInfo.Companion.getServerEmail();
        if(TextUtils.isEmpty(s)){
            // Picks one of the two entries by the index RandomUtil.getNum(0,1) returns; a stored
            // address is never overwritten.
            SharedPreferencesUtils.putData(SharedPreferenceKey.SERVER_EMAIL, mServerList.get(RandomUtil.getNum(0,1)));
        }
        // When the activity is not the root of its task, it closes without requesting or
        // navigating.
        if (!isTaskRoot()){
            finish();
            return;
        }
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);

        type = 1;
        mPresenter.appDicInfo();

        if (!SPUtils.getPictureSpUtils().getBoolean(AGREE_PRIVACY_POLICY_DIALOG_KEY, false)) {
            // Type 3 makes a later onSuccess do nothing, so without the YHXY link the service
            // dialog's confirm only toasts until onError resets type.
            type = 3;
            showPrivacyPolicyDialog();
        } else {
            request();
        }

    }

    private void showPrivacyPolicyDialog() {
        PrivacyPolicyDialogFragment.newInstance().show(getSupportFragmentManager(), "dialog");
    }

    private void request() {
        // Composed with RxScheduler.Obs_io_main() and disposed at ON_DESTROY through
        // bindAutoDispose, so destroying the splash before three seconds cancels navigation.
        Observable.timer(3, TimeUnit.SECONDS)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        try {
                            // Both login states, and any exception, lead to HomeActivity followed
                            // by finish().
                            if (UserInfo.Companion.isLogin()) {
                                go(HomeActivity.class);
                                finish();
                            } else {
                                go(HomeActivity.class);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            go(HomeActivity.class);
                            finish();
                        }

                    }
                });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void showService() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        mDialog = new Dialog(this, R.style.Teldialog);
        mDialog.setContentView(R.layout.dialog_service);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            finish();
        });

        mDialog.findViewById(R.id.tv_sure).setOnClickListener(view -> {
            // With the YHXY link already loaded, it opens WebDetailActivity with from 6 and that
            // url and closes the splash.
            if (BaseApp.getDataIndex().containsKey("YHXY")) {
                mDialog.dismiss();
                String url = String.valueOf(BaseApp.getDataIndex().get("YHXY"));
                Bundle bundle = new Bundle();
                bundle.putInt("from", 6);
                bundle.putString("url", url);
                go(WebDetailActivity.class, bundle);
                finish();
            } else {
                // Only type 0 sends a new request, marked type 2 so onSuccess opens the page;
                // other types just toast, so taps never stack requests.
                if (type == 0) {
                    type = 2;
                    showToast("正在请求数据中...");
                    mPresenter.appDicInfo();
                } else {
                    showToast("正在请求数据中...");
                }
            }
        });
    }

    @Override
    public void onError(String errorMsg) {
        // Clears the pending state so the service dialog's confirm button can retry.
        type = 0;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onSuccess() {
        // Type 1 only clears the state; type 2 finishes what the service dialog's confirm button
        // began; types 3 and 0 fall through untouched.
        if (type == 1) {
            type = 0;
        } else if (type == 2) {
            type = 0;
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
            String url = String.valueOf(BaseApp.getDataIndex().get("YHXY"));
            Bundle bundle = new Bundle();
            bundle.putInt("from", 6);
            bundle.putString("url", url);
            go(WebDetailActivity.class, bundle);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAgreePrivacyPolicy() {
        // Persist consent before request so later launches skip the dialog and go straight to the
        // timer.
        SPUtils.getPictureSpUtils().put(AGREE_PRIVACY_POLICY_DIALOG_KEY, true);
        request();
    }

    @Override
    public void onDisagreePrivacyPolicy() {
        finish();
    }
}
