package ui.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.cynetro.petrovich.catalog.presentation.views.RatingWithDetailView;

/**
 * rootView and ratingView have the same type, but only ratingView is public. Outside code reaches
 * the root through getRoot().
 */
public final class RatingDetailBinding implements ViewBinding {
  @NonNull
  private final RatingWithDetailView rootView;

  @NonNull
  public final RatingWithDetailView ratingView;

  public RatingDetailBinding(@NonNull RatingWithDetailView rootView,
      @NonNull RatingWithDetailView ratingView) {
    this.rootView = rootView;
    this.ratingView = ratingView;
  }

  @Override
  @NonNull
  public RatingWithDetailView getRoot() {
    return rootView;
  }
}
