// Stand-in for AVLoadingIndicatorView (com.wang.avi), which no reachable registry serves. A plain
// indeterminate ProgressBar; the app only shows and hides it. It is not the library.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Extends ProgressBar, where the library's class extends View.
 */
public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
