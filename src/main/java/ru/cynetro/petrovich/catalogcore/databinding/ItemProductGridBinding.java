/*
 * Gives typed access to a product grid card's ConstraintLayout root and seven children: the count
 * text, the product image, the rating bar, two price texts, the title and the review count. The
 * one-argument inflate forwards to the three-argument one with no parent; that method inflates the
 * layout and hands its root to bind. bind checks the seven ids in a fixed order inside a labeled
 * block and returns the binding only if it finds all of them. The first miss breaks out of the
 * block to a single throw of NullPointerException that names that id.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalogcore.R;

/** View binding of layout/item_product_grid.xml. */
public final class ItemProductGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView textViewPrice;

  @NonNull
  public final AppCompatTextView textViewPriceSecond;

  @NonNull
  public final AppCompatTextView textViewProductTitle;

  @NonNull
  public final AppCompatTextView textViewReviewCount;

  private ItemProductGridBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count, @NonNull ImageView imageViewProduct, @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatTextView textViewPrice, @NonNull AppCompatTextView textViewPriceSecond, @NonNull AppCompatTextView textViewProductTitle, @NonNull AppCompatTextView textViewReviewCount) {
    this.rootView = rootView;
    this.count = count;
    this.imageViewProduct = imageViewProduct;
    this.ratingBar = ratingBar;
    this.textViewPrice = textViewPrice;
    this.textViewPriceSecond = textViewPriceSecond;
    this.textViewProductTitle = textViewProductTitle;
    this.textViewReviewCount = textViewReviewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root is inflated detached and takes no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_grid, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductGridBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives the break and names
    // the missing view at the throw.
    int id;
    // Any break leaves this block and skips the remaining lookups; only a full pass reaches the
    // return inside it. If ratingBar is missing, for instance, the break happens with id equal to
    // the rating bar's id, and textViewPrice and the views after it are never searched.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.imageViewProduct;
      ImageView imageViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduct == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      AppCompatTextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewPriceSecond;
      AppCompatTextView textViewPriceSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceSecond == null) {
        break missingId;
      }

      id = R.id.textViewProductTitle;
      AppCompatTextView textViewProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductTitle == null) {
        break missingId;
      }

      id = R.id.textViewReviewCount;
      AppCompatTextView textViewReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other type makes this cast throw
      // ClassCastException.
      return new ItemProductGridBinding((ConstraintLayout) rootView, count, imageViewProduct, ratingBar, textViewPrice, textViewPriceSecond, textViewProductTitle, textViewReviewCount);
    }
    // This line is reached only through a break, and getResourceName turns id into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
