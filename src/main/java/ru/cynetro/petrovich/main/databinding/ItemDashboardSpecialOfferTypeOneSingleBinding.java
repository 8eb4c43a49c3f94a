/*
 * Wraps item_dashboard_special_offer_type_one_single, a card layout with the same four child ids
 * as the plain type-one item: imageView, textViewTitle, textViewDescription and textViewDateEnd.
 * Inflation runs detached, then optionally adds the root to a parent, then binds it. bind resolves
 * each child by id against the root and either returns a filled binding or throws for the first
 * absent one.
 */
package ru.cynetro.petrovich.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ru.cynetro.petrovich.main.R;

/** View binding of layout/item_dashboard_special_offer_type_one_single.xml. */
public final class ItemDashboardSpecialOfferTypeOneSingleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDateEnd;

  private ItemDashboardSpecialOfferTypeOneSingleBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView, @NonNull TextView textViewTitle, @NonNull TextView textViewDescription, @NonNull TextView textViewDateEnd) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewTitle = textViewTitle;
    this.textViewDescription = textViewDescription;
    this.textViewDateEnd = textViewDateEnd;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardSpecialOfferTypeOneSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardSpecialOfferTypeOneSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given; the parent contributes layout
    // params, and addView performs the attach only if requested.
    View root = inflater.inflate(R.layout.item_dashboard_special_offer_type_one_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardSpecialOfferTypeOneSingleBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block to the throw below; id then holds the id of
    // that lookup. For example, a layout lacking only textViewDateEnd passes three lookups and
    // fails on the fourth.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewDateEnd;
      TextView textViewDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateEnd == null) {
        break missingId;
      }

      // All four children were found, so none of the non-null fields can be null; the cast
      // requires the root to be a MaterialCardView.
      return new ItemDashboardSpecialOfferTypeOneSingleBinding((MaterialCardView) rootView, imageView, textViewTitle, textViewDescription, textViewDateEnd);
    }
    // getResourceName turns the failing id into its full name for the message; a missing view is
    // reported as NullPointerException, not returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
