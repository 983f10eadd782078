/*
 * Attaches HealthListFragment's view fields to the views of an inflated layout and routes clicks
 * on the retry view to its onViewClicked. The constructor looks up each id under the given root
 * view and stores each view in the fragment. unbind later nulls those fields and removes the click
 * listener, and it may run only once per binding.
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

public class HealthListFragment_ViewBinding implements Unbinder {
  private HealthListFragment target;

  /**
   * Keeps the retry view so that unbind can remove the listener set on it.
   */
  private View view2131296564;

  @UiThread
  public HealthListFragment_ViewBinding(final HealthListFragment target, View source) {
    this.target = target;

    View view;
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // The retry view is found once as a plain View, then cast into the field and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", LinearLayout.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerViewNoticeList, "field 'rv'", RecyclerView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.noDataTV = Utils.findRequiredViewAsType(source, R.id.noDataTV, "field 'noDataTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthListFragment target = this.target;
    // A second unbind on the same binding throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;
    target.rv = null;
    target.titleTV = null;
    target.noDataTV = null;

    // Removing the listener drops the anonymous listener's hold on the fragment, which clearing
    // the target field alone does not do.
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
  }
}
