package ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.cynetro.petrovich.catalog.presentation.views.ReviewFullView;

/**
 * The FrameLayout root stays private and is reached only through getRoot(). The review view itself
 * is public.
 */
public final class ReviewFullBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ReviewFullView reviewView;

  public ReviewFullBinding2(@NonNull FrameLayout rootView, @NonNull ReviewFullView reviewView) {
    this.rootView = rootView;
    this.reviewView = reviewView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
