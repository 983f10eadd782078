/*
 * Connects a NoticeListVH to the views of one inflated notice row, and later lets go of them. The
 * constructor looks up five views by id in the source view and assigns them to the holder's
 * fields. unbind sets the same fields back to null, so the holder no longer keeps the views.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renmerix.sbsmschool.R;
import com.wang.avi.AVLoadingIndicatorView;

public class NoticeListPaginationAdapter$NoticeListVH_ViewBinding implements Unbinder {
  private NoticeListPaginationAdapter.NoticeListVH target;

  @UiThread
  public NoticeListPaginationAdapter$NoticeListVH_ViewBinding(NoticeListPaginationAdapter.NoticeListVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the source view or the view has
    // another type. A row layout lacking any of these five views therefore fails here, when the
    // holder is built, not later when a field is used.
    target.noticeCreatedOn = Utils.findRequiredViewAsType(source, R.id.noticeCreatedOn, "field 'noticeCreatedOn'", TextView.class);
    target.noticeDescription = Utils.findRequiredViewAsType(source, R.id.noticeDescription, "field 'noticeDescription'", WebView.class);
    target.noticePicLoader = Utils.findRequiredViewAsType(source, R.id.notice_pic_loader, "field 'noticePicLoader'", RelativeLayout.class);
    target.noticePicture = Utils.findRequiredViewAsType(source, R.id.noticePicture, "field 'noticePicture'", RoundedImageView.class);
    target.imageLoader = Utils.findRequiredViewAsType(source, R.id.imageLoader, "field 'imageLoader'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListPaginationAdapter.NoticeListVH target = this.target;
    // Each binding can be cleared only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeCreatedOn = null;
    target.noticeDescription = null;
    target.noticePicLoader = null;
    target.noticePicture = null;
    target.imageLoader = null;
  }
}
