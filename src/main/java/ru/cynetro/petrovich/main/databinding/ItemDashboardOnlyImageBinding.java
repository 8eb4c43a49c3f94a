/*
 * Binds a layout that consists of a single ShapeableImageView with no child views; the image
 * itself is the root that getRoot returns.
 */
package ru.cynetro.petrovich.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import ru.cynetro.petrovich.main.R;

/** View binding of layout/item_dashboard_only_image.xml. */
public final class ItemDashboardOnlyImageBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private ItemDashboardOnlyImageBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardOnlyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardOnlyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated image view, not parent. The view is added to parent only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_dashboard_only_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardOnlyImageBinding bind(@NonNull View rootView) {
    // No children are looked up, so the only failure here is a ClassCastException when the view is
    // not a ShapeableImageView.
    return new ItemDashboardOnlyImageBinding((ShapeableImageView) rootView);
  }
}
