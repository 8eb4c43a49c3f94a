/*
 * Binds the compare screen's product grid cell, a merge layout whose views live directly in a
 * parent the caller owns. inflate adds those views to that parent and binds the parent itself, so
 * getRoot returns the caller's ViewGroup. bind looks up all eleven views through find, which
 * throws at the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.compare.R;

/** View binding of layout/compare_product_grid.xml. */
public final class CompareProductGridBinding implements ViewBinding {
  /**
   * The parent the layout was merged into, not a view of the layout itself.
   */
  @NonNull private final ViewGroup rootView;
  @NonNull public final View selectionView;
  @NonNull public final ImageView imageViewProduct;
  @NonNull public final ImageView lockIcon;
  @NonNull public final View viewLockClickArea;
  @NonNull public final View viewCloseClickArea;
  @NonNull public final TextView titleText;
  @NonNull public final AppCompatRatingBar ratingBar;
  @NonNull public final AppCompatTextView textViewReviewCount;
  @NonNull public final TextView priceText;
  @NonNull public final TextView unitText;
  @NonNull public final TextView secondaryPriceText;

  private CompareProductGridBinding(@NonNull ViewGroup rootView, @NonNull View selectionView, @NonNull ImageView imageViewProduct, @NonNull ImageView lockIcon, @NonNull View viewLockClickArea, @NonNull View viewCloseClickArea, @NonNull TextView titleText, @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatTextView textViewReviewCount, @NonNull TextView priceText, @NonNull TextView unitText, @NonNull TextView secondaryPriceText) {
    this.rootView = rootView;
    this.selectionView = selectionView;
    this.imageViewProduct = imageViewProduct;
    this.lockIcon = lockIcon;
    this.viewLockClickArea = viewLockClickArea;
    this.viewCloseClickArea = viewCloseClickArea;
    this.titleText = titleText;
    this.ratingBar = ratingBar;
    this.textViewReviewCount = textViewReviewCount;
    this.priceText = priceText;
    this.unitText = unitText;
    this.secondaryPriceText = secondaryPriceText;
  }

  /**
   * Returns the parent from inflate, or whatever view bind received.
   */
  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  /** Inflates the merge layout into the parent, which becomes the root. */
  @NonNull
  public static CompareProductGridBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout needs a parent to attach to; passing one here attaches the views to it at
    // once, and the returned view is ignored.
    inflater.inflate(R.layout.compare_product_grid, parent);
    return bind(parent);
  }

  @NonNull
  public static CompareProductGridBinding bind(@NonNull View rootView) {
    // Arguments are evaluated in order, so when several views are missing the error names the
    // first in this list.
    return new CompareProductGridBinding((ViewGroup) rootView,
        find(rootView, R.id.selectionView),
        find(rootView, R.id.imageViewProduct),
        find(rootView, R.id.lockIcon),
        find(rootView, R.id.viewLockClickArea),
        find(rootView, R.id.viewCloseClickArea),
        find(rootView, R.id.titleText),
        find(rootView, R.id.ratingBar),
        find(rootView, R.id.textViewReviewCount),
        find(rootView, R.id.priceText),
        find(rootView, R.id.unitText),
        find(rootView, R.id.secondaryPriceText));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    // T is inferred from the constructor parameter each call fills; the cast is unchecked, so a
    // view of another class fails with ClassCastException where bind passes it on.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
