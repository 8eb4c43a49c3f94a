package ui.binding3;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of LoyaltyCardView's card stub (its loyaltyCardBinding); the profile's block inflates no stub, so its root alone. */
public final class LoyaltyCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public LoyaltyCardBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
