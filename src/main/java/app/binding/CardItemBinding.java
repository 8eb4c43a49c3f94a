package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import p1.a_2;

/**
 * Wraps only the card root. This layout exposes no child views through the binding.
 */
public final class CardItemBinding implements a_2 {
  @NonNull public final MaterialCardView rootView;

  public CardItemBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }
}
