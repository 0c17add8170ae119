/*
 * Gives activities one reusable centered toast and a loading dialog whose spinner shows only if
 * the dialog is still up a second after showing. It also rewrites HTML rich text so images call
 * window.imagelistner.openImage, places phone calls after a permission request, and opens an image
 * preview. MyHandler holds the activity weakly and reacts to message 100, which the dialog's show
 * listener posts and hideLoading cancels. onPause and onDestroy cancel the toast and dismiss the
 * dialogs so none outlives the screen. call() stores the number in the phone field, which both the
 * PermissionX callback and onRequestPermissionsResult read.
 */
package com.evlavik.common.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cc.shinichi.library.ImagePreview;

import com.evlavik.common.R;
import com.evlavik.common.model.BaseUserModel;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.comm.InputMethodUtil;
import com.evlavik.common.utils.comm.SoftKeyBoardListener;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.common.utils.oss.OSSUploadFile;
import com.evlavik.common.view.IBaseView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.xcheng.view.controller.ILoadingView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public abstract class BaseActivity extends BaseAppCompatActivity implements IBaseView,ILoadingView {
    /**
     * onRequestPermissionsResult acts only on this request code, dialing the number stored in
     * phone once permission is granted.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;

    private MyHandler myHandler;

    /**
     * Static, holding the activity through a weak reference, so a delayed message does not keep a
     * destroyed activity alive; once the reference is cleared the message does nothing.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<BaseActivity> mAct;

        public MyHandler(BaseActivity activity) {
            mAct = new WeakReference<BaseActivity>(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            final BaseActivity activity = mAct.get();
            super.handleMessage(msg);

            // 加载框显示1秒后仍在显示时才展示加载动画
            if (activity != null && msg.what == 100 && activity.loadingPop != null
                    && activity.loadingPop.isShowing() && activity.progressWheel != null) {
                activity.progressWheel.setVisibility(View.VISIBLE);
            }
        }
    }

    protected String TAG = "DMLog";
    /**
     * Shared by both showLoading overloads and hideLoading; only the no-argument overload also
     * sets progressWheel and the one-second show listener.
     */
    protected Dialog loadingPop;
    /**
     * The spinner container of the dialog built by showLoading(); MyHandler reveals it, and it is
     * cleared whenever that dialog is replaced.
     */
    private RelativeLayout progressWheel;
    /**
     * One toast is kept so that later messages only change its text rather than inflating a new
     * view.
     */
    private Toast toast = null;
    protected Activity mActivity;
    protected OSSUploadFile ossUploadFile;
    /**
     * Filled by getNewContent with the src of every img tag, and replaced on each call.
     */
    public List<String> videoList;

    @Override
    protected boolean hasTitleBar() {
        return findViewById(R.id.title_bar) != null;
    }

    @Override
    protected boolean isOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        myHandler = new MyHandler(this);
        // The keyboard listener only logs the height on show and hide.
        SoftKeyBoardListener.setListener(this,
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

                    @Override
                    public void keyBoardShow(int height) {

                        DMLog.d("键盘显示 高度" + height);
                    }

                    @Override
                    public void keyBoardHide(int height) {

                        DMLog.d("键盘隐藏 高度" + height);
                    }
                });
    }

    /**
     * 设置富文本格式参数
     */
    public String getNewContent(String htmltext) {
        // Jsoup wraps the fragment in html, head and body, and the full document is what gets
        // returned.
        videoList = new ArrayList<>();
        Document doc = Jsoup.parse(htmltext);
        doc.getElementsByTag("head");

        Elements elems = doc.getElementsByTag("img");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 只进行图片边框的解码。
        options.inJustDecodeBounds = true;

        for (Element elem : elems) {
            DMLog.e(elem.attr("width") + "====" + elem.attr("src"));
            // The src is recorded before the emoji check, so emoji and empty-src images also land
            // in videoList.
            videoList.add(elem.attr("src"));
            if (elem.attr("class").contains("emoji-img")) {
                continue;//过滤表情emoji-img class样式
            }
            // An image without src still gets auto sizing and a click handler, which passes an
            // empty string to openImage.
            if (TextUtils.isEmpty(elem.attr("src"))) {

                elem.attr("height", "auto")
                        .attr("onclick", "window.imagelistner.openImage('" + escapeJsString(elem.attr("src")) + "');")
                        .attr("width", "auto").attr("maxwidth", "100%").attr("max-width", "100%");
                continue;
            }
            // Other images lose their width, get height auto and a handler passing the escaped
            // src, and have any existing style replaced by max-width:100%.
            elem.attr("width", "").attr("height", "auto")
                    .attr("onclick", "window.imagelistner.openImage('" + escapeJsString(elem.attr("src")) + "');")
                    .attr("style", "max-width:100%").attr("src", elem.attr("src"));
        }

        Elements videotags = doc.getElementsByTag("video");
        for (Element elem : videotags) {
            // The poster is the video's own src with an OSS snapshot query appended, so a video
            // with an empty src attribute gets only that query as poster.
            elem.attr("poster", elem.attr("src") + "?x-oss-process=video/snapshot,t_1000,m_fast")
                    .attr("height", "auto").attr("width", "100%")
                    .attr("class", "note-video-clip");
        }
        DMLog.e("VACK--" + doc.toString());

        return doc.toString();
    }

    /**
     * 转义为JavaScript单引号字符串内容
     */
    private static String escapeJsString(String value) {
        // Letters, digits and the listed URL characters pass through; every other char becomes a
        // backslash-u escape with four hex digits, so a quote inside src stays part of the
        // single-quoted JS string.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || "/:.-_?=&%#,+~@".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                // Example: a single quote is 0x27, toHexString gives 27, the loop adds two zeros,
                // and the escape ends in 0027; a char of 0x1000 or above already has four digits.
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }
    //==========================================Toast相关逻辑 start===========================================================

    private Field sFieldTN;
    private Field sFieldTNHandler;

    /**
     * Swaps the Toast's internal mTN.mHandler, found by reflection and cached in the two fields,
     * for a SafelyHandlerWrapper around the previous handler; if those fields are absent, the
     * exception is logged and the toast keeps its own handler.
     */
    private void hook(Toast toast) {
        try {
            if (sFieldTN == null) {
                sFieldTN = Toast.class.getDeclaredField("mTN");
                sFieldTN.setAccessible(true);
                sFieldTNHandler = sFieldTN.getType().getDeclaredField("mHandler");
                sFieldTNHandler.setAccessible(true);
            }
            Object tn = sFieldTN.get(toast);
            Handler preHandler = (Handler) sFieldTNHandler.get(tn);
            sFieldTNHandler.set(tn, new SafelyHandlerWrapper(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class SafelyHandlerWrapper extends Handler {

        private Handler impl;

        SafelyHandlerWrapper(Handler impl) {
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // super.dispatchMessage runs the message's callback or handleMessage, so an
                // exception from either is logged instead of reaching the looper.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            //需要委托给原Handler执行
            impl.handleMessage(msg);
        }
    }

    @Override
    public void showToast(String msg) {
        try {
            if (msg != null) {
                // The first call inflates toast_view with the context from BaseApp.getInst() and
                // sets short duration and center gravity; later calls only replace the text.
                if (toast == null) {
                    toast = new Toast(BaseApp.getInst());
                    View toastRoot = getLayoutInflater().inflate(R.layout.toast_view, null);
                    TextView messageTv = (TextView) toastRoot.findViewById(R.id.message_tv);
                    messageTv.setText(msg);
                    toast.setView(toastRoot);
                    //设置Toast的持续时间
                    toast.setDuration(Toast.LENGTH_SHORT);
                    //toast显示的位置
                    toast.setGravity(Gravity.CENTER, 0, 0);
                } else {
                    View toastRoot = toast.getView();
                    TextView messageTv = (TextView) toastRoot.findViewById(R.id.message_tv);
                    messageTv.setText(msg);
                }
                hook(toast);
                //显示
                toast.show();
            }
        } catch (Exception e) {
            // Any failure, for example a missing message_tv view, drops the toast without a
            // message.
            return;
        }

    }

    public void showToast(int msg) {
        // Shows the number itself, e.g. 404 as "404", without looking up a string resource.
        showToast(String.valueOf(msg));
    }

    @Override
    public void showLoading(String str) {
        // A dialog created here has no progressWheel or show listener, so it never reveals the
        // delayed spinner; an existing dialog from either overload is reused and only its text
        // changes.
        if (loadingPop == null) {
            loadingPop = new Dialog(this, R.style.NoTitleDialogStyle);
            loadingPop.setContentView(R.layout.popup_loading);
            loadingPop.setCanceledOnTouchOutside(false);
        }

        TextView tv = (TextView) loadingPop.findViewById(R.id.pl_content_txt);

        if (tv != null) {
            tv.setText(str);
        }

        loadingPop.show();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * showEmpty, requetUserInfoSuccess, showDM, setCustomTitle and onNavigateClick do nothing in
     * this class.
     */
    @Override
    public void showEmpty(String msg) {

    }

    public void requetUserInfoSuccess(BaseUserModel userModel) {
    }

    public void showDM(String msg) {
    }

    //==========================================Toast相关逻辑 end===========================================================
    @Override
    protected void setCustomTitle(CharSequence title) {

    }

    /**
     * 获取阿里云实例
     */
    public OSSUploadFile getOssInstence(){
        // Built on the first call from four string values read by key from BaseApp.getDataIndex(),
        // then cached for this activity's lifetime.
        if (ossUploadFile==null){
            String endPoint= (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_ENDPOINT");
            String ACCESSKEYID= (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_ID");
            String ACCESSKEYSECRET= (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_KEY");
            String BucketName= (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_BUCKETNMAE");
            ossUploadFile=new OSSUploadFile(this,endPoint,ACCESSKEYID,ACCESSKEYSECRET,BucketName);
        }
        return ossUploadFile;
    }

    protected void onNavigateClick() {
    }

    @Override
    protected void onDestroy() {
        if (loadingPop != null && loadingPop.isShowing()) {
            loadingPop.dismiss();
        }
        // hideLoading also removes a pending message 100, so the handler has nothing queued once
        // the activity is destroyed.
        hideLoading();
        toast = null;
        mActivity = null;
        super.onDestroy();
        InputMethodUtil.fixInputMethodManagerLeak(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        // The toast, the loading dialog and the static UIDefaultDialogHelper dialog are all closed
        // on pause, and the helper's field is cleared as well.
        if (toast != null) {
            toast.cancel();
        }

        hideLoading();
        if (UIDefaultDialogHelper.dialog != null) {
            UIDefaultDialogHelper.dialog.dismiss();
            UIDefaultDialogHelper.dialog = null;
        }

        super.onPause();
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    public synchronized void hideLoading() {

        if (loadingPop != null) {
            // Removing message 100 first stops a delayed reveal from firing after this dialog is
            // gone or on the spinner of a dialog made later.
            myHandler.removeMessages(100);
            loadingPop.dismiss();

        }
    }

    @Override
    public synchronized void showLoading() {

        Log.e(TAG, ">>>>>>  showLoading");
        try {
            // An existing dialog, including one from showLoading(String), is discarded so the new
            // one always has progressWheel and the show listener.
            if (loadingPop != null) {
                loadingPop.dismiss();

                myHandler.removeMessages(100);
                loadingPop = null;
                progressWheel = null;
            }

            // mContext comes from the base class; when it is null no dialog is built,
            // loadingPop.show() then throws, and the catch logs it.
            if (loadingPop == null && mContext != null) {
                loadingPop = new Dialog(mContext, R.style.NoTitleDialogStyle);
                loadingPop.setContentView(R.layout.popup_loading);
                progressWheel = (RelativeLayout) loadingPop.findViewById(R.id.loading_lyt);

                loadingPop.setCanceledOnTouchOutside(false);
                loadingPop.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {

                        Log.e("DMLog", ">>>>>>  setOnShowListener");

                        // Each show schedules message 100 one second later; MyHandler reveals the
                        // spinner only if this dialog is still showing then.
                        myHandler.sendEmptyMessageDelayed(100, 1000);
                    }
                });
            }

            loadingPop.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测是否开通权限
     *
     * @param which       检测的权限类型
     * @param requestCode 请求码
     * @return true为已开通权限 否则为拒绝权限
     */
    public boolean checkReadPermission(String which, int requestCode) {
        boolean result = false;
        // Returns true only if already granted; otherwise it starts a request and returns false,
        // with the answer delivered to onRequestPermissionsResult under requestCode.
        if (ContextCompat.checkSelfPermission(this, which) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{which}, requestCode);
        } else {
            result = true;
        }
        return result;
    }

    private String phone;

    /**
     * 权限请求回调
     *
     * @param requestCode  申请请求码
     * @param permissions  权限
     * @param grantResults 授权请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL_PERMISSION) {
            // A denied first result shows a toast; an empty result array, as when the request is
            // interrupted, does nothing; otherwise the number stored by call() is dialed.
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
            } else if (grantResults.length != 0 && phone != null) {
                Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse(phone));
                startActivity(phoneIntent);
            }
        }
    }

    public void call(String phone_str) {
        // phone keeps the tel: URI for callbacks that run later, so a second call() before the
        // first is confirmed replaces the number dialed.
        phone = "tel:" + phone_str;
        UIDefaultDialogHelper.showDefaultAskAlert(BaseActivity.this, "拨打" + phone_str + "?", "拨打",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // CALL_PHONE is requested only after the user confirms the ask dialog, and
                        // explainReasonBeforeRequest shows the reason dialog before the system
                        // prompt.
                        PermissionX.init(BaseActivity.this).
                                permissions(Manifest.permission.CALL_PHONE).
                                explainReasonBeforeRequest().onExplainRequestReason(new ExplainReasonCallback() {
                            @Override
                            public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                                scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "确定", "取消");
                            }
                        }).request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                // ACTION_CALL dials without further confirmation and needs
                                // CALL_PHONE, so it runs only when every requested permission was
                                // granted.
                                if (allGranted) {
                                    Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse(phone));
                                    startActivity(phoneIntent);
                                } else {
                                    Toast.makeText(BaseActivity.this, "用户没有允许需要的权限，使用可能会受到限制！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 拷贝到剪贴板
     */
    public void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip, labeled text, replaces whatever is on the primary clipboard.
        ClipData clipData = ClipData.newPlainText("text", text);
        clipboardManager.setPrimaryClip(clipData);
    }

    public void showPic(List<String> images, int index) {
        List<String> list = new ArrayList<>();
        // Empty entries are dropped, and index is shifted to match the filtered list.
        for (int i = 0; i < images.size(); i++) {
            if (!TextUtils.isEmpty(images.get(i))) {
                list.add(images.get(i));
            } else if (i < index) {
                index--;
            }
        }
        ImagePreview.getInstance()
                // 上下文，必须是activity
                .setContext(BaseActivity.this)
                // 设置从第index张开始显示（从0开始）
                .setIndex(index)
                // 有序的图片集合
                .setImageList(list)
                //不显示下载按钮
                .setShowDownButton(false)
                //不显示查看原图按钮
                .setShowOriginButton(false)
                .setFolderName("BigImageViewDownload")
                //缩放倍数
                .setScaleLevel(1, 3, 8)
                //等比缩放动画时长，单位ms
                .setZoomTransitionDuration(500)
                .start();
    }
}
