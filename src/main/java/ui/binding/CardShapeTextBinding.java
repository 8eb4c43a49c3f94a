/*
 * Binds a card layout whose root is a CardView holding a shapeable image and a text. bind casts
 * the root, then looks up each child by id in order. It throws a NullPointerException naming the
 * first id that is absent.
 */
package ui.binding;

import ru.cynetro.petrovich.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CardShapeTextBinding implements ViewBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView text;

  public CardShapeTextBinding(@NonNull CardView card, @NonNull ShapeableImageView image,
      @NonNull TextView text) {
    this.card = card;
    this.image = image;
    this.text = text;
  }

  @NonNull
  public static CardShapeTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing child can be reported.
      CardView card = (CardView) rootView;

      id = R.id.image;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Only checked for presence; not kept in the binding.
      id = R.id.text_container;
      View textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      return new CardShapeTextBinding(card, image, text);
    }
    // id still holds whichever of image, text or text_container was tried last, and that is the
    // one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return card;
  }
}
