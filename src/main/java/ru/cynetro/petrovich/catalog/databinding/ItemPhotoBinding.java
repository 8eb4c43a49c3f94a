/*
 * Binds the item_photo layout. The inflate overloads create the FrameLayout root and pass it to
 * bind. bind finds the shapeableImageViewPhoto child, keeps it next to the root, and throws a
 * NullPointerException naming the id if the child is absent.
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
import com.google.android.material.imageview.ShapeableImageView;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/item_photo.xml. */
public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView shapeableImageViewPhoto;

  private ItemPhotoBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView shapeableImageViewPhoto) {
    this.rootView = rootView;
    this.shapeableImageViewPhoto = shapeableImageViewPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_*
   * attributes are dropped until a container adds it.
   */
  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only LayoutParams here; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.shapeableImageViewPhoto;
    // findChildViewById is generic, so the view's class is checked only when the result is
    // assigned; a view of another class under this id throws ClassCastException.
    ShapeableImageView shapeableImageViewPhoto = ViewBindings.findChildViewById(rootView, id);
    if (shapeableImageViewPhoto != null) {
      return new ItemPhotoBinding((FrameLayout) rootView, shapeableImageViewPhoto);
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
