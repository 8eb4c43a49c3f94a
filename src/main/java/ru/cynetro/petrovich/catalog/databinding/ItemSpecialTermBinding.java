/*
 * Binds a FrameLayout root holding a MaterialCardView, an ImageView and a TextView. inflate
 * creates the root and passes it to bind. bind finds the three children by id in a fixed order and
 * either builds the binding or throws, naming the first one missing.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/item_special_term.xml. */
public final class ItemSpecialTermBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageViewSpecialTerm;

  @NonNull
  public final TextView textView;

  private ItemSpecialTermBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView, @NonNull ImageView imageViewSpecialTerm, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewSpecialTerm = imageViewSpecialTerm;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root. The manual add below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.item_special_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTermBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.cardView;
    // Each lookup searches the root's descendants, so the three views may sit at any depth below
    // the root.
    MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
    if (cardView != null) {
      id = R.id.imageViewSpecialTerm;
      ImageView imageViewSpecialTerm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSpecialTerm != null) {
        id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
          return new ItemSpecialTermBinding((FrameLayout) rootView, cardView, imageViewSpecialTerm, textView);
        }
      }
    }
    // id still holds the failed lookup's id, for example R.id.imageViewSpecialTerm when only the
    // image is missing.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
