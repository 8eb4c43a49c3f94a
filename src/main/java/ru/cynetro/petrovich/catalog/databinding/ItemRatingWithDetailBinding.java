/*
 * Binds a layout whose root is itself a RatingWithDetailView, so one view object fills both
 * fields. inflate builds that view and hands it to bind, which casts it and wraps it.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.catalog.R;

import ru.cynetro.petrovich.catalog.presentation.views.RatingWithDetailView;

/**
 * rootView and ratingView have the same type, but only ratingView is public. Outside code reaches
 * the root through getRoot().
 */
public final class ItemRatingWithDetailBinding implements ViewBinding {
  @NonNull
  private final RatingWithDetailView rootView;

  @NonNull
  public final RatingWithDetailView ratingView;

  public ItemRatingWithDetailBinding(@NonNull RatingWithDetailView rootView,
      @NonNull RatingWithDetailView ratingView) {
    this.rootView = rootView;
    this.ratingView = ratingView;
  }

  @Override
  @NonNull
  public RatingWithDetailView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingWithDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params from parent,
    // but returns the layout's own root rather than parent. The add, when asked for, is done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_rating_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingWithDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view passed in is not a RatingWithDetailView.
    RatingWithDetailView ratingView = (RatingWithDetailView) rootView;
    return new ItemRatingWithDetailBinding(ratingView, ratingView);
  }
}
