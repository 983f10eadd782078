/*
 * Fills ChildListFragmentMain's view fields from the source view by id and keeps the retry button
 * so that unbind can detach its listener. The constructor must run on the UI thread, and unbind
 * may be called once; a second call throws.
 */
package com.renmerix.sbsmschool.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerix.sbsmschool.R;

/**
 * Binds ChildListFragmentMain's views to its fields and wires the retry button to onViewClicked.
 */
public class ChildListFragmentMain_ViewBinding implements Unbinder {
  private ChildListFragmentMain target;

  /**
   * Holds the retry button between binding and unbinding, so that unbind can remove the click
   * listener set on it.
   */
  private View view2131296564;

  @UiThread
  public ChildListFragmentMain_ViewBinding(final ChildListFragmentMain target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.recyclerViewChildList = Utils.findRequiredViewAsType(source, R.id.recyclerViewChildList, "field 'recyclerViewChildList'", RecyclerView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", LinearLayout.class);
    view2131296564 = view;
    // DebouncingOnClickListener drops clicks that come in right after one it has handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildListFragmentMain target = this.target;
    // this.target is cleared just below, so it doubles as the guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewChildList = null;
    target.dataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.retryBtn = null;
    target.noDataText = null;
    target.noInternetImage = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
  }
}
