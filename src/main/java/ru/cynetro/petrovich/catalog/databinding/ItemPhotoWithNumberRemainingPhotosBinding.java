/*
 * Binds the item_photo_with_number_remaining_photos layout, which has a card, an image and a text
 * child under a FrameLayout root. bind looks the three up in a fixed order and builds the holder
 * only when all three are found. Otherwise it throws a NullPointerException naming the first id
 * that was missing.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/item_photo_with_number_remaining_photos.xml. */
public final class ItemPhotoWithNumberRemainingPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The card is a separate field from image, so callers can style the card itself (for example its
   * stroke or corners) apart from the picture.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView text;

  private ItemPhotoWithNumberRemainingPhotosBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card, @NonNull ShapeableImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoWithNumberRemainingPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoWithNumberRemainingPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_with_number_remaining_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoWithNumberRemainingPhotosBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return to the throw. Because id is set just before each lookup,
    // it always names the view that failed.
    missingId: {
      // The lookup order card, image, text decides which id is reported when more than one is
      // missing. For example, if card is found and both image and text are missing, the message
      // names image.
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemPhotoWithNumberRemainingPhotosBinding((FrameLayout) rootView, card, image, text);
    }
    // For example, a missing text child gives a name ending in "id/text", which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
