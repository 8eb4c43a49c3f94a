/*
 * Holds typed references to an item built of a card, a RecyclerView, a stateful action button and
 * text views for title, badge, price, old price and unit, all under a FrameLayout root. The
 * constructor only stores what it is given, so the caller must find each child first; getRoot
 * returns the same FrameLayout that is also exposed as the public rootView field.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final StatefulMaterialButton actionButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatTextView badgeView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView oldPriceView;

  @NonNull
  public final TextView unitView;

  /**
   * titleView, priceView, oldPriceView and unitView are all plain TextView parameters, so swapping
   * any of them at a call site compiles without complaint.
   */
  public CardListBinding(@NonNull FrameLayout rootView,
      @NonNull StatefulMaterialButton actionButton, @NonNull CardView cardView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView,
      @NonNull AppCompatTextView badgeView, @NonNull TextView priceView,
      @NonNull TextView oldPriceView, @NonNull TextView unitView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.badgeView = badgeView;
    this.priceView = priceView;
    this.oldPriceView = oldPriceView;
    this.unitView = unitView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
