// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), which no reachable registry
// serves. A plain ImageView: it shows the picture but does not zoom. It is not the library.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Lacks the library's setScale and getScale methods.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
