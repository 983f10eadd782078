/*
 * Looks up the leave form's two date fields, three spinners, two error labels and submit button in
 * source, and stores all but the button in LeaveFragment's fields. Each click listener passes the
 * clicked view on, and the three clickable views are kept so that unbind can take their listeners
 * off after nulling the fields. The constructor is for the UI thread, and unbind works only once.
 */
package com.renmerix.sbsmschool.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerix.sbsmschool.R;

import fr.ganfra.materialspinner.MaterialSpinner;

/**
 * Binds LeaveFragment's fields and wires both date fields and the submit button to
 * onViewClicked, which tells them apart by view id.
 */
public class LeaveFragment_ViewBinding implements Unbinder {
  private LeaveFragment target;

  /**
   * Kept only so that unbind can clear the listener; the EditText itself is stored in
   * target.leaveFromET.
   */
  private View viewLeaveFromET;

  private View viewLeaveToET;

  /**
   * The submit button has no field in LeaveFragment; this is the only reference kept to it.
   */
  private View viewSubmitButton;

  @UiThread
  public LeaveFragment_ViewBinding(final LeaveFragment target, View source) {
    this.target = target;

    View view;
    // A date field is both a field and a click target, so it is found as a View, cast to EditText
    // for the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.leaveFromET, "field 'leaveFromET' and method 'onViewClicked'");
    target.leaveFromET = Utils.castView(view, R.id.leaveFromET, "field 'leaveFromET'", EditText.class);
    viewLeaveFromET = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked: leaveFromET here, leaveToET and the submit button in
        // the other two listeners.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leaveToET, "field 'leaveToET' and method 'onViewClicked'");
    target.leaveToET = Utils.castView(view, R.id.leaveToET, "field 'leaveToET'", EditText.class);
    viewLeaveToET = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field and id names differ here: childSpinner comes from stateSpinner and cCTeacherSpinner
    // from teacherSpinner.
    target.childSpinner = Utils.findRequiredViewAsType(source, R.id.stateSpinner, "field 'childSpinner'", MaterialSpinner.class);
    target.cCTeacherSpinner = Utils.findRequiredViewAsType(source, R.id.teacherSpinner, "field 'cCTeacherSpinner'", MaterialSpinner.class);
    target.leaveTypeSpinner = Utils.findRequiredViewAsType(source, R.id.leaveTypeSpinner, "field 'leaveTypeSpinner'", MaterialSpinner.class);
    target.childListSpinnerError = Utils.findRequiredViewAsType(source, R.id.childListSpinnerError, "field 'childListSpinnerError'", TextView.class);
    target.leaveTypeSpinnerError = Utils.findRequiredViewAsType(source, R.id.leaveTypeSpinnerError, "field 'leaveTypeSpinnerError'", TextView.class);
    // The quoted text names only the method, as the button gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'onViewClicked'");
    viewSubmitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveFragment target = this.target;
    // target is cleared right after this check, so a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaveFromET = null;
    target.leaveToET = null;
    target.childSpinner = null;
    target.cCTeacherSpinner = null;
    target.leaveTypeSpinner = null;
    target.childListSpinnerError = null;
    target.leaveTypeSpinnerError = null;

    // The three listeners come off last, each held view reference dropped right after its
    // listener.
    viewLeaveFromET.setOnClickListener(null);
    viewLeaveFromET = null;
    viewLeaveToET.setOnClickListener(null);
    viewLeaveToET = null;
    viewSubmitButton.setOnClickListener(null);
    viewSubmitButton = null;
  }
}
