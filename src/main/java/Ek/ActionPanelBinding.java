/*
 * Gives typed access to a panel of four material buttons, plus two inner linear layouts, a badge
 * frame, a material switch and a status text. The root is private and exposed only through
 * getRoot, while all other fields are public and final.
 */
package Ek;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class ActionPanelBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four buttons share one type, so constructor argument order alone decides which button
   * lands in which field.
   */
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final FrameLayout badgeFrame;

  /**
   * topRow and bottomRow are also the same type, so they too depend on argument order.
   */
  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final MaterialSwitch toggleSwitch;

  @NonNull
  public final TextView statusText;

  public ActionPanelBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton,
      @NonNull FrameLayout badgeFrame, @NonNull LinearLayout topRow,
      @NonNull LinearLayout bottomRow, @NonNull MaterialSwitch toggleSwitch,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.badgeFrame = badgeFrame;
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.toggleSwitch = toggleSwitch;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
