package Eh;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Exposes only the left and right frames.
 */
public final class SplitContainerBinding implements p1.a_2 {
  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  /**
   * Both frames share one type; swapping the arguments compiles without error.
   */
  public SplitContainerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout leftFrame,
      @NonNull FrameLayout rightFrame) {
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
  }

}
