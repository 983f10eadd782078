/*
 * Connects DocumentListPaginationAdapter's document row holder to its layout. The constructor
 * looks up the title, type and date text views and the icon image view by id and stores them in
 * the holder, and unbind clears them again, throwing if called a second time.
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

public class DocumentListPaginationAdapter$NoticeListVH_ViewBinding implements Unbinder {
  private DocumentListPaginationAdapter.NoticeListVH target;

  @UiThread
  public DocumentListPaginationAdapter$NoticeListVH_ViewBinding(
      DocumentListPaginationAdapter.NoticeListVH target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the row or the
    // view has another type.
    target.documentTitle = Utils.findRequiredViewAsType(source, R.id.documentTitle, "field 'documentTitle'", TextView.class);
    target.documentType = Utils.findRequiredViewAsType(source, R.id.documentType, "field 'documentType'", TextView.class);
    target.documentCreatedOn = Utils.findRequiredViewAsType(source, R.id.documentCreatedOn, "field 'documentCreatedOn'", TextView.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'imageIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentListPaginationAdapter.NoticeListVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentTitle = null;
    target.documentType = null;
    target.documentCreatedOn = null;
    target.imageIcon = null;
  }
}
