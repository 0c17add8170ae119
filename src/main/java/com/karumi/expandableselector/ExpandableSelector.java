/*
 * FrameLayout that shows one child view per adapter item, with items after the first made
 * invisible while collapsed. setAdapter runs updateViews, which first syncs the child views with
 * the adapter, reusing existing children as convert views, and then attaches click handlers; a
 * DataSetObserver repeats this whenever the adapter reports a change. Expanding and collapsing are
 * delegated to a RightExpandAnimator configured from XML attributes, and that animator also holds
 * the expanded/collapsed state. Start callbacks fire at once and finish callbacks when the
 * animation ends, and the background can switch to transparent while collapsed.
 */
package com.karumi.expandableselector;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.karumi.expandableselector.animation.BaseExpandableSelectorAnimator;
import com.karumi.expandableselector.animation.RightExpandAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Basic view to display exclusive items one by one expanding or collapsing the
 * list.
 * These items are taken from an adapter similar to a ListView.
 */
public class ExpandableSelector extends FrameLayout {

  private final static int DEFAULT_ANIMATION_DURATION = 300; //ms

  /**
   * Receives start and finish callbacks for expand and collapse; when it is null, every notify
   * method returns without doing anything.
   */
  private ExpandableSelectorListener listener;
private OnExpandableItemClickListener clickListener;
  /**
   * Created during construction; it holds the expanded/collapsed state that isExpanded and
   * isCollapsed report.
   */
  private BaseExpandableSelectorAnimator expandableSelectorAnimator;
  private BaseAdapter mAdapter;
  /**
   * Kept in the same order as the child views, so index i here is child i and also adapter
   * position i.
   */
  private List<View> buttons = new ArrayList<View>();
  private boolean hideBackgroundIfCollapsed;
  /**
   * The background found at construction, restored on expand when hideBackgroundIfCollapsed is
   * true.
   */
  private Drawable expandedBackground;



  public ExpandableSelector(Context context) {
    this(context, null);
  }

  public ExpandableSelector(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ExpandableSelector(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initializeView(attrs);
  }

  public ExpandableSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initializeView(attrs);
  }

  /**
   * Rendering must come first, because hookListeners reads the buttons list that
   * renderExpandableItems rebuilds.
   */
  public void updateViews() {
    renderExpandableItems();
    hookListeners();
  }

  /**
   * 设置Adapter
   * @param adapter
   */
  public void setAdapter(BaseAdapter adapter) {
    // Detach the shared observer from the old adapter so its changes stop triggering updateViews
    // here.
    if (mAdapter != null) {
      mAdapter.unregisterDataSetObserver(observer);
    }
    mAdapter = adapter;
    // A null adapter removes all item views and resets the animator instead of rendering.
    if (mAdapter == null) {
      reset();
    } else {
      updateViews();
      mAdapter.registerDataSetObserver(observer);
    }
  }

  /**
   *打开
   */
  public void expand() {
    // onExpand is sent right after the animator's expand is called, and onExpanded only from its
    // finish callback; the background is updated at once, according to what the animator reports
    // at that moment.
    expandableSelectorAnimator.expand(new BaseExpandableSelectorAnimator.Listener() {
      @Override public void onAnimationFinished() {
        notifyExpanded();
      }
    });
    notifyExpand();
    updateBackground();
  }

  /**
   * 关闭
   */
  public void collapse() {
    // Unlike expand, the background is updated only in the finish callback, so with
    // hideBackgroundIfCollapsed the background stays until the collapse animation ends.
    expandableSelectorAnimator.collapse(new BaseExpandableSelectorAnimator.Listener() {
      @Override public void onAnimationFinished() {
        updateBackground();
        notifyCollapsed();
      }
    });
    notifyCollapse();
  }

  /**
   * 判断状态
   */
  public boolean isCollapsed() {
    return expandableSelectorAnimator.isCollapsed();
  }

  public boolean isExpanded() {
    return expandableSelectorAnimator.isExpanded();
  }

  /**
   * 监听器
   * @param listener
   */
  public void setExpandableSelectorListener(ExpandableSelectorListener listener) {
    this.listener = listener;
  }

  /**
   * item监听器
   * @param listener
   */
  public void setOnExpandableItemClickListener(OnExpandableItemClickListener listener) {
	    this.clickListener = listener;
	  }
  /**
   * 初始化
   * @param attrs
   */
  private void initializeView(AttributeSet attrs) {
    TypedArray attributes =
        getContext().obtainStyledAttributes(attrs, R.styleable.expandable_selector);
    // Order matters: the animator is created here, and both following initializers use it, one
    // through updateBackground and isExpanded, the other through setHideFirstItemOnExpand.
    initializeAnimationDuration(attributes);
    initializeHideBackgroundIfCollapsed(attributes);
    initializeHideFirstItemOnExpand(attributes);
    attributes.recycle();
  }

  private void initializeHideBackgroundIfCollapsed(TypedArray attributes) {
    hideBackgroundIfCollapsed =
        attributes.getBoolean(R.styleable.expandable_selector_hide_background_if_collapsed, false);
    expandedBackground = getBackground();
    updateBackground();
  }

