/*
 * Fills the three annotated view fields of EventListPaginationAdapter.EventListVH from its row and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * its name and runs this constructor. Each lookup under source fails if the id is absent or the
 * view has another type, and the quoted field name identifies the view in that failure.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerix.sbsmschool.R;

public class EventListPaginationAdapter$EventListVH_ViewBinding implements Unbinder {
  private EventListPaginationAdapter.EventListVH target;

  @UiThread
  public EventListPaginationAdapter$EventListVH_ViewBinding(EventListPaginationAdapter.EventListVH target,
      View source) {
    this.target = target;

    target.eventDateTime = Utils.findRequiredViewAsType(source, R.id.eventDateTime, "field 'eventDateTime'", TextView.class);
    target.eventDescription = Utils.findRequiredViewAsType(source, R.id.eventDescription, "field 'eventDescription'", WebView.class);
    target.eventPicture = Utils.findRequiredViewAsType(source, R.id.eventPicture, "field 'eventPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListPaginationAdapter.EventListVH target = this.target;
    // Because target is nulled before the fields, unbind works once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventDateTime = null;
    target.eventDescription = null;
    target.eventPicture = null;
  }
}
