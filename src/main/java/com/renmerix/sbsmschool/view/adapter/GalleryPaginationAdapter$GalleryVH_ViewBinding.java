/*
 * Fills the four annotated view fields of GalleryPaginationAdapter.GalleryVH from its row and
 * clears them on unbind. ButterKnife.bind in the holder's constructor finds this class by its
 * name. Each lookup under source fails if the id is absent or the view has another type, naming
 * the quoted field in that failure.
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
import com.wang.avi.AVLoadingIndicatorView;

public class GalleryPaginationAdapter$GalleryVH_ViewBinding implements Unbinder {
  private GalleryPaginationAdapter.GalleryVH target;

  @UiThread
  public GalleryPaginationAdapter$GalleryVH_ViewBinding(GalleryPaginationAdapter.GalleryVH target,
      View source) {
    this.target = target;

    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.imageLoader = Utils.findRequiredViewAsType(source, R.id.imageLoader, "field 'imageLoader'", AVLoadingIndicatorView.class);
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", TextView.class);
    target.imageDate = Utils.findRequiredViewAsType(source, R.id.image_date, "field 'imageDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryPaginationAdapter.GalleryVH target = this.target;
    // target is nulled before the fields, so unbind works once and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.imageLoader = null;
    target.imageTitle = null;
    target.imageDate = null;
  }
}
