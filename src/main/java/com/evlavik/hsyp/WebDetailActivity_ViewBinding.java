/*
 * Connects WebDetailActivity's view fields to views found under a root view and routes clicks on
 * the back button and tv_1 to onViewClicked. The two clickable views are also kept in fields so
 * that unbind can remove their listeners. unbind clears every field it set, and a second call
 * throws.
 */
package com.evlavik.hsyp;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebDetailActivity_ViewBinding implements Unbinder {
  private WebDetailActivity target;

  private View view2131296354;

  private View view2131298094;

  public WebDetailActivity_ViewBinding(WebDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WebDetailActivity_ViewBinding(final WebDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and is used in the error raised when the view cannot be
    // found.
    target.titleTvMessage = Utils.findRequiredViewAsType(source, R.id.title_tv_message, "field 'titleTvMessage'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.actionbar_back, "field 'backIv'", ImageButton.class);
    view2131296354 = view;
    // DebouncingOnClickListener filters rapid taps before onViewClicked applies its own one-second
    // guard for the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    view2131298094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WebDetailActivity target = this.target;
    // target is nulled before fields are cleared, so a repeated unbind fails at once instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvMessage = null;
    target.webView = null;
    target.backIv = null;
    target.tv1 = null;

    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131298094.setOnClickListener(null);
    view2131298094 = null;
  }
}
