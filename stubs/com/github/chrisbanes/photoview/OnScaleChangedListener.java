// Stand-in for PhotoView's scale listener (com.github.chrisbanes:PhotoView, JitPack only, not served
// here): the member the app implements.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
