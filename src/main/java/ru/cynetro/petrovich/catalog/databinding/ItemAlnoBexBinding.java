/*
 * Inflates layout list_item_product_kit and binds eight children under a FrameLayout root. These
 * are a card, a title, a photo recycler, unit, price and old-price texts, an AppCompatTextView
 * badge and a StatefulMaterialButton. bind checks them through eight nested ifs in a fixed order
 * and returns only from the innermost one. Any null drops to one shared throw whose message names
 * the failing id. The private constructor makes bind the only way to obtain an instance.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

/** View binding of layout/list_item_product_kit.xml. */
public final class ItemAlnoBexBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recyclerViewPhotos;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView oldPriceView;

  /**
   * Typed as AppCompatTextView rather than TextView, so the layout must declare a view of that
   * type or a subclass.
   */
  @NonNull
  public final AppCompatTextView badgeView;

  /**
   * The button's type comes from the commonmvvm views package, so the view in the layout has to be
   * that class.
   */
  @NonNull
  public final StatefulMaterialButton actionButton;

  /**
   * Private, so every instance comes out of bind with all eight references non-null.
   */
  private ItemAlnoBexBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView, @NonNull TextView titleView, @NonNull RecyclerView recyclerViewPhotos, @NonNull TextView unitView, @NonNull TextView priceView, @NonNull TextView oldPriceView, @NonNull AppCompatTextView badgeView, @NonNull StatefulMaterialButton actionButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleView = titleView;
    this.recyclerViewPhotos = recyclerViewPhotos;
    this.unitView = unitView;
    this.priceView = priceView;
    this.oldPriceView = oldPriceView;
    this.badgeView = badgeView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlnoBexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params; the optional addView attaches root, and bind
   * is always run on root itself.
   */
  @NonNull
  public static ItemAlnoBexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_product_kit, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because id is updated before each lookup, the message identifies the first absent child in
   * this order: cardView, titleView, recyclerViewPhotos, unitView, priceView, oldPriceView,
   * badgeView, actionButton.
   */
  @NonNull
  public static ItemAlnoBexBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.cardView;
    CardView cardView = ViewBindings.findChildViewById(rootView, id);
    if (cardView != null) {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView != null) {
        id = R.id.recyclerViewPhotos;
        RecyclerView recyclerViewPhotos = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewPhotos != null) {
          id = R.id.unitView;
          TextView unitView = ViewBindings.findChildViewById(rootView, id);
          if (unitView != null) {
            id = R.id.priceView;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            // For example, if priceView is null, the checks for oldPriceView, badgeView and
            // actionButton are skipped, id equals R.id.priceView and the exception names it; the
            // four views found earlier are discarded.
            if (priceView != null) {
              id = R.id.oldPriceView;
              TextView oldPriceView = ViewBindings.findChildViewById(rootView, id);
              if (oldPriceView != null) {
                id = R.id.badgeView;
                AppCompatTextView badgeView = ViewBindings.findChildViewById(rootView, id);
                if (badgeView != null) {
                  id = R.id.actionButton;
                  StatefulMaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                  if (actionButton != null) {
                    // Only the deepest branch builds a binding; the FrameLayout cast throws
                    // ClassCastException for any other root type.
                    return new ItemAlnoBexBinding((FrameLayout) rootView, cardView, titleView, recyclerViewPhotos, unitView, priceView, oldPriceView, badgeView, actionButton);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Every null branch above exits here with the resource name of the last id tried.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
