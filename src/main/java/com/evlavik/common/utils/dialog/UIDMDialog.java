/*
 * A full-screen dialog for picking one category from a fixed first row of tags and one label from
 * a second row, which is filtered from the label list passed in. The constructor inflates the
 * layout and sets the window to full screen with a translucent status bar. Then initData builds
 * both tag adapters. A click on a first-row tag calls updateSecondTips, which refills secondList
 * in place. secondAdapter shares that list and redraws from it. The negative button checks both
 * selections and reports them to the ClickListener, and the positive button reports nulls. show
 * dims the host activity's window, and dismiss restores it.
 */
package com.evlavik.common.utils.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.common.R;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.model.response.articles.LabelsResponseParam;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能描述:弹幕分类
 */
public class UIDMDialog extends Dialog {

    /**
     * Used as the inflater source and, in backgroundAlpha and showBottomUIMenu, cast to Activity.
     * Those paths therefore need an Activity context.
     */
    Context mContext;
    private TextView titleFirstTv;
    private TextView titleTv;
    private ImageView iconFirstIv;
    private ImageView iconIv;
    private TextView negativeButton;
    private TextView positiveButton;
    /**
     * Fixed first-row categories. Index 0 stands for all labels, and an index i above 0 matches
     * labels whose type equals the string of i - 1.
     */
    private List<String> tipsList;
    /**
     * Shared by reference with secondAdapter. updateSecondTips clears and refills it and then
     * notifies the adapter, so reassigning this field after initData would leave the adapter
     * showing a stale list.
     */
    private List<LabelsResponseParam> secondList;

    View view;
    private TagFlowLayout firstTagFlowLayout;
    private TagFlowLayout tagFlowLayout;
    private ClickListener ClickListener;
    private BaseQuickAdapter<Object, BaseViewHolder> mAdapter;
    private RecyclerView recyclerView;
    private RelativeLayout flSearchDietParent;
    /**
     * Private copy of the constructor's list. It is the unfiltered source that every filter pass
     * reads, so clearing secondList never loses labels.
     */
    private List<LabelsResponseParam> members;
    private TagAdapter secondAdapter;
    private DisplayMetrics mDm = null;
    private Timer mTimer;
    private long mTimeCount = 1; //供倒计时计算用的长整型
    private final int mAnimDuration = 300;  //动画持续时间
    private ObjectAnimator mShowAnim = null;  //逐渐显示弹幕设置
    private ObjectAnimator mHideAnim = null;  //逐渐隐藏弹幕设置
    private HashMap<String,String> hashMap;

