/*
 * Connects a SettingAdapter.SettingsViewHolder to the views of one settings row. The constructor
 * finds the icon, name and switch views by id inside the source view and stores them in the
 * holder's fields, and unbind sets those fields back to null. A binding can be cleared only once,
 * and a second unbind throws.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerix.sbsmschool.R;
import com.suke.widget.SwitchButton;

public class SettingAdapter$SettingsViewHolder_ViewBinding implements Unbinder {
  private SettingAdapter.SettingsViewHolder target;

  @UiThread
  public SettingAdapter$SettingsViewHolder_ViewBinding(SettingAdapter.SettingsViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if the id is absent or the view is not of the given type.
    target.settingItemIcon = Utils.findRequiredViewAsType(source, R.id.settingItemIcon, "field 'settingItemIcon'", ImageView.class);
    target.settingItemName = Utils.findRequiredViewAsType(source, R.id.settingItemName, "field 'settingItemName'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdapter.SettingsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingItemIcon = null;
    target.settingItemName = null;
    target.switchButton = null;
  }
}
