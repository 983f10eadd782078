/*
 * Connects ChildListAdapterMain's row holder to its row layout. The constructor looks up the photo
 * view, five text views and the main container by id in the row view and stores them in the
 * holder's fields, and unbind sets every one of them back to null. Binding has to finish before
 * any holder field is read.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerix.sbsmschool.R;

public class ChildListAdapterMain$ChildListViewHolder_ViewBinding implements Unbinder {
  private ChildListAdapterMain.ChildListViewHolder target;

  @UiThread
  public ChildListAdapterMain$ChildListViewHolder_ViewBinding(ChildListAdapterMain.ChildListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the row or the
    // view has another type. This covers the photo view too, so the layout must contain childPic.
    target.childPic = Utils.findRequiredViewAsType(source, R.id.childPic, "field 'childPic'", ImageView.class);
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
    ChildListAdapterMain.ChildListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the null check and throw.
    this.target = null;

    target.childPic = null;
    target.childNameTV = null;
    target.childDOBTV = null;
    target.childClassTV = null;
    target.childSectionTV = null;
    target.childRollNo = null;
    target.mainLinear = null;
  }
}
