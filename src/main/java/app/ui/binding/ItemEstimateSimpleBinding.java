/*
 * Gives typed access to an estimate row's title, products, works and price texts and the divider
 * between products and works, under any ViewGroup root. The lookups run in the private
 * constructor, which only bind calls.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.R;

/** View binding of layout/item_estimate_simple.xml. */
public final class ItemEstimateSimpleBinding implements ViewBinding {
  @NonNull private final ViewGroup rootView;
  @NonNull public final TextView textViewTitle;
  @NonNull public final TextView textViewProducts;
  @NonNull public final View viewProductsAndWorksDivider;
  @NonNull public final TextView textViewWorks;
  @NonNull public final TextView textViewPrice;

  /**
   * findViewById checks the root itself first and then its descendants, taking the first view that
   * carries each id.
   */
  private ItemEstimateSimpleBinding(@NonNull ViewGroup rootView) {
    this.rootView = rootView;
    this.textViewTitle = rootView.findViewById(R.id.textViewTitle);
    this.textViewProducts = rootView.findViewById(R.id.textViewProducts);
    this.viewProductsAndWorksDivider = rootView.findViewById(R.id.viewProductsAndWorksDivider);
    this.textViewWorks = rootView.findViewById(R.id.textViewWorks);
    this.textViewPrice = rootView.findViewById(R.id.textViewPrice);
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstimateSimpleBinding bind(@NonNull View rootView) {
    // Only a ViewGroup root is accepted; a plain View fails this cast with ClassCastException.
    return new ItemEstimateSimpleBinding((ViewGroup) rootView);
  }
}
