/*
 * Connects the fields of HealthListPaginationAdapter.NoticeListVH to views in a row layout, in the
 * form ButterKnife generates for @BindView fields. The constructor finds each id under the source
 * view, casts it to the field's type and stores it in the holder. unbind reverses this by nulling
 * the same fields. One binding object serves one holder and can be unbound only once.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerix.sbsmschool.R;

public class HealthListPaginationAdapter$NoticeListVH_ViewBinding implements Unbinder {
  private HealthListPaginationAdapter.NoticeListVH target;

  @UiThread
  public HealthListPaginationAdapter$NoticeListVH_ViewBinding(
      HealthListPaginationAdapter.NoticeListVH target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must keep all seven ids.
    target.checkDateTV = Utils.findRequiredViewAsType(source, R.id.checkDateTV, "field 'checkDateTV'", TextView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.dateLayout, "field 'dateLayout'", LinearLayout.class);
    target.heightTV = Utils.findRequiredViewAsType(source, R.id.heightTV, "field 'heightTV'", TextView.class);
    target.weightTV = Utils.findRequiredViewAsType(source, R.id.weightTV, "field 'weightTV'", TextView.class);
    target.weightLayout = Utils.findRequiredViewAsType(source, R.id.weightLayout, "field 'weightLayout'", LinearLayout.class);
    target.commentTV = Utils.findRequiredViewAsType(source, R.id.commentTV, "field 'commentTV'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthListPaginationAdapter.NoticeListVH target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkDateTV = null;
    target.dateLayout = null;
    target.heightTV = null;
    target.weightTV = null;
    target.weightLayout = null;
    target.commentTV = null;
    target.cardView = null;
  }
}
