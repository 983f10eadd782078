/*
 * Connects a ResultAdapter.EventViewHolder to the six text views of one number_adapter row: a date
 * and five values. The constructor looks each id up in the source view and throws if one is
 * missing or is not a TextView. unbind sets the same fields to null and throws if called a second
 * time.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerix.sbsmschool.R;

public class ResultAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private ResultAdapter.EventViewHolder target;

  @UiThread
  public ResultAdapter$EventViewHolder_ViewBinding(ResultAdapter.EventViewHolder target, View source) {
    this.target = target;

    // These ids match the @BindView annotations on EventViewHolder. Renaming one means changing
    // both places.
    target.textDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'textDate'", TextView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.txtOne, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.txttwo, "field 'textTwo'", TextView.class);
    target.textThree = Utils.findRequiredViewAsType(source, R.id.txtthree, "field 'textThree'", TextView.class);
    target.textFour = Utils.findRequiredViewAsType(source, R.id.txtFour, "field 'textFour'", TextView.class);
    target.textFive = Utils.findRequiredViewAsType(source, R.id.txtFive, "field 'textFive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultAdapter.EventViewHolder target = this.target;
    // A binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDate = null;
    target.textOne = null;
    target.textTwo = null;
    target.textThree = null;
    target.textFour = null;
    target.textFive = null;
  }
}
