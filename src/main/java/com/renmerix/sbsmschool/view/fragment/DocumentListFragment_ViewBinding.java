/*
 * Finds the fragment's list, status views and retry button in source by id and stores them in its
 * fields; the list goes into the field rv. The constructor belongs on the UI thread, and unbind
 * clears everything once, throwing on a second call.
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

/**
 * Binds DocumentListFragment's layout views to its fields and wires the retry button to onViewClicked.
 */
public class DocumentListFragment_ViewBinding implements Unbinder {
    private DocumentListFragment target;
    /**
     * Holds the retry button after binding so that unbind can remove its click listener.
     */
    private View view2131296564;

    @UiThread
    public DocumentListFragment_ViewBinding(final DocumentListFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if source lacks the id or holds a view of another class there, with
        // the quoted text naming the field.
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", LinearLayout.class);
        target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
        target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", LinearLayout.class);
        view2131296564 = view;
        // A debounced listener, so two quick taps run onViewClicked, and so the retry rebuild,
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerViewNoticeList, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DocumentListFragment target = this.target;
        // target is nulled right after this check, so a null here records that unbind has already
        // run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataLayout = null;
        target.noInternetImage = null;
        target.noDataText = null;
        target.retryBtn = null;
        target.noIntenetConnectedLayout = null;
        target.rv = null;
        // Dropping the listener releases the anonymous class's hold on the fragment.
        view2131296564.setOnClickListener(null);
        view2131296564 = null;
    }
}
