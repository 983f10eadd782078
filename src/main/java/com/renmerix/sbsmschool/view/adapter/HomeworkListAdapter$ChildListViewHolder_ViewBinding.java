/*
 * Sets the fields of HomeworkListAdapter.ChildListViewHolder from a homework row view, in the form
 * ButterKnife generates. The constructor finds each id under the source view and casts it to the
 * field's type, and unbind clears those fields again. One instance serves one holder and unbinds
 * once.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renmerix.sbsmschool.R;
import com.wang.avi.AVLoadingIndicatorView;

public class HomeworkListAdapter$ChildListViewHolder_ViewBinding implements Unbinder {
  private HomeworkListAdapter.ChildListViewHolder target;

  @UiThread
  public HomeworkListAdapter$ChildListViewHolder_ViewBinding(
      HomeworkListAdapter.ChildListViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or has another view type, so all
    // five ids must stay in the layout.
    target.homeworkDescription = Utils.findRequiredViewAsType(source, R.id.homework_description, "field 'homeworkDescription'", WebView.class);
    target.homeWorkImage = Utils.findRequiredViewAsType(source, R.id.homeWorkImage, "field 'homeWorkImage'", RoundedImageView.class);
    target.imageLoader = Utils.findRequiredViewAsType(source, R.id.imageLoader, "field 'imageLoader'", AVLoadingIndicatorView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", LinearLayout.class);
    target.homeworkImageLayout = Utils.findRequiredViewAsType(source, R.id.homeworkImageLayout, "field 'homeworkImageLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkListAdapter.ChildListViewHolder target = this.target;
    // target is nulled on the first call, so unbinding again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeworkDescription = null;
    target.homeWorkImage = null;
    target.imageLoader = null;
    target.dataLayout = null;
    target.homeworkImageLayout = null;
  }
}
