/*
 * Shows a full-screen dialog for picking a course category and then one of its children, and
 * reports the pick through ClickListener. The constructor puts a synthetic "全部" category in front
 * of the given list, inflates the layout, makes the window full-screen with a translucent status
 * bar, then calls initData to wire two TagFlowLayout rows. Clicking a first-row tag rebuilds the
 * shared secondList in place, so the second row starts with a "全部" entry. The negative button maps
 * both selected indexes back to record ids, and the positive button reports no filter. show dims
 * the host Activity, dismiss restores it, and startTime adds a countdown that dismisses from the
 * main thread.
 */
package com.evlavik.common.utils.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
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
import com.evlavik.model.response.course.CateChildResponseParam;
import com.evlavik.model.response.course.CourseCateListResponseParam;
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
 * The context passed in must be an Activity, because backgroundAlpha and showBottomUIMenu cast it.
 * With any other context, show throws before super.show, the exception is only logged, and the
 * dialog never appears.
 */
public class UICourseFilterDialog extends Dialog {
  /**
   * Screen metrics read once in the constructor; setWindowSize and initAnim use them as the full
   * window size and the slide distance.
   */
  private DisplayMetrics mDm = null;
  private final int mAnimDuration = 300;    //动画时间
  private ObjectAnimator mShowAnim = null;
  private ObjectAnimator mHideAnim = null;
  private RelativeLayout flSearchDietParent = null;
  Context mContext;
  View view;
  private TextView negativeButton;
  private TextView positiveButton;
  private RecyclerView recyclerView;
  private TagFlowLayout firstTagFlowLayout,tagFlowLayout;
  private TagAdapter secondAdapter;
  private TextView titleTv,titleFirstTv;
  private ImageView iconIv,iconFirstIv;
  /**
   * Index 0 is the synthetic "全部" category, so a position in the first tag row is also an index
   * into this list.
   */
  private List<CourseCateListResponseParam> members;
  /**
   * This one instance backs secondAdapter. It must be changed in place with clear/addAll, never
   * reassigned, or the second row would keep showing the old list.
   */
  private List<CateChildResponseParam> secondList;
  private HashMap<String, CourseCateListResponseParam> hashMap;
  private BaseQuickAdapter<CourseCateListResponseParam, BaseViewHolder> mAdapter;
  private Timer mTimer;
  /**
   * Reset to 1 by startTime and raised once per timer tick until it reaches 10.
   */
  private long mTimeCount = 1;
  public UICourseFilterDialog(Context context, List<CourseCateListResponseParam> list) {
    super(context, R.style.SXDialogStyle);
    mContext = context;
    secondList = new ArrayList<>();
    members = new ArrayList<>();
    // The synthetic "全部" category has an empty record id and exactly one child named "全部", so its
    // second row offers only index 0.
    CourseCateListResponseParam category = new CourseCateListResponseParam();
    List<CateChildResponseParam> courseChildVoList = new ArrayList<>();
    CateChildResponseParam courseChildVo = new CateChildResponseParam();
    courseChildVo.setName("全部");
    courseChildVoList.add(courseChildVo);
    category.setName("全部");
    category.setRecordId("");
    category.setChildren(courseChildVoList);
    members.add(category);
    members.addAll(list);
    hashMap = new HashMap<>();
    requestWindowFeature(Window.FEATURE_NO_TITLE);    //设置dialog无标题
    view = LayoutInflater.from(getContext()).inflate(R.layout.ui_default_course_filter_dialog, null);
    negativeButton = (TextView) view.findViewById(R.id.fl__negative_button);
    positiveButton = (TextView) view.findViewById(R.id.fl__positive_button);
    recyclerView = (RecyclerView) view.findViewById(R.id.fl_recyclerView);
    firstTagFlowLayout = (TagFlowLayout) view.findViewById(R.id.dm_first_flowlayout);
    tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.dm_flowlayout);
    titleTv = (TextView)view.findViewById(R.id.dm_first_title);
    titleFirstTv = (TextView)view.findViewById(R.id.dm_title);
    iconIv = (ImageView)view.findViewById(R.id.dm_img);
    iconFirstIv = (ImageView)view.findViewById(R.id.dm_first_img);
    flSearchDietParent = (RelativeLayout) view.findViewById(R.id.fl_search_diet_parent);
    DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
    // MATCH_PARENT in both directions, together with the setLayout call below, makes the dialog
    // cover the whole screen.
    ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    setContentView(view,params);
    getWindow().getAttributes().gravity = Gravity.CENTER;
    mDm = getContext().getResources().getDisplayMetrics();
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
    // Runs after setContentView, so the decor view it changes already holds the inflated layout.
    // It may also hide the navigation bar.
    setTranslucentStatus();
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // A click on the root layout closes the dialog, which works as tap-outside-to-close for the
    // full-screen window.
    flSearchDietParent.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
    // Must come after the findViewById calls, since initData attaches adapters and listeners to
    // those views.
    initData();
  }

  /***
   * 数据初始化
   */
  private void initData() {
    LayoutInflater mInflater = LayoutInflater.from(mContext);
    // Builds one TextView per category from item_dm_tips and shows its name.
    TagAdapter<CourseCateListResponseParam> adapter1 = new TagAdapter<CourseCateListResponseParam>(members)
    {
      @Override
      public View getView(FlowLayout parent, int position, CourseCateListResponseParam category)
      {
        TextView tv = (TextView) mInflater.inflate(R.layout.item_dm_tips,
                firstTagFlowLayout, false);
        tv.setText(category.getName());
        return tv;
      }
    };
    // Seeds the second row with the synthetic category's single "全部" child, which matches the
    // first tag being preselected below.
    secondList.addAll(members.get(0).getChildren());

    firstTagFlowLayout.setAdapter(adapter1);
    // Only one category can be selected at a time, and index 0 ("全部") starts selected.
    firstTagFlowLayout.setMaxSelectCount(1);
    adapter1.setSelectedList(0);
    firstTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public boolean onTagClick(View view, int position, FlowLayout parent) {

        // Rebuilds the second row for the clicked position on every first-row tag click.
        updateSecondTips(position);
        return false;
      }
    });
    LayoutInflater mInflater1 = LayoutInflater.from(mContext);
       secondAdapter = new TagAdapter<CateChildResponseParam>(secondList)
     {
      @Override
      public View getView(FlowLayout parent, int position, CateChildResponseParam category)
      {
        TextView tv = (TextView) mInflater1.inflate(R.layout.item_dm_tips,
                tagFlowLayout, false);
        tv.setText(category.getName());
        return tv;
      }
    };
    tagFlowLayout.setAdapter(secondAdapter);
    tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public boolean onTagClick(View view, int position, FlowLayout parent) {
        return false;
      }
    });
    negativeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // Both rows need a selection before anything is reported; each missing one shows a toast
        // and keeps the dialog open.
        StringBuffer buff = new StringBuffer();
        if (firstTagFlowLayout.getSelectedList().size() == 0) {
          Toast.makeText(mContext,"请先选择分类",Toast.LENGTH_SHORT).show();
          return;
        }
        if (tagFlowLayout.getSelectedList().size() == 0) {
          Toast.makeText(mContext,"请选择方向",Toast.LENGTH_SHORT).show();
          return;
        }
        // getSelectedList gives a collection of indexes; it is copied into a list so that element
        // 0 can be read as the chosen index.
        List<Integer> firstList = new ArrayList<>(firstTagFlowLayout.getSelectedList());
        List<Integer> secondSelectList = new ArrayList<>(tagFlowLayout.getSelectedList());
        int first = firstList.get(0);
        int second =secondSelectList.get(0);

        if (ClickListener != null) {
          // Second-row index 0 is always a "全部" entry, so only the category id is reported and the
          // child id is null.
          if (second==0) {
            ClickListener.OnClick(members.get(first).getRecordId(), null,first);
          }else {

            // For categories after index 0, updateSecondTips puts a "全部" entry in front of the
            // children, so row index n maps to child n-1. For example, children [A, B] give the
            // row [全部, A, B], and picking index 2 reports B's record id.
            ClickListener.OnClick(members.get(first).getRecordId(),
                    members.get(first).getChildren().get(second-1).getRecordId(),first);
          }
        }
        dismiss();
      }
    });
    positiveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Reports no category, no child and index 0, meaning every filter is cleared, and then
        // closes the dialog.
        if (ClickListener != null) {
          ClickListener.OnClick(null, null,0);
        }
        dismiss();
      }
    });
  }

  /**
   * Position 0 copies the synthetic category's children, which already hold the "全部" entry. Any
   * other position gets a new "全部" child with no record id, followed by that category's children.
   * notifyDataChanged then redraws the second row from the refilled list.
   */
  private void updateSecondTips(int position) {
    if (secondList.size()>0) {
      secondList.clear();
    }
    if (position != 0) {
      List<CateChildResponseParam> courseChildVoList = new ArrayList<>();
      CateChildResponseParam courseChildVo = new CateChildResponseParam();
      courseChildVo.setName("全部");
      courseChildVoList.add(courseChildVo);
      courseChildVoList.addAll(members.get(position).getChildren());
      secondList.addAll(courseChildVoList);
    }else{
      secondList.addAll(members.get(position).getChildren());
    }
    secondAdapter.notifyDataChanged();
  }


  /**
   * Acts on this dialog's own window. SDK 12 to 18 get hide-navigation and fullscreen flags; SDK
   * 19 and up add the stable layout and immersive flags plus a translucent navigation bar.
   */
  protected void hideBottomUIMenu() {
    //隐藏虚拟按键，并且全屏
    if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
      View v = this.getWindow().getDecorView();
      v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    } else if (Build.VERSION.SDK_INT >= 19) {
      View decorView = getWindow().getDecorView();
      int uiOptions =
              View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                      | View.SYSTEM_UI_FLAG_FULLSCREEN
                      | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                      | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                      | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                      | View.SYSTEM_UI_FLAG_IMMERSIVE;
      decorView.setSystemUiVisibility(uiOptions);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

  }
  /**
   * Reads the platform's config_showNavigationBar boolean. If the system property read by
   * getNavBarOverride is "1" the result is false, if it is "0" the result is true, and any other
   * value keeps the config value. When the resource id is 0, it assumes a navigation bar exists
   * whenever there is no permanent menu key.
   */
  public static boolean hasNavBar(Context context) {
    Resources res = context.getResources();
    int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
    if (resourceId != 0) {
      boolean hasNav = res.getBoolean(resourceId);
      // check override flag
      String sNavBarOverride = getNavBarOverride();
      if ("1".equals(sNavBarOverride)) {
        hasNav = false;
      } else if ("0".equals(sNavBarOverride)) {
        hasNav = true;
      }
      return hasNav;
    } else { // fallback
      return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }
  }

  /**
   * Reads the hidden android.os.SystemProperties.get through reflection on KitKat and later. Any
   * failure, and any older SDK, returns null, and hasNavBar then keeps the config value.
   */
  private static String getNavBarOverride() {
    String sNavBarOverride = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      try {
        Class c = Class.forName("android.os.SystemProperties");
        Method m = c.getDeclaredMethod("get", String.class);
        m.setAccessible(true);
        sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
      }catch (Throwable e) {
        // ignore
      }
    }
    return sNavBarOverride;
  }
  /**
   * Clears the flags on the host Activity's window rather than the dialog's; View.VISIBLE and
   * SYSTEM_UI_FLAG_VISIBLE are both 0, so both branches clear every system UI flag.
   */
  protected void showBottomUIMenu() {
    //显示虚拟按键
    if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api

      Window _window = ((Activity) mContext).getWindow();
      View v = _window.getDecorView();
      v.setSystemUiVisibility(View.VISIBLE);


    }else if (Build.VERSION.SDK_INT >= 19) {
      //for new api versions.
      Window _window = ((Activity) mContext).getWindow();
      View decorView = _window.getDecorView();
      int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
      decorView.setSystemUiVisibility(uiOptions);
    }
  }
  @TargetApi(Build.VERSION_CODES.KITKAT)
  private void setTranslucentStatus() {
    // On Lollipop and later, content is laid out behind a status bar whose background is painted
    // transparent. Older versions use the translucent-status flag instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      View decorView = window.getDecorView();
      int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
      decorView.setSystemUiVisibility(option);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    } else {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    // Sets the translucent-status flag on every version, after the branch above.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    if(hasNavBar(mContext)){
      hideBottomUIMenu();
    }
  }

  /**
   * Puts the window at 0,0 and sizes it to the stored display metrics, for example 1080 by 2340
   * pixels on such a screen.
   */
  public void setWindowSize() {
    Window dialogWindows = getWindow();
    WindowManager.LayoutParams p = dialogWindows.getAttributes();
    p.x = 0;
    p.y = 0;

    Rect outRect = new Rect();
    dialogWindows.getDecorView().getWindowVisibleDisplayFrame(outRect);
    p.height = mDm.heightPixels;    // 设置默认高度
    p.width = mDm.widthPixels;      // 设置默认宽度
    dialogWindows.setAttributes(p);
  }

  protected void startTime() {
    // Cancels any running timer first, so two countdowns never tick the same counter.
    if (mTimer != null) {
      mTimer.cancel();
      mTimer = null;
    }
    try {
      mTimeCount = 1;
      mTimer = new Timer();
      // First tick runs at once and then every 1000 ms on the timer thread. The count goes 1 to 10
      // over ticks 0 s to 8 s, and the tick at about 9 s has the main thread dismiss.
      mTimer.schedule(new TimerTask() {
        @Override
        public void run() {
          //倒计时结束 关闭弹框
          if (mTimeCount >= 10) {
            mTimer.cancel();
            // Cleared so that a later startTime sees no live timer.
            mTimer = null;
            // dismiss touches views and the host window, so it is posted to the main looper
            // instead of running on the timer thread.
            new Handler(Looper.getMainLooper()).post(UICourseFilterDialog.this::dismiss);
          } else {
            mTimeCount++;
          }
        }
      }, 0, 1000);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initAnim() {
    // Slides the layout in from one full screen width to its resting place, for example from 1080
    // to 0 pixels on a screen 1080 wide.
    mShowAnim = ObjectAnimator.ofFloat(flSearchDietParent, "translationX", mDm.widthPixels, 0);
    mShowAnim.setDuration(mAnimDuration);
    mShowAnim.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        //允许操作
        flSearchDietParent.setClickable(true);
        DMLog.d("动画结束");
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    // Also ends at 0, but starts at seven eighths of the width, for example 945 pixels on a screen
    // 1080 wide.
    mHideAnim = ObjectAnimator.ofFloat(flSearchDietParent, "translationX", mDm.widthPixels * 7 / 8, 0);
    mHideAnim.setDuration(mAnimDuration);
    mHideAnim.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        //允许操作
        flSearchDietParent.setClickable(true);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
  }


  public TextView getNegativeButton() {
    return negativeButton;
  }

  /**
   * Only replaces the field; the click listener set in initData stays on the original view.
   */
  public void setNegativeButton(TextView negativeButton) {
    this.negativeButton = negativeButton;
  }

  public TextView getPositiveButton() {
    return positiveButton;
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

  /**
   * Changes the alpha of the host Activity's window, not the dialog's.
   */
  private void backgroundAlpha(float bgAlpha)
  {
    WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
    lp.alpha = bgAlpha; //0.0-1.0
    ((Activity)mContext).getWindow().setAttributes(lp);
  }
  @Override
  public void show() {
    try{
      // Dims the host before showing, and any failure in either step is only logged.
      backgroundAlpha(0.5f);
      super.show();
    }catch (Exception e){
      DMLog.d("弹幕弹框展示异常");
    }
  }

  @Override
  public void dismiss() {
    try{
      // The isShowing guard makes repeated calls do nothing, for example a timer dismiss after a
      // button has already closed the dialog.
      if(isShowing()){
        backgroundAlpha(1f);
        super.dismiss();
        // Restores the host's system UI only when a navigation bar is detected, mirroring
        // setTranslucentStatus.
        if (hasNavBar(mContext)) {
          showBottomUIMenu();
        }
      }
    }catch (Exception e){
      DMLog.d("弹幕弹框消失异常");
    }

  }

  public interface ClickListener {
    /**
     * By the negative button's code, parentName gets a category record id, childName gets a child
     * record id or null, and first gets the first-row index.
     */
    void OnClick(String parentName, String childName,int first);
  }

  public void setClickListener(ClickListener clickListener) {
    ClickListener = clickListener;
  }
  /**
   * Stays null until setClickListener is called; while null, both buttons only dismiss.
   */
  private UICourseFilterDialog.ClickListener ClickListener;

}
