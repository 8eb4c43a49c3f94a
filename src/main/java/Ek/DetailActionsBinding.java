/*
 * Gives typed access to a constraint layout with a stateful primary button, a plain material
 * secondary button and three text views. The root is private, and every other field is public and
 * final and set once by the constructor.
 */
package Ek;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

public final class DetailActionsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatefulMaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * titleText, detailText and footerText share one type, so their constructor order alone decides
   * which field points at which view.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  public DetailActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatefulMaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull TextView titleText, @NonNull TextView detailText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
