/*
 * Holds the views of the price-and-units block so callers can read them through public final
 * fields after a single lookup. inflate adds the layout's children to the given parent and then
 * calls bind on that parent, so the parent becomes the root that getRoot returns. bind looks up
 * twelve ids in a fixed order and passes the results to the constructor by position. The ids
 * array, the views indexes and the casts must therefore change together.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

/** View binding of layout/view_product_prices_and_units.xml, a merge layout of the product card's price block. */
public final class PricesAndUnitsBinding implements ViewBinding {
  /**
   * The view that bind searched. After inflate this is the caller's parent, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Group groupPriceSecond;

  @NonNull
  public final View selectedView;

  @NonNull
  public final TextView textViewOnlySelfDelivery;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final View textViewPriceRow;

  @NonNull
  public final TextView textViewPriceSecond;

  @NonNull
  public final TextView textViewPriceTitle;

  @NonNull
  public final TextView textViewUnit;

  /** The unit switch: the main unit's and the alternative unit's buttons, and their row. */
  @NonNull
  public final AppCompatTextView firstButton;

  @NonNull
  public final AppCompatTextView secondButton;

  @NonNull
  public final View layoutUnits;

  /** The points' label in the points row (textViewPriceRow). */
  @NonNull
  public final TextView priceText;

  /**
   * Private, so every instance comes from bind, which has already thrown if any of the twelve
   * views was missing.
   */
  private PricesAndUnitsBinding(@NonNull View rootView, @NonNull Group groupPriceSecond,
      @NonNull View selectedView, @NonNull TextView textViewOnlySelfDelivery,
      @NonNull TextView textViewPrice, @NonNull View textViewPriceRow,
      @NonNull TextView textViewPriceSecond, @NonNull TextView textViewPriceTitle,
      @NonNull TextView textViewUnit, @NonNull AppCompatTextView firstButton,
      @NonNull AppCompatTextView secondButton, @NonNull View layoutUnits, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.groupPriceSecond = groupPriceSecond;
    this.selectedView = selectedView;
    this.textViewOnlySelfDelivery = textViewOnlySelfDelivery;
    this.textViewPrice = textViewPrice;
    this.textViewPriceRow = textViewPriceRow;
    this.textViewPriceSecond = textViewPriceSecond;
    this.textViewPriceTitle = textViewPriceTitle;
    this.textViewUnit = textViewUnit;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.layoutUnits = layoutUnits;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates layout/view_product_prices_and_units.xml (a merge layout) into parent. */
  @NonNull
  public static PricesAndUnitsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to a non-null parent. A merge layout requires this,
    // because it has no root view of its own to return.
    inflater.inflate(R.layout.view_product_prices_and_units, parent);
    // The returned binding's root is the parent, so getRoot() gives back the caller's own
    // ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static PricesAndUnitsBinding bind(@NonNull View rootView) {
    // Position matters: ids[i] fills views[i], and views[i] becomes constructor argument i + 1.
    // For example, ids[8] is firstButton and is cast to AppCompatTextView. Inserting an id in the
    // middle shifts every later index.
    int[] ids = {R.id.groupPriceSecond, R.id.selectedView, R.id.textViewOnlySelfDelivery,
        R.id.textViewPrice, R.id.textViewPriceRow, R.id.textViewPriceSecond, R.id.textViewPriceTitle,
        R.id.textViewUnit, R.id.firstButton, R.id.secondButton, R.id.layoutUnits, R.id.priceText};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById looks below rootView, not at rootView itself.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop stops at the first id it cannot find. The message names it by resource name, for
      // example ending in ":id/layoutUnits", so later ids are never checked.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // A view of the wrong class fails here with ClassCastException, not with the message above.
    // views[1], views[4] and views[10] stay plain View, so any view type fits those slots.
    return new PricesAndUnitsBinding(rootView, (Group) views[0], views[1], (TextView) views[2],
        (TextView) views[3], views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7],
        (AppCompatTextView) views[8], (AppCompatTextView) views[9], views[10], (TextView) views[11]);
  }
}
