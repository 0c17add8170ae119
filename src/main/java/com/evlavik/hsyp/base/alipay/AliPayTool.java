package com.evlavik.hsyp.base.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays one Alipay order string (signed by the server) with PayTask.payV2 on a worker thread and
 * reports the outcome on the main thread: resultStatus "9000" is success, anything else an error.
 */
public class AliPayTool {
    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnAliPayResultListener listener;

    public AliPayTool(Activity activity) {
        this.activity = activity;
    }

    public void setOnAliPayResultListener(OnAliPayResultListener listener) {
        this.listener = listener;
    }

    /**
     * @param orderInfo the order string the server built and signed
     */
    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment ends, so it must not run on the main thread.
                Map<String, String> raw = new PayTask(activity).payV2(orderInfo, true);
                final PayResult payResult = new PayResult(raw);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            listener.onPaySuccess();
                        } else {
                            listener.onPayError(payResult.getResult());
                        }
                    }
                });
            }
        }).start();
    }

    public interface OnAliPayResultListener {
        void onPaySuccess();

        void onPayError(String resultInfo);
    }
}