    protected void startTime() {
        // Cancels any earlier countdown first, so repeated calls restart the count instead of
        // running two timers at once.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        try {
            mTimeCount = 1;
            this.mTimer = new Timer();
            // Runs at once and then every 1000 ms. The count goes 1 to 10 over the first nine
            // runs, and the tenth run, about 9 s after the start, cancels the timer and dismisses.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mTimeCount >= 10) {
                        mTimer.cancel();
                        mTimer = null;
                        // TimerTask runs on the Timer's own thread, so the dismiss is posted to
                        // the main looper where the dialog's views may be touched.
                        new Handler(Looper.getMainLooper()).post(UIDMDialog.this::dismiss);
                    } else {
                        mTimeCount++;
                    }
                }
            }, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * members must not be null, because addAll on it would throw. Later changes to the caller's
     * list do not reach the dialog.
     */
    public UIDMDialog(Context context, List<LabelsResponseParam> members) {
        super(context, R.style.SXDialogStyle);
        mContext = context;
        this.members = new ArrayList<>();
        this.members.addAll(members);
        hashMap = new HashMap<>();
        // Must come before setContentView, since window features cannot be requested once content
        // has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = LayoutInflater.from(getContext()).inflate(R.layout.ui_default_dm_dialog, null);
        negativeButton = view.findViewById(R.id.fl__negative_button);
        positiveButton = view.findViewById(R.id.fl__positive_button);
        recyclerView = view.findViewById(R.id.fl_recyclerView);
        firstTagFlowLayout = view.findViewById(R.id.dm_first_flowlayout);
        tagFlowLayout = view.findViewById(R.id.dm_flowlayout);
        titleTv = view.findViewById(R.id.dm_first_title);
        titleFirstTv = view.findViewById(R.id.dm_title);
        iconIv = view.findViewById(R.id.dm_img);
        iconFirstIv = view.findViewById(R.id.dm_first_img);
        flSearchDietParent = view.findViewById(R.id.fl_search_diet_parent);
        mDm = getContext().getResources().getDisplayMetrics();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        this.setContentView(view, params);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        mDm = getContext().getResources().getDisplayMetrics();
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
        getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        // Runs after setContentView so the decor view it changes already exists. It may also hide
        // the navigation bar.
        setTranslucentStatus();
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A tap on this container view closes the dialog without calling the ClickListener.
        flSearchDietParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs last because it needs every view looked up above.
        initData();

}

    private void initData() {
        secondList = new ArrayList<>();
        secondList.addAll(members);
        tipsList = new ArrayList<>();
        tipsList.add("全部");
        tipsList.add("答疑解惑");
        tipsList.add("我要晒图");
        tipsList.add("软件交流");
        tipsList.add("信息通知");
        tipsList.add("案例解析");
        tipsList.add("资源下载");
        tipsList.add("独家套路");
        tipsList.add("我要吐槽");
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Each tag is a fresh TextView inflated from item_dm_tips without attaching it, so the
        // flow layout can add it itself.
        TagAdapter<String> adapter = new TagAdapter<String>(tipsList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_dm_tips,
                        firstTagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        firstTagFlowLayout.setAdapter(adapter);
        firstTagFlowLayout.setMaxSelectCount(1);//只能选一个tag
        // Preselects index 0, the all-labels category, so the first-row check in the negative
        // button passes unless the user clears it.
        adapter.setSelectedList(0);//选中第一个标签

        firstTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Refilters the second row on every first-row click, including a click on the tag
                // that is already selected.
                updateSecondTips(position);
                return false;
            }
        });
        final LayoutInflater mInflaterSecond = LayoutInflater.from(mContext);
        // Built on secondList itself, so the filtering in updateSecondTips shows up here after
        // notifyDataChanged.
        secondAdapter = new TagAdapter<LabelsResponseParam>(secondList) {

            @Override
            public View getView(FlowLayout parent, int position, LabelsResponseParam s) {
                TextView tv = (TextView) mInflaterSecond.inflate(R.layout.item_dm_tips,
                        tagFlowLayout, false);
                tv.setText(s.getName());
                return tv;
            }
        };
        tagFlowLayout.setAdapter(secondAdapter);
        tagFlowLayout.setMaxSelectCount(1);//只能选一个tag
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
        this.negativeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StringBuffer stringBuffer = new StringBuffer();
                // With at most one tag selectable per row, each row has either zero or one
                // selected index. Zero stops the flow here with a toast.
                if(firstTagFlowLayout.getSelectedList().size()==0) {
                    Toast.makeText(mContext, "请先选择分类", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(tagFlowLayout.getSelectedList().size()==0) {
                    Toast.makeText(mContext, "请选择标签", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The selections are copied into lists so the single selected index can be read
                // with get(0).
                List<Integer> firstPos = new ArrayList<>(firstTagFlowLayout.getSelectedList());
                List<Integer> secondPos = new ArrayList<>(tagFlowLayout.getSelectedList());
                int firstid = firstPos.get(0);
                // secondid indexes the current, possibly filtered, secondList, not members.
                int secondid = secondPos.get(0);
                if(ClickListener != null) {
                    // Category 0 is reported as a null type with position 0. Otherwise, for
                    // example firstid 3 gives type "2" and position 3, matching the filter rule in
                    // updateSecondTips.
                    if(firstid == 0){
                        ClickListener.OnClick(null,secondList.get(secondid).getName(),0);
                    }else {
                        ClickListener.OnClick(""+(firstid-1),secondList.get(secondid).getName(),firstid);
                    }
                }
                dismiss();
            }
        });

        this.positiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ClickListener != null) {
                    // Reports no choice at all: null type, null name and position 0.
                    ClickListener.OnClick(null,null,0);
                }
                dismiss();
            }
        });
    }

    /**
     * 根据一级分类标签的点击更新二级标签
     * @param position
     */
    private void updateSecondTips(int position ){
        // Clears in place rather than creating a new list, because secondAdapter holds this same
        // list.
        if(secondList.size()>0){
            secondList.clear();
        }
        // Position 0 restores every label. Position 4, for example, keeps only labels whose
        // getType() equals "3".
        if (position != 0){
            for (LabelsResponseParam labels : members) {
                if(labels.getType().equals(""+(position-1))){
                    secondList.add(labels);
                }
            }
        }else {
            secondList.addAll(members);
        }
        // Without this call the flow layout keeps drawing the tags from before the filter.
        secondAdapter.notifyDataChanged();
    }

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // On API 19 and later the layout flags let content draw behind the hidden bars, and
            // IMMERSIVE keeps them hidden until the user swipes.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
    public static boolean hasNavBar (Context context) {

        Resources res = context.getResources();

        // Looks up the framework's own config_showNavigationBar boolean by name. An id of 0 means
        // the platform does not define it.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");

        if (resourceId != 0) {

            boolean hasNav = res.getBoolean(resourceId);

            // Check for keys

            String sNavBarOverride = getNavBarOverride();

            if (sNavBarOverride != null) {

                // The property overrides the config value: "1" forces no bar and "0" forces a bar.
                // Any other value keeps the config result.
                if ("1".equals(sNavBarOverride)) {

                    hasNav = false;

                } else if ("0".equals(sNavBarOverride)) {

                    hasNav = true;

                }

            }

            return hasNav;

        } else { // Fallback

            // Without the config value, the code assumes a navigation bar whenever the device has
            // no permanent menu key.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();

        }

    }
    private static String getNavBarOverride () {

        String sNavBarOverride = null;

        if (Build.VERSION.SDK_INT >= 19) {

            try {

                // SystemProperties is not part of the public SDK, so its get method is reached
                // through reflection.
                Class c = Class.forName("android.os.SystemProperties");

                Method m = c.getDeclaredMethod("get", String.class);

                m.setAccessible(true);

                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");

            } catch (Throwable e) {

                // Any reflection failure counts as no override, so hasNavBar keeps the config
                // value.
                sNavBarOverride = null;

            }

        }

        return sNavBarOverride;

    }


    protected void showBottomUIMenu() {
        //显示虚拟按键
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            // Acts on the host activity's decor view, not the dialog's, and casts mContext to
            // Activity for that.
            View v = ((Activity) mContext).getWindow().getDecorView();
            v.setSystemUiVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = ((Activity) mContext).getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every system UI flag on the activity's
            // decor view.
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void setTranslucentStatus() {
        // The status bar becomes translucent first. The navigation bar is hidden only when
        // hasNavBar reports one.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //隐藏底部虚拟按键
        if(hasNavBar(mContext)) {
            hideBottomUIMenu();
        }
    }

    public void setWindowSize(){
        //当前窗口属性
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Pins the window to the origin and sizes it to the full display in pixels, taken from the
        // metrics read in the constructor.
        lp.x = 0;
        lp.y = 0;

        Rect rect = new Rect();
        View view = window.getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        lp.height = mDm.heightPixels;
        lp.width = mDm.widthPixels;
        window.setAttributes(lp);
    }

    /**
     * 逐渐显示弹幕动画，设置弹幕的起始移动位置，和移动距离
     */
    private void initAnim() {
        //从右侧划入屏幕
        mShowAnim = ObjectAnimator.ofFloat(flSearchDietParent, "translationX", mDm.widthPixels, 0);
        // The show animation slides the container in from one full screen width to the right, down
        // to its normal position, over 300 ms.
        mShowAnim.setDuration(mAnimDuration);   //设置动画间隔
        mShowAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The container is made clickable only once the slide has ended.
                flSearchDietParent.setClickable(true);
                DMLog.d("动画结束");

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override

            public void onAnimationRepeat(Animator animation) {
            }
        });
        //从屏幕宽度的7/8处移动到0
        mHideAnim = ObjectAnimator.ofFloat(flSearchDietParent, "translationX", mDm.widthPixels*7/8, 0);
        // The hide animation starts nearer the edge. On a 1080 px wide screen, for example, it
        // runs from 945 px to 0, since 1080 * 7 / 8 = 945.
        mHideAnim.setDuration(mAnimDuration);    //设置划动间隔
        mHideAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                flSearchDietParent.setClickable(true);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override

            public void onAnimationRepeat(Animator animation) {
            }
        });


    }


    public TextView getNegativeButton() {
        return this.negativeButton;
    }

    /**
     * Replaces only the field. The click listener set in initData stays on the button that was
     * inflated.
     */
    public void setNegativeButton(TextView negativeButton) {
        this.negativeButton = negativeButton;
    }

    public TextView getPositiveButton() {
        return this.positiveButton;
    }

    public void setPositiveButton(TextView positiveButton) {
        this.positiveButton = positiveButton;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    private void backgroundAlpha(float f) {
        // Changes the alpha of the host activity's window, not the dialog's. 0.5 dims it and 1
        // restores it.
        android.view.WindowManager.LayoutParams lp = ((Activity)mContext).getWindow()
                .getAttributes();
        lp.alpha = f;
        ((Activity)mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void show(){
        // Any exception, including a failed cast to Activity, is logged and swallowed. In that
        // case super.show may never run.
        try{
            //背景灰暗
            backgroundAlpha(0.5f);
            super.show();
        }catch (Exception e){
            DMLog.d("弹幕弹框展示异常");
        }
    }



    @Override
    public void dismiss(){
        try{
            // The guard makes a second dismiss, for example from both the timer and a click, do
            // nothing.
            if(isShowing()) {
                //设置背景恢复正常
                backgroundAlpha(1f);
                // Sets sticky immersive flags on the dialog's decor view before it is dismissed.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                );
                super.dismiss();
                // Shows the activity's navigation bar again only on devices that hasNavBar says
                // have one.
                if(hasNavBar(mContext)){
                    showBottomUIMenu();
                }
            }
        }catch (Exception  e){
            DMLog.d("弹幕弹框消失异常");
        }

    }

    public void setClickListener(ClickListener ClickListener){
        this.ClickListener = ClickListener;
    }

    /**
     * type is null or the category index as a string, name is the label name or null, and position
     * is the first-row index or 0.
     */
    public interface ClickListener{
        void OnClick(String type,String name,int position);
    }
}
