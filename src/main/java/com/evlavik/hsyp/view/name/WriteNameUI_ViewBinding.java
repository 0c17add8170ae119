/*
 * Wires WriteNameUI to its layout. The constructor finds signView and the clear and confirm views
 * inside the given root, stores signView on the target, and routes both clicks to onViewClicked;
 * unbind reverses all of this. The one-argument constructor uses the activity's decor view as the
 * root.
 */
package com.evlavik.hsyp.view.name;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.hsyp.R;

public class WriteNameUI_ViewBinding implements Unbinder {
  private WriteNameUI target;

  private View tvClearView;
  private View tvSureView;

  public WriteNameUI_ViewBinding(WriteNameUI target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteNameUI_ViewBinding(final WriteNameUI target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, naming the field or method in the message.
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", SignView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    tvClearView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WriteNameUI target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signView = null;

    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
