package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import B6.l_2;
import p1.a_2;

public final class CardShapeTextBinding implements a_2 {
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

  /**
   * Casts rootView to CardView before any lookup, so a non-card root throws ClassCastException
   * even when all children exist.
   */
  @NonNull
  public static CardShapeTextBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order image, text, text_container. The first null breaks out with id still
    // set, and getResourceName turns that id into the message.
    missingId: {
      CardView card = (CardView) rootView;

      id = R.id.image;
      ShapeableImageView image = (ShapeableImageView) l_2.A(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) l_2.A(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Only checked for presence; not kept in the binding.
      id = R.id.text_container;
      View textContainer = l_2.A(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      return new CardShapeTextBinding(card, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
