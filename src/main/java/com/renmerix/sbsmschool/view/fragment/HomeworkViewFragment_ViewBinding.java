/*
 * Binds the single RecyclerView of HomeworkViewFragment's layout into its field and clears that
 * field again on unbind. The constructor must run before the field is used, and unbind may be
 * called only once.
 */
package com.renmerix.sbsmschool.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerix.sbsmschool.R;

public class HomeworkViewFragment_ViewBinding implements Unbinder {
  private HomeworkViewFragment target;

  @UiThread
  public HomeworkViewFragment_ViewBinding(HomeworkViewFragment target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.recyclerViewHomework or if that view is not a RecyclerView.
    target.recyclerViewHomework = Utils.findRequiredViewAsType(source, R.id.recyclerViewHomework, "field 'recyclerViewHomework'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkViewFragment target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewHomework = null;
  }
}
