/*
 * Fills GalleryFragmentNew's view fields with views looked up by id in the inflated layout, and
 * routes taps on the retry button to onViewClicked. unbind reverses this: it nulls each field,
 * removes the click listener and clears target, so a second unbind throws IllegalStateException.
 */
package com.renmerix.sbsmschool.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerix.sbsmschool.R;

public class GalleryFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private GalleryFragmentNew target;

  /**
   * Keeps the retry button view, so unbind can remove its click listener after the fragment's
   * field is cleared.
   */
  private View view2131296564;

  @UiThread
  public GalleryFragmentNew_ViewBinding(final GalleryFragmentNew target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerViewGallery, "field 'rv'", RecyclerView.class);
    target.galleryDataLayout = Utils.findRequiredViewAsType(source, R.id.galleryDataLayout, "field 'galleryDataLayout'", RelativeLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // The retry view is looked up once, then cast into the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", LinearLayout.class);
    view2131296564 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run the detach
    // and attach twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field first, so a repeated call reaches the
    // exception.
    GalleryFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.galleryDataLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;

    // Removing the listener releases the anonymous class's hold on the fragment.
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
  }
}
