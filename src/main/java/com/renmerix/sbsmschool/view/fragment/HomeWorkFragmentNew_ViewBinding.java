/*
 * Binds the views of HomeWorkFragmentNew's layout into that fragment's fields and routes clicks on
 * the calendar layout and the retry button to its onViewClicked. The constructor fills every field
 * and attaches both listeners. unbind reverses this by nulling the fields and detaching the
 * listeners, and it can run only once per binding. The two View fields exist only so that unbind
 * can reach the clickable views again.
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

public class HomeWorkFragmentNew_ViewBinding implements Unbinder {
  private HomeWorkFragmentNew target;

  /**
   * Holds the calenderLayout view so that unbind can remove its click listener after the target's
   * field has been cleared.
   */
  private View view2131296364;

  /**
   * Holds the retryBtn view for the same reason as the field above.
   */
  private View view2131296564;

  @UiThread
  public HomeWorkFragmentNew_ViewBinding(final HomeWorkFragmentNew target, View source) {
    // The target is kept so that unbind can clear the same fragment's fields later.
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so the layout and these fields must change together.
    target.todayDate = Utils.findRequiredViewAsType(source, R.id.todayDate, "field 'todayDate'", TextView.class);
    target.todatMonthYear = Utils.findRequiredViewAsType(source, R.id.todatMonthYear, "field 'todatMonthYear'", TextView.class);
    // The field name and the layout id differ here (yearhomework is bound to R.id.year), so
    // renaming either one needs care.
    target.yearhomework = Utils.findRequiredViewAsType(source, R.id.year, "field 'yearhomework'", TextView.class);
    target.childName = Utils.findRequiredViewAsType(source, R.id.childName, "field 'childName'", TextView.class);
    // The lookup and the cast are separate steps so that the same View can be stored for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.calenderLayout, "field 'calenderLayout' and method 'onViewClicked'");
    target.calenderLayout = Utils.castView(view, R.id.calenderLayout, "field 'calenderLayout'", LinearLayout.class);
    view2131296364 = view;
    // The debouncing listener ignores a click that follows another too quickly, then passes the
    // clicked view on, so onViewClicked must tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nowHomeWorkLayout = Utils.findRequiredViewAsType(source, R.id.nowHomeWorkLayout, "field 'nowHomeWorkLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", LinearLayout.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.homework_list, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkFragmentNew target = this.target;
    // A second unbind call throws, because target is set to null before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.todayDate = null;
    target.todatMonthYear = null;
    target.yearhomework = null;
    target.childName = null;
    target.calenderLayout = null;
    target.nowHomeWorkLayout = null;
    target.mainLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;
    target.rv = null;

    // Removing the listeners stops the views from keeping references back to the fragment through
    // the anonymous classes.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
  }
}
