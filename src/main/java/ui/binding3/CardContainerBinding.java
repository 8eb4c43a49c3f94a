/*
 * Wraps a MaterialCardView as a view binding, built by bind from a view that must itself be the
 * card.
 */
package ui.binding3;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardContainerBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public CardContainerBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContainerBinding bind(@NonNull android.view.View rootView) {
    // A view of any other class fails this cast with ClassCastException, and no child views are
    // looked up.
    return new CardContainerBinding((MaterialCardView) rootView);
  }
}
