/*
 * Connects ChildListAdapter's row holder to its row layout. The constructor looks up five text
 * views and the main container by id in the row view and stores them in the holder's fields, and
 * unbind clears those fields again. Binding has to finish before any holder field is read.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerix.sbsmschool.R;

public class ChildListAdapter$ChildListViewHolder_ViewBinding implements Unbinder {
  private ChildListAdapter.ChildListViewHolder target;

  @UiThread
  public ChildListAdapter$ChildListViewHolder_ViewBinding(ChildListAdapter.ChildListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the row or the
    // view has another type, so a mismatch between layout and holder shows up as soon as the row
    // is inflated.
    target.childNameTV = Utils.findRequiredViewAsType(source, R.id.childNameTV, "field 'childNameTV'", TextView.class);
    target.childDOBTV = Utils.findRequiredViewAsType(source, R.id.childDOBTV, "field 'childDOBTV'", TextView.class);
    target.childClassTV = Utils.findRequiredViewAsType(source, R.id.childClassTV, "field 'childClassTV'", TextView.class);
    target.childSectionTV = Utils.findRequiredViewAsType(source, R.id.childSectionTV, "field 'childSectionTV'", TextView.class);
    target.childRollNo = Utils.findRequiredViewAsType(source, R.id.childRollNo, "field 'childRollNo'", TextView.class);
    target.mainLinear = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'mainLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildListAdapter.ChildListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails the null check above and
    // throws instead of running again.
    this.target = null;

    target.childNameTV = null;
    target.childDOBTV = null;
    target.childClassTV = null;
    target.childSectionTV = null;
    target.childRollNo = null;
    target.mainLinear = null;
  }
}
