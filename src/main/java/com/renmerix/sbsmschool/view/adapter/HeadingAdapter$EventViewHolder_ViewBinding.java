/*
 * Fills the six TextView fields of HeadingAdapter.EventViewHolder from the heading_adapter row and
 * nulls them on unbind. ButterKnife.bind in the holder's constructor finds this class by its name
 * and runs this constructor. Each lookup fails if its id is missing under source or the view is
 * not a TextView, and the quoted field name in that failure shows which one.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerix.sbsmschool.R;

public class HeadingAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private HeadingAdapter.EventViewHolder target;

  @UiThread
  public HeadingAdapter$EventViewHolder_ViewBinding(HeadingAdapter.EventViewHolder target,
      View source) {
    this.target = target;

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
    HeadingAdapter.EventViewHolder target = this.target;
    // Because target is cleared before the fields, unbind can run once; calling it again throws
    // here.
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
