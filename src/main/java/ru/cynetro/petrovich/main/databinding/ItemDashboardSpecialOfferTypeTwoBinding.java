/*
 * Wraps item_dashboard_special_offer_type_two, whose root is a FrameLayout holding a
 * MaterialCardView, an image, a title and a dates text. The inflate overloads create the layout,
 * optionally attach it to a parent, and hand the root to bind. bind finds the four children by id,
 * card first, and throws naming the first one that is absent.
 */
package ru.cynetro.petrovich.main.databinding;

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
import ru.cynetro.petrovich.main.R;

/** View binding of layout/item_dashboard_special_offer_type_two.xml. */
public final class ItemDashboardSpecialOfferTypeTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Here the card is a child found by id, not the root, so getRoot() and materialCardView are
   * different views.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewDates;

  private ItemDashboardSpecialOfferTypeTwoBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView materialCardView, @NonNull ImageView imageView, @NonNull TextView textViewTitle, @NonNull TextView textViewDates) {
    this.rootView = rootView;
    this.materialCardView = materialCardView;
    this.imageView = imageView;
    this.textViewTitle = textViewTitle;
    this.textViewDates = textViewDates;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardSpecialOfferTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardSpecialOfferTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached but with the parent gives the root the parent's layout params; the
    // explicit addView afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_special_offer_type_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardSpecialOfferTypeTwoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: materialCardView, imageView, textViewTitle, textViewDates. id is
    // updated before each one, so the exception after the block always points at the lookup that
    // returned null.
    missingId: {
      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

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

      id = R.id.textViewDates;
      TextView textViewDates = ViewBindings.findChildViewById(rootView, id);
      if (textViewDates == null) {
        break missingId;
      }

      // Reached only with all four children present; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new ItemDashboardSpecialOfferTypeTwoBinding((FrameLayout) rootView, materialCardView, imageView, textViewTitle, textViewDates);
    }
    // The failing id is converted to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
