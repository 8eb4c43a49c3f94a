/*
 * Wraps one MaterialCardView as a view binding with no child views; getRoot returns the card
 * passed to the constructor.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
  @NonNull public final MaterialCardView rootView;

  public CardItemBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
