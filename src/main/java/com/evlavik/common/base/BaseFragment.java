/*
 * Supplies a common base for fragments. The lifecycle callbacks inflate the subclass layout, bind
 * views, read screen metrics, style the status bar and then call initViewsAndEvents, with EventBus
 * registration and photo-sheet setup switched on by overridable flags. Every navigation helper,
 * whether it pushes or pops fragments inside R.id.main or starts an activity, first passes a 1500
 * ms repeat-click guard that keeps its time in exitTime. The class also provides loading dialogs,
 * one reused toast whose internal handler is wrapped to catch dispatch errors, HTML rewriting for
 * web content, image preview, clipboard, calling and permission helpers.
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
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import com.evlavik.common.R;
import com.evlavik.common.model.BaseUserModel;
import com.evlavik.common.model.event.CenterEvent;
import com.evlavik.common.model.response.UserInfoResponseParam;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.comm.GlideUtils;
import com.evlavik.common.utils.comm.SoftKeyboardStateHelper;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.common.utils.oss.OSSUploadFile;
import com.evlavik.common.view.IBaseView;
import com.permissionx.guolindev.PermissionX;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.jessyan.autosize.AutoSizeConfig;
import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment implements IBaseView {
    private static final int NON_CODE = -1;
    public   String baseUrl;
    /**
     * Time of the last click that fastClick accepted; both fastClick variants read and write it.
     */
    private long exitTime;
    public String TAG;
    protected boolean isVisible;
    protected View rootView;
    protected Activity mActivity;
    protected float mScreenDensity;
    protected int mScreenWidth, mScreenHeight;
    private Unbinder unbinder;
    /**
     * Id of the last target that fastClick(String) accepted; it starts as "0" and is compared with
     * the next id.
     */
    private String curId = "0";
    protected List<String> paramList;
    protected List<String> checkList;
    /**
     * Filled by getNewContent with the src of every img tag in document order, including emoji
     * images and empty sources.
     */
    public List<String> videoList;
    /**
     * Delivers the delayed message 100 that reveals progressWheel while loadingPop is still
     * showing.
     */
    private MyHandler myHandler;
    protected Context mContext;
    protected Dialog loadingPop;
    protected Dialog uploadPop;
    /**
     * Spinner layout inside loadingPop, kept hidden for the first second the dialog shows.
     */
    private RelativeLayout progressWheel;
    protected OSSUploadFile ossUploadFile;
    private Toast mToast;
    /**
     * Reflected Toast fields cached by hook so the lookup runs only once per fragment instance.
     */
    private Field sFieldTN;
    private Field sFieldTNHandler;
    public static final int REQUEST_CALL_PERMISSION = 10111;
    public Bundle bundle;
    /**
     * Holds the number with a "tel:" prefix, set by call() and read when a call permission is
     * granted.
     */
    private String phone;
    protected PromptDialog promptDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both mContext and mActivity are set here, so onCreate and every later step can use them;
        // the cast requires the host context to be an Activity.
        this.mContext = context;
        this.mActivity = (Activity) mContext;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything that might show a loading dialog, because showLoading posts its
        // delayed message through this handler.
        myHandler = new MyHandler(this);
        if (getArguments() != null) {
            getExtraArguments(getArguments());
        }
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        if (isInitPhotoChooseHere()) {
            initPhotoChoose();
        }
        AutoSizeConfig.getInstance().setCustomFragment(true);
        TAG = this.getClass().getSimpleName();
        // Runs in onCreate, after onAttach has set mActivity, which the keyboard helper needs.
        hideInputKeyboard();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Applied to the whole host window each time a view is created, so the window pans instead
        // of resizing when the keyboard opens.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getContentViewLayout(), container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initViewsAndEvents runs, so subclasses can use their bound fields
        // there.
        unbinder = ButterKnife.bind(this, view);
        // onDestroyView unregisters EventBus, but onCreate does not run again when a view is
        // rebuilt from the back stack, so registration is repeated here when it is missing.
        if (isBindEventBusHere() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // 设置沉浸式状态栏
        setStatusBarTranslucent(mActivity);
        // This runs after setStatusBarTranslucent. The translucent flag is set again only where
        // setStatusBar was skipped.
        if (isXiaomi()) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Screen size and density are stored before initViewsAndEvents so subclasses can size
        // views from them.
        mScreenDensity = dm.density;
        mScreenHeight = dm.heightPixels;
        mScreenWidth = dm.widthPixels;
        DMLog.d("mScreenWidth"+mScreenWidth);
        initViewsAndEvents();

    }

    protected void getExtraArguments(Bundle bundle) {
        // Subclasses may override this to read their own arguments; the default only keeps the
        // Bundle in the public bundle field.
        this.bundle=bundle;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        DMLog.d("onHiddenChanged--->"+hidden);
        // Fragments shown with hide/show transactions, as in goFragment, get this callback instead
        // of a resume, so lazyLoad runs each time they are shown again.
        if (!hidden) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Used by pager-style hosts; isVisible follows the hint and onVisible or onInvisible runs
        // on every change.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }


    protected void onVisible() {
        lazyLoad();
    }

    protected void lazyLoad() {

    }

    protected void onInvisible() {
    }

    /**
     * 设置根布局资源id
     *
     * @return
     */
    protected abstract int getContentViewLayout();


    public List<String> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<String> checkList) {
        this.checkList = checkList;
    }
    public String getCurContent(String content) {
        org.jsoup.nodes.Document doc = Jsoup.parse(content);


        Elements elements_img = doc.getElementsByTag("img");
        for (org.jsoup.nodes.Element element : elements_img) {
            DMLog.e(element.attr("width") + "====" + element.attr("src"));
            element.attr("src", "file://"+element.attr("src")).attr("width", "100%").attr("height", "auto");

        }

        DMLog.e("VACK--" + doc.toString());
        return doc.toString();
    }


    public List<String> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<String> videoList) {
        this.videoList = videoList;
    }

    public String getNewContent(String content) {
        // A new list replaces videoList on each call, so images from the previous content are
        // dropped.
        videoList=new ArrayList<>();
        org.jsoup.nodes.Document doc = Jsoup.parse(content);
        doc.getElementsByTag("head");
        Elements elements_img = doc.getElementsByTag("img");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        for (org.jsoup.nodes.Element element : elements_img) {
            DMLog.e(element.attr("width") + "====" + element.attr("src"));
            // The source is collected before the emoji check, so emoji images also appear in
            // videoList.
            videoList.add(element.attr("src"));
            // Images whose class contains "emoji-img" keep their attributes; every other image
            // gets an onclick that passes its escaped src to window.imagelistner.openImage.
            if (!element.attr("class").contains("emoji-img")) {
                if (TextUtils.isEmpty(element.attr("src"))){
                    element.attr("height", "auto").attr("onclick", "window.imagelistner.openImage('" + escapeJsString(element.attr("src")) + "');").attr("width", "auto").attr("maxwidth", "100%").attr("max-width", "100%");

                }else{
                    // With a non-empty src the width attribute is cleared and max-width is
                    // appended to the existing inline style, so the page layout limits the image
                    // to the view width.
                    element.attr("width", "").attr("height", "auto").attr("onclick", "window.imagelistner.openImage('" + escapeJsString(element.attr("src")) + "');").attr("style", element.attr("style") + ";max-width:100%").attr("src", element.attr("src"));

                }
            }
        }

        Elements elements_video = doc.getElementsByTag("video");
        for (org.jsoup.nodes.Element element : elements_video) {
            // The poster is the video src with a fixed snapshot query appended, so the player
            // shows a frame before playback starts.
            element.attr("class", "note-video-clip").attr("poster", element.attr("src") + "?x-oss-process=video/snapshot,t_1000,m_fast").attr("height", "auto").attr("width", "100%");
        }

        Elements elements_span= doc.getElementsByTag("span");
        for (org.jsoup.nodes.Element element : elements_span) {
            // The font size is appended to any existing inline style of every span.
            element.attr("style", element.attr("style") + "font-size: 12px;");
        }
        Elements elements_div = doc.getElementsByTag("div");
        for (org.jsoup.nodes.Element element : elements_div) {
            element.attr("style", element.attr("style") + ";width:auto;max-width:100%;font-size: 12px;");
        }


        DMLog.e("VACK--" + doc.toString());
        return doc.toString();
    }

    /**
     * 转义为JavaScript单引号字符串中的内容
     */
    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 初始化相册拍照
     */
    private void initPhotoChoose() {
        if (promptDialog == null) {
            // Reuses an existing dialog if one is already set, then styles its action sheet with
            // 13 cell padding and no rounding.
            promptDialog = new PromptDialog((Activity) mContext);
        }
        promptDialog.getAlertDefaultBuilder().sheetCellPad(13).round(0);
    }


    /**
     * 初始化ViewsAndEvents
     */
    protected abstract void initViewsAndEvents();

    /**
     * 是否在fragment使用EventBus
     *
     * @return
     */
    protected boolean isBindEventBusHere() {
        // Subclasses return true to have the fragment registered in onCreate or onViewCreated and
        // unregistered in onDestroyView.
        return false;
    }

    protected boolean isInitPhotoChooseHere() {
        // Subclasses return true to have the PromptDialog built during onCreate.
        return false;
    }

    public void showDM(String msg){

    }

    public void requetUserInfoSuccess(BaseUserModel baseUserModel){

    }
    /**
     * toast 一个boolean
     *
     * @param boo
     */
    protected void showToast(boolean boo) {
        showToast(String.format("%s", boo));
    }

    /**
     * toast 一个int
     *
     * @param inte
     */
    protected void showToast(int inte) {
        showToast(String.format("%d", inte));
    }

    /**
     * hook系统的Toast
     *
     * @param toast
     */
    private void hook(Toast toast) {
        // Replaces the private handler of the toast's internal TN object with a
        // SafelyHandlerWrapper, so exceptions thrown while the toast is shown or hidden are
        // caught. Any reflection failure is printed and the toast still shows unwrapped.
        try {// 获取TN对象
            if (sFieldTN == null) {
                sFieldTN = Toast.class.getDeclaredField("mTN");
                sFieldTN.setAccessible(true);// 通过反射，访问私有的字段mTN;
                sFieldTNHandler = sFieldTN.getType().getDeclaredField("mHandler");
                sFieldTNHandler.setAccessible(true);
            }// 获取TN对象的mHandler字段
            Object tn = sFieldTN.get(toast);// 获取指定对象中此反射对象表示的字段
            Handler preHandler = (Handler) sFieldTNHandler.get(tn);// 设置字段的值。将TN对象的mHandler字段设置我们自定义的Handler
            sFieldTNHandler.set(tn, new SafelyHandlerWrapper(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showToast(String toast) {
        // A null message is ignored. One Toast is reused: it is built once from the application
        // context and centered, and later calls only change its text.
        if (toast != null) {
            try {
                if (mToast == null) {
                    mToast = Toast.makeText(BaseApp.getInst(), toast.toString(),
                            Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                } else {
                    mToast.setText(toast);
                }
                // The handler is wrapped before every show, and any exception from building or
                // showing the toast is swallowed.
                hook(mToast);
                mToast.show();
            }catch (Exception e){

            }

        }
    }

    @Override
    public void showError(String toast) {
        showToast(toast);
    }


    protected void go(Class<? extends Activity> target) {
        // The class name is the fastClick id, so opening the same activity twice within 1500 ms
        // opens it only once.
        if(fastClick(""+target.getName())){
            return;
        }
        _goActivity(target, null, -1, false);
    }
    /**
     * A repeat of the same id within 1500 ms of exitTime is rejected. A different id always passes
     * and becomes curId. Every passing call, of either variant, updates exitTime, and both variants
     * share it.
     */
    private boolean fastClick(String id) {
        // Example: go(A) at t=0 passes and stores A; go(A) at t=1000 is rejected (gap 1000 ≤
        // 1500); go(B) at t=1200 passes because the id differs.
        if(curId.equals(id)){
            long curTime=System.currentTimeMillis();
            long dateGap=curTime-exitTime;
            if(dateGap<=1500){
                return  true;
            }else{
                exitTime=System.currentTimeMillis();
            }

        }
        exitTime=System.currentTimeMillis();
        curId=id;
        return  false;
    }

    private boolean fastClick() {
            // Only the time is checked, so any two back actions within 1500 ms, or a back action
            // within 1500 ms of a navigation, are collapsed into one. While exitTime is still 0,
            // the first call always passes.
            long curTime=System.currentTimeMillis();
            long dateGap=curTime-exitTime;
            if(dateGap<=1500){
                return  true;
            }else{
                exitTime=System.currentTimeMillis();
            }
        return  false;
    }
    /**
     * 回退
     *
     */
    public void goBackFragment() {
        if(fastClick()){
            return;
        }
        // Uses the activity's fragment manager: it pops one entry when the back stack has any, and
        // otherwise finishes the activity.
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getActivity().getSupportFragmentManager().popBackStack();
        } else {
            mActivity.finish();
        }
    }

    /**
     * 回退
     *
     */
    protected void goBackFragment(String tag) {
        if(fastClick()){
            return;
        }
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            // With a tag and flag 0, every entry above the named entry is popped and the named
            // entry stays; an empty tag pops only the top entry.
            if (TextUtils.isEmpty(tag))
                getFragmentManager().popBackStack();
            else
                getFragmentManager().popBackStack(tag, 0);
        } else {
            mActivity.finish();
        }
    }

    /**
     * 回退顶部
     *
     */
    protected void goBackTopFragment(String tag) {
        if(fastClick()){
            return;
        }
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            if (TextUtils.isEmpty(tag))
                getFragmentManager().popBackStack();
            else
                getFragmentManager().popBackStack(tag, 1);
        } else {
            mActivity.finish();
        }
    }

    public void goFragment(Fragment from, Fragment fragment, String fragmentName) {
        // Keyed by fragmentName, so a repeated tap on the same destination within 1500 ms is
        // ignored.
        if(fastClick(""+fragmentName)){
            return;
        }
        FragmentTransaction transaction = from.getParentFragmentManager().beginTransaction();
        DMLog.d("----fragmentName---" + fragmentName);
        // On the first visit the fragment is added into R.id.main under fragmentName and recorded
        // on the back stack under the same name, which goBackFragment(tag) can pop to. On later
        // visits it is only shown while from is hidden, and no back stack entry is added.
        if (!fragment.isAdded()) { // 先判断是否被add过
            // The animation order is enter, exit, pop enter, pop exit, so popping reverses the
            // slide.
            transaction.setCustomAnimations(R.anim.right_in,R.anim.left_out,R.anim.left_in,R.anim.right_out).add(R.id.main, fragment, "" + fragmentName).hide(from).addToBackStack(fragmentName).commit(); // 隐藏当前的fragment，add下一个到Activity中
        } else {
            transaction.setCustomAnimations(R.anim.right_in,R.anim.left_out,R.anim.left_in,R.anim.right_out).hide(from).show(fragment).commit(); // 隐藏当前的fragment，显示下一个
        }
    }

    protected void goParentFragment(Fragment from, Fragment fragment, String fragmentName) {
        // Keyed by the fragment's container id instead of its name, and the transaction runs on
        // from's own fragment manager instead of its parent manager.
        if(fastClick(""+fragment.getId())){
            return;
        }
        FragmentTransaction transaction = from.getFragmentManager().beginTransaction();

        DMLog.d("fragmentName---" + fragmentName);
        if (!fragment.isAdded()) { // 先判断是否被add过
            transaction.setCustomAnimations(R.anim.right_in,R.anim.left_out,R.anim.left_in,R.anim.right_out).add(R.id.main, fragment, "" + fragmentName).hide(from).addToBackStack(fragmentName).commit(); // 隐藏当前的fragment，add下一个到Activity中
        } else {
            transaction.setCustomAnimations(R.anim.right_in,R.anim.left_out,R.anim.left_in,R.anim.right_out).hide(from).show(fragment).commit(); // 隐藏当前的fragment，显示下一个
        }
    }
    /**
     * 跳转到target或者APP中的其他Activity，跳转后不会将当前Activity finish掉
     *
     * @param target Activity的类对象
     */
    public void go(Class<? extends Activity> target,Bundle bundle) {
        if(fastClick(""+target.getName())){
            return;
        }
        _goActivity(target, bundle, -1, false);
    }

    /**
     * 跳到Activity，携带结果返回，跳转后不会将当前Activity finish掉
     *
     * @param target     目标Activity的类对象
     * @param requestNum 请求码，作为onActivityResult方法的返回数据之一
     */
    protected void goForResult(Class<? extends Activity> target, int requestNum) {
        if(fastClick(""+target.getName())){
            return;
        }
        _goActivity(target, null, requestNum, false);
    }
    /**
     * 跳到Activity，携带结果返回，且可以带一些数据，跳转后不会将当前Activity finish掉
     *
     * @param target     目标Activity的类对象
     * @param bundle     携带的数据Bundle，在Activity中以：getIntent().getExtras()方式获取数据
     * @param requestNum 请求码，作为onActivityResult方法的返回数据之一
     */
    protected void goForResult(Class<? extends Activity> target, Bundle bundle, int requestNum) {
        if(fastClick(""+target.getName())){
            return;
        }
        _goActivity(target, bundle, requestNum, false);
    }


    /**
     * go方式总调用
     *
     * @param bundle     如不需要可设置为null，在当前Activity中以getIntent().getExtras() 方式获取
     * @param requestNum 大于-1时表示需要返回结果的跳转
     * @param isFinish   为true时表示跳转后会将当前Activity finish掉
     */
    private void _goActivity(Class<? extends Activity> target, Bundle bundle, int requestNum, boolean isFinish) {
        // requestNum -1 means a plain start. Any value from 0 up uses startActivityForResult on
        // this fragment, so the result comes back to this fragment's onActivityResult. Every shown
        // caller passes false for isFinish.
        if (target == null) {
            throw new IllegalArgumentException("you must pass a target activity where to go.");
        }
        Intent intent = new Intent(mActivity, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (requestNum > -1) {
            startActivityForResult(intent, requestNum);
        } else {
            startActivity(intent);
        }
        if (isFinish) {
            mActivity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the toast makes the next showToast build a new one for the rebuilt view.
        mToast = null;
        hideLoading();
        hideInputKeyboard();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }

        // Unbinding last releases the bound views after the helpers above have stopped using them.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // A dialog shown after the view was destroyed is closed here, before the fragment goes
        // away.
        if (loadingPop != null && loadingPop.isShowing()) {
            loadingPop.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public synchronized void hideLoading() {
        if (loadingPop != null) {
            // Removing message 100 stops the spinner from appearing later; loadingPop keeps its
            // reference so the next showLoading dismisses it again.
            myHandler.removeMessages(100);
            loadingPop.dismiss();
        }
    }

    @Override
    public synchronized void showLoading() {
        Log.e(TAG, ">>>>>>  showLoading");
        try {
            // Each call drops the previous dialog and its pending spinner message and builds a new
            // one.
            if(loadingPop != null){
                loadingPop.dismiss();
                myHandler.removeMessages(100);
                loadingPop = null;
                progressWheel = null;
            }

            // If mContext is null no dialog is built, and the NullPointerException from show()
            // below is caught and printed.
            if (loadingPop == null&&mContext!=null) {
                loadingPop = new Dialog(mContext, R.style.NoTitleDialogStyle);
                loadingPop.setContentView(R.layout.popup_loading);
                progressWheel = loadingPop.findViewById(R.id.loading_lyt);
                // The spinner starts hidden and appears only if the dialog is still showing one
                // second after it opened. Short loads therefore show an empty overlay without a
                // flashing spinner.
                progressWheel.setVisibility(View.GONE);
                loadingPop.setCanceledOnTouchOutside(false);
                loadingPop.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        Log.e("DMLog", ">>>>>>  setOnShowListener");
                        // 显示1秒后再展示加载圈
                        myHandler.sendEmptyMessageDelayed(100, 1000);
                    }
                });

            }
            loadingPop.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void showLoading(String msg) {

        try {
            // Unlike showLoading(), this variant schedules no spinner message and does not touch
            // progressWheel; it only sets the text when the layout has pl_content_txt.
            if(loadingPop != null){
                loadingPop.dismiss();
                loadingPop = null;
            }
            if (loadingPop == null) {
                loadingPop = new Dialog(mContext, R.style.NoTitleDialogStyle);
                loadingPop.setContentView(R.layout.popup_loading);

                loadingPop.setCanceledOnTouchOutside(false);

            }
            TextView pl_content_txt = (TextView) loadingPop.findViewById(R.id.pl_content_txt);
            if (pl_content_txt != null) {
                pl_content_txt.setText(msg);
            }
            loadingPop.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * 检查是否存在TitleBar控件
     *
     * @return 是否存在TitleBar控件
     */
    protected boolean hasTitleBar() {
        // Requires the view to exist, that is between onCreateView and onDestroyView.
        return getView().findViewById(R.id.title_bar) != null;
    }
    public OSSUploadFile getOssInstence() {
        // Built once from four string entries in BaseApp.getDataIndex(), then cached; later
        // changes to those entries are not picked up by this fragment.
        if (ossUploadFile == null) {
            String ENDPOINT = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_ENDPOINT");
            String ACCESSKEYID = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_ID");
            String ACCESSKEYSECRET = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_KEY");
            String DICTIONARY = (String) BaseApp.getDataIndex().get("ALIYUN_UPLOAD_BUCKETNMAE");

            ossUploadFile = new OSSUploadFile(getActivity(), ENDPOINT, ACCESSKEYID, ACCESSKEYSECRET, DICTIONARY);
        }
        return ossUploadFile;
    }


    public void showUpdateLoading(String msg) {
        if (uploadPop != null) {
            uploadPop.dismiss();
            uploadPop = null;
        }
        // Kept apart from loadingPop, so an upload dialog and a loading dialog can each be
        // dismissed without affecting the other. setCancelable(false) blocks both the back key and
        // outside touches.
        uploadPop = new Dialog(mActivity, R.style.NoTitleDialogStyle);
        uploadPop.setContentView(R.layout.popup_loading);
        uploadPop.setCancelable(false);
        TextView pl_content_txt = (TextView) uploadPop.findViewById(R.id.pl_content_txt);
        // An empty message leaves the text that the layout defines.
        if (pl_content_txt !=null && !TextUtils.isEmpty(msg)) {
            pl_content_txt.setText(msg);
        }
        uploadPop.show();
    }

    public void disMissUpdateLoading(){
        if (uploadPop != null) {
            uploadPop.dismiss();
            uploadPop = null;
        }

    }


    private static class MyHandler extends Handler {
        /**
         * A weak reference lets a pending delayed message run without keeping a destroyed fragment
         * in memory; a collected fragment makes the message a no-op.
         */
        private final WeakReference<BaseFragment> mAct;

        public MyHandler(BaseFragment mContext) {
            mAct = new WeakReference<>(mContext);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseFragment instance = mAct.get();
            super.handleMessage(msg);
            if (instance == null) return;
            // The spinner is revealed only if the dialog is still on screen and still has its
            // spinner view.
            if (msg.what == 100 && instance.loadingPop != null && instance.loadingPop.isShowing() && instance.progressWheel != null) {
                Log.e("DMLog", ">>>>>>  showdialog");
                instance.progressWheel.setVisibility(View.VISIBLE);
            }
        }
    }


    private static long getNextAnimationDuration(Fragment fragment, long defValue) {


        try {
            // Reads the private animation resource id of the fragment's next transition and loads
            // it to get its duration. Any failure from reflection or loading returns defValue.
            Field nextAnim = Fragment.class.getDeclaredField("mNextAnim");
            nextAnim.setAccessible(true);
            int resourceId = nextAnim.getInt(fragment);

            Animation nextAnimation = AnimationUtils.loadAnimation(fragment.getContext(), resourceId);
            long duration = nextAnimation == null ? defValue : nextAnimation.getDuration();
            return duration;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return defValue;
    }
    public boolean checkReadPermission(String permission, int permissionId) {
        boolean flag = true;
        // 验证是否许可权限
        if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
            // 如果没有授予该权限，就去提示用户请求
            ActivityCompat.requestPermissions(mActivity,new String[]{permission}, permissionId);
            flag=false;
        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
              // Only REQUEST_CALL_PERMISSION is handled; an empty permissions array counts as a
              // refusal.
              if(requestCode==REQUEST_CALL_PERMISSION){
                  // 如果请求被取消，那么grantResults数组为空
                  if (permissions.length == 0||grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                      //申请被拒绝
                      Toast.makeText(mActivity,"请允许拨号权限后再试",Toast.LENGTH_SHORT).show();
                  }else {
                      // Dials the number that call() stored in phone and then posts
                      // CenterEvent(10000) on EventBus.
                      Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phone));
                      startActivity(intent);
                      EventBus.getDefault().post(new CenterEvent(10000));
                  }

              }
    }
    public void call(String phone) {
        // For example, call("123") stores "tel:123" in phone and asks "拨打123?" before anything is
        // dialled.
        this.phone = "tel:" + phone;

        UIDefaultDialogHelper.showDefaultAskAlert(mActivity, "拨打" + phone + "?", "拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CALL_PHONE is requested only after the user confirms, and a reason dialog is
                // shown before the system prompt. The callback reads the phone field, so a later
                // call() before it runs changes the number dialled.
                PermissionX.init(getActivity()).permissions(
                    Manifest.permission.CALL_PHONE
                ).explainReasonBeforeRequest()
                 .onExplainRequestReason((scope, deniedList) ->
                    scope.showRequestReasonDialog(deniedList,
                           "需要您同意以下权限才能正常使用","确定","取消")
                 ).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(BaseFragment.this.phone));
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "用户没有允许需要的权限，使用可能会受到限制！", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });



    }

    /**
     * 设置状态栏颜色，浅色背景时使用深色状态栏文字
     */
    protected void setStatusBar(int color) {
        // On Android M and later the translucent flag is cleared so the solid color shows.
        // setSystemUiVisibility replaces the whole flag set rather than adding to it, so any
        // layout flags set earlier on the decor view are dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mActivity.getWindow().setStatusBarColor(color);
            // The threshold is luminance 0.5: white (1.0) gets dark status bar icons, and black
            // (0.0) gets the default light icons.
            if (isLightColor(color)) {
                mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below M the color is not applied; the status bar is only made translucent.
            mActivity.getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    /**
     * 设置透明状态栏
     */
    public void setStatusBarTranslucent(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // From KitKat up to before Lollipop only the translucent flag is available. From Lollipop
        // on, content is laid out under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (isXiaomi()) {
            setXiaomiStatusBar(window, true);
        } else {
            setStatusBar(getStatusBarColor());
        }
    }

    public static boolean isXiaomi() {
        // Compares the device manufacturer string exactly, so a different spelling or case returns
        // false.
        return "Xiaomi".equals(Build.MANUFACTURER);
    }

    /**
     * 通过反射设置MIUI状态栏深色模式
     */
    public static void setXiaomiStatusBar(Window window, boolean darkMode) {
        Class<?> windowClass = window.getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The flag value is read from a vendor class by reflection. setExtraFlags takes a
            // value and a mask, so darkMode true sets the flag and false clears it. On devices
            // without that class the exception is printed and nothing changes.
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            windowClass.getMethod("setExtraFlags", int.class, int.class).invoke(window, darkMode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isLightColor(int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    protected int getStatusBarColor() {
        // Subclasses override this to choose the color that setStatusBarTranslucent passes to
        // setStatusBar; the default is white.
        return getResources().getColor(R.color.white);
    }

    public void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public void hideInputKeyboard() {
        // Does nothing when no view in the activity has focus.
        View currentFocus = mActivity.getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    public void hideInputKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showHeadPic(ImageView imageView) {
        // The current user is read from BaseApp.getUser_2(). An empty image URL shows the default
        // picture; otherwise the URL is stored with BaseApp.setHeadImg first and then loaded with
        // the default picture as placeholder.
        if (TextUtils.isEmpty(((UserInfoResponseParam) BaseApp.getUser_2().getValue()).getImgurlFull())) {
            GlideUtils.circleImg(imageView, R.mipmap.default_pic);
        } else {
            BaseApp.setHeadImg(((UserInfoResponseParam) BaseApp.getUser_2().getValue()).getImgurlFull());
            GlideUtils.circleImg(imageView, R.mipmap.default_pic, BaseApp.getHeadImg());
        }
    }

    /**
     * 预览图片，忽略空地址
     */
    public void showPic(List<String> list, int index) {
        List<String> imageList = new ArrayList<>();
        // Empty entries are removed, and index is shifted to match the filtered list.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i))) {
                imageList.add(list.get(i));
            } else if (i < index) {
                // Example: list ["", "a", "", "b"] with index 3 drops two earlier empty entries,
                // so index becomes 1 and points at "b" in ["a", "b"].
                index--;
            }
        }
        ImagePreview.getInstance().setContext(getActivity()).setIndex(index).setImageList(imageList).setShowDownButton(false)
                .setShowOriginButton(false).setScaleLevel(1, 3, 8).setZoomTransitionDuration(500).start();
    }

    public void showPic(List<String> list, int index, boolean showDownButton) {
        List<String> imageList = new ArrayList<>();
        // Unlike the two-argument overload, index is not shifted when empty entries are removed,
        // and nothing opens when every entry is empty.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i))) {
                imageList.add(list.get(i));
            }
        }
        if (imageList.size() > 0) {
            ImagePreview.getInstance().setContext(getActivity()).setIndex(index).setImageList(imageList).setShowDownButton(showDownButton)
                    .setShowOriginButton(false).setScaleLevel(1, 3, 8).setZoomTransitionDuration(500).start();
        }
    }

    public void setListenerFotEditText(View view) {
        // The listener only shows a toast when the keyboard opens or closes.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(view);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                showToast("打开软键盘");
            }

            @Override
            public void onSoftKeyboardClosed() {
                showToast("关闭软键盘");
            }
        });
    }

    public String getCode() {
        // A random UUID without its four dashes, giving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public void copyClipboard(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Unlike copyToClipboard, this uses the fragment's activity and shows a confirmation
        // toast.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
        showToast("复制成功");
    }

    public String pasteData() {
        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty string is returned when the primary clip holds no text item.
        ClipData clip = clipboardManager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    /**
     * 包装Toast内部Handler，捕获分发消息时的异常
     */
    private static class SafelyHandlerWrapper extends Handler {
        /**
         * The wrapped handler does the toast's real work; this wrapper only catches exceptions
         * while a message is dispatched.
         */
        private Handler impl;

        SafelyHandlerWrapper(Handler impl) {
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // super.dispatchMessage runs the message callback or handleMessage, which passes
                // the message to impl, so any exception from either is caught here.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            impl.handleMessage(msg);
        }
    }

}
