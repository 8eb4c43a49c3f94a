/*
 * Binds a layout with a FrameLayout root and one ReviewFullView child found by id. inflate creates
 * the root and passes it to bind, which fails fast if the child is absent.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

import ru.cynetro.petrovich.catalog.presentation.views.ReviewFullView;

/**
 * The FrameLayout root stays private and is reached only through getRoot(). The review view itself
 * is public.
 */
public final class ItemReviewFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ReviewFullView reviewView;

  public ItemReviewFullBinding(@NonNull FrameLayout rootView, @NonNull ReviewFullView reviewView) {
    this.rootView = rootView;
    this.reviewView = reviewView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent. Attachment, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_review_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewFullBinding bind(@NonNull View rootView) {
    int id = R.id.reviewView;
    // Searches the root's descendants for the id. A null result means the layout has no such view,
    // and the exception then gives the id's full resource name.
    ReviewFullView reviewView = ViewBindings.findChildViewById(rootView, id);
    if (reviewView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemReviewFullBinding((FrameLayout) rootView, reviewView);
  }
}
