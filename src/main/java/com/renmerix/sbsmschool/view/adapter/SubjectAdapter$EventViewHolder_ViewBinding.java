/*
 * Connects a SubjectAdapter.EventViewHolder to its row. The constructor looks up the txtSubname
 * TextView in the source view and stores it in textsubName, and unbind sets it back to null.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerix.sbsmschool.R;

public class SubjectAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private SubjectAdapter.EventViewHolder target;

  @UiThread
  public SubjectAdapter$EventViewHolder_ViewBinding(SubjectAdapter.EventViewHolder target,
      View source) {
    this.target = target;

    target.textsubName = Utils.findRequiredViewAsType(source, R.id.txtSubname, "field 'textsubName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectAdapter.EventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so any later unbind fails the null check above.
    this.target = null;

    target.textsubName = null;
  }
}
