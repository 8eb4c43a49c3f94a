// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, JitPack only, not served here): the app
// uses it as an image view; this stand-in is a plain ImageView without zoom gestures.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) { super(context); }

    public PhotoView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Switches pinch zoom on or off: with no zoom gestures here, nothing changes. */
    public void setZoomable(boolean zoomable) { }

    /** Kept for the scale changes that a pinch would report; without gestures none come. */
    public void setOnScaleChangeListener(OnScaleChangedListener listener) { }
}
