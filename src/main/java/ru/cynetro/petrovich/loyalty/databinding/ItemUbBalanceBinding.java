/*
 * Binds a layout with a LinearLayout root and two text views, textViewBonusBalance and
 * textViewBonusesLabel, so callers set both texts through fields; bind is the single factory.
 */
package ru.cynetro.petrovich.loyalty.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.loyalty.R;

/** View binding of layout/item_ub_balance.xml. */
public final class ItemUbBalanceBinding implements ViewBinding {
  @NonNull private final android.widget.LinearLayout rootView;
  @NonNull public final android.widget.TextView textViewBonusBalance;
  @NonNull public final android.widget.TextView textViewBonusesLabel;

  private ItemUbBalanceBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView textViewBonusBalance, @NonNull android.widget.TextView textViewBonusesLabel) {
    this.rootView = rootView;
    this.textViewBonusBalance = textViewBonusBalance;
    this.textViewBonusesLabel = textViewBonusesLabel;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUbBalanceBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws. Each id is searched under the root, and
    // one absent from the layout leaves its field null.
    return new ItemUbBalanceBinding((android.widget.LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.textViewBonusBalance),
        ViewBindings.findChildViewById(rootView, R.id.textViewBonusesLabel));
  }
}
