package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/product_grid_rating_item_view.xml. */
public final class ItemProductGridKitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAlnoBex;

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

  @NonNull
  public final AppCompatTextView titleView;

  private ItemProductGridKitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewAlnoBex, @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatTextView textViewPrice, @NonNull AppCompatTextView textViewPriceSecond, @NonNull AppCompatTextView textViewProductTitle, @NonNull AppCompatTextView textViewReviewCount, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.imageViewAlnoBex = imageViewAlnoBex;
    this.ratingBar = ratingBar;
    this.textViewPrice = textViewPrice;
    this.textViewPriceSecond = textViewPriceSecond;
    this.textViewProductTitle = textViewProductTitle;
    this.textViewReviewCount = textViewReviewCount;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductGridKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductGridKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_grid_rating_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductGridKitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewAlnoBex;
      ImageView imageViewAlnoBex = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlnoBex == null) {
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

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemProductGridKitBinding((ConstraintLayout) rootView, imageViewAlnoBex, ratingBar, textViewPrice, textViewPriceSecond, textViewProductTitle, textViewReviewCount, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
