/*
 * Gives typed access to the views of the item_search_product layout: a cover image, title, price
 * and retail price inside a LinearLayout root. inflate creates the view and passes it to bind.
 * bind checks the four children one after another and builds the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalogcore.R;

/** View binding of layout/item_search_product.xml. */
public final class ItemSearchProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewProductCover;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewRetailPrice;

  private ItemSearchProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewProductCover, @NonNull TextView textViewTitle, @NonNull TextView textViewPrice, @NonNull TextView textViewRetailPrice) {
    this.rootView = rootView;
    this.imageViewProductCover = imageViewProductCover;
    this.textViewTitle = textViewTitle;
    this.textViewPrice = textViewPrice;
    this.textViewRetailPrice = textViewRetailPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout parameters. With attachToParent true, the view is added
    // to it after inflation, and bind still runs on the row's own root.
    View root = inflater.inflate(R.layout.item_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cover, title, price, retail price. A missing view stops the chain,
    // so the exception reports the earliest missing ID even if later ones are absent too.
    id = R.id.imageViewProductCover;
    ImageView imageViewProductCover = ViewBindings.findChildViewById(rootView, id);
    if (imageViewProductCover != null) {
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle != null) {
        id = R.id.textViewPrice;
        TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
        if (textViewPrice != null) {
          id = R.id.textViewRetailPrice;
          TextView textViewRetailPrice = ViewBindings.findChildViewById(rootView, id);
          if (textViewRetailPrice != null) {
            return new ItemSearchProductBinding((LinearLayout) rootView, imageViewProductCover, textViewTitle, textViewPrice, textViewRetailPrice);
          }
        }
      }
    }
    // getResourceName turns the numeric ID into its full resource name for the message, in the
    // form package:id/textViewPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