  private void initializeAnimationDuration(TypedArray attributes) {
    int animationDurationValue = attributes.getInteger(
        R.styleable.expandable_selector_animation_duration, DEFAULT_ANIMATION_DURATION);
    int expandInterpolatorResId = attributes.getResourceId(
        R.styleable.expandable_selector_expand_interpolator,
        android.R.anim.accelerate_interpolator);
    int collapseInterpolatorResId = attributes.getResourceId(
        R.styleable.expandable_selector_collapse_interpolator,
        android.R.anim.decelerate_interpolator);
    int containerInterpolatorResId = attributes.getResourceId(
        R.styleable.expandable_selector_container_interpolator,
        android.R.anim.decelerate_interpolator);
    expandableSelectorAnimator =
        new RightExpandAnimator(this, animationDurationValue, expandInterpolatorResId,
            collapseInterpolatorResId, containerInterpolatorResId);
  }

  private void initializeHideFirstItemOnExpand(TypedArray attributes) {
    boolean hideFirstItemOnExpand = attributes.getBoolean(
        R.styleable.expandable_selector_hide_first_item_on_expand, false);
    expandableSelectorAnimator.setHideFirstItemOnExpand(hideFirstItemOnExpand);
  }

  private void updateBackground() {
    if (!hideBackgroundIfCollapsed) return;
    if (isExpanded()) {
      setBackgroundDrawable(expandedBackground);
    } else {
      setBackgroundResource(android.R.color.transparent);
    }
  }

  /**
   * 重置
   */
  private void reset() {
    if (buttons.size() == 0) {
      return;
    }
    for (View currentButton : buttons) {
      removeView(currentButton);
    }
    buttons = new ArrayList<View>();
    expandableSelectorAnimator.reset();
  }

  private void renderExpandableItems() {
    int numberOfButtons = mAdapter.getCount();

    // A count of zero or less clears every child and returns before any button is initialized or
    // the list is handed to the animator.
    boolean thereIsNoButtons = numberOfButtons <= 0;
    if (thereIsNoButtons) {
      removeAllViews();
      buttons.clear();
      return;
    }
    int currentNumberOfButtons = getChildCount();
    boolean numberOfButtonsHasDecreased = currentNumberOfButtons > numberOfButtons;
    // Surplus trailing views are dropped first. Example: 5 children and a count of 3 remove
    // children 3 and 4, and buttons entries are removed from index 4 down to 3 so the indices stay
    // valid.
    if (numberOfButtonsHasDecreased) {
      int numberOfViewsToRemove = currentNumberOfButtons - numberOfButtons;
      removeViews(numberOfButtons, numberOfViewsToRemove);
      for (int i = currentNumberOfButtons - 1; i >= numberOfButtons; i--) {
        buttons.remove(i);
      }
    }
    for (int i = 0; i < numberOfButtons; i++) {
      // The existing child at i is offered as the convert view; when i is past the current
      // children, it is null and the adapter gets nothing to reuse.
      View currentButton = mAdapter.getView(i, getChildAt(i), this);
      boolean viewHasAlreadyBeenAdded = getChildAt(i) == currentButton;
      if (!viewHasAlreadyBeenAdded) {
        // When the adapter returned a different view, the old child and its buttons entry are
        // replaced at the same index, keeping both aligned.
        if (getChildAt(i) != null) {
          removeViewAt(i);
          buttons.remove(i);
        }
        addView(currentButton, i);
        buttons.add(i, currentButton);
      }
      // Item 0 is always visible; the others show only when expanded. Example: collapsed with 3
      // items gives VISIBLE, INVISIBLE, INVISIBLE, and INVISIBLE keeps their layout space.
      boolean buttonShouldBeHidden = i != 0 && !isExpanded();
      currentButton.setVisibility(buttonShouldBeHidden ? View.INVISIBLE : View.VISIBLE);
      expandableSelectorAnimator.initializeButton(currentButton);
    }
    expandableSelectorAnimator.setButtons(buttons);
  }

  private void hookListeners() {
    int numberOfButtons = buttons.size();
    // The first button gets the toggle handler only when there are two or more buttons; with a
    // single item, no click listener is attached at all.
    boolean collapseButtonIsConfigured = numberOfButtons > 1;
    if (collapseButtonIsConfigured) {
      View collapseButton = buttons.get(0);
      collapseButton.setOnClickListener(new OnClickListener() {
        @Override public void onClick(View view) {
          // While collapsed, a click on the first item expands the selector; once expanded, the
          // same click is reported as position 0.
          if (isCollapsed()) {
            expand();
          } else {
            notifyButtonClicked(0, view);
          }
        }
      });
    }
    for (int i = 1; i < numberOfButtons; i++) {
      View currentButton = buttons.get(i);
      final int buttonPosition = i;
      currentButton.setOnClickListener(new OnClickListener() {
        @Override public void onClick(View view) {
          notifyButtonClicked(buttonPosition, view);
        }
      });
    }
  }

  private void notifyButtonClicked(int position, View view) {
    if (clickListener != null) {
    	clickListener.onExpandableItemClickListener(position, view);
    }
  }

  private void notifyExpand() {
    if (hasListenerConfigured()) {
      listener.onExpand();
    }
  }

  private void notifyCollapse() {
    if (hasListenerConfigured()) {
      listener.onCollapse();
    }
  }

  private void notifyExpanded() {
    if (hasListenerConfigured()) {
      listener.onExpanded();
    }
  }

  private void notifyCollapsed() {
    if (hasListenerConfigured()) {
      listener.onCollapsed();
    }
  }

  private boolean hasListenerConfigured() {
    return listener != null;
  }
  /**
   * 数据监听
   */
  DataSetObserver observer = new DataSetObserver() {
    @Override
    public void onChanged() {
      super.onChanged();
      // Both a data change and an invalidation rebuild the views and handlers from the current
      // adapter.
      updateViews();
    }

    @Override
    public void onInvalidated() {
      super.onInvalidated();
      updateViews();
      
    }
  };
}
