/*
 * Binds the item_sort_filter layout: a LinearLayout root holding a divider LinearLayout, a filter
 * image, and subtitle and title texts. Only bind is offered, so the caller must already have the
 * inflated view. bind looks up the four children in order and returns a binding holding all of
 * them, or throws naming the first missing ID.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.catalogcore.R;

/**
 * Binding of layout/item_sort_filter.xml: the sort and filter row above a product list.
 */
public final class ItemSortFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemSortFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout divider,
      @NonNull ImageView imageViewFilter, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageViewFilter = imageViewFilter;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortFilterBinding bind(@NonNull View rootView) {
    // The order is divider, imageViewFilter, subtitle, title. If several are missing, the
    // exception names only the first.
    int id = R.id.divider;
    LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
    if (divider != null) {
      id = R.id.imageViewFilter;
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter != null) {
        id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle != null) {
          id = R.id.title;
          TextView title = ViewBindings.findChildViewById(rootView, id);
          if (title != null) {
            // The root cast requires a LinearLayout, so any other root type fails here.
            return new ItemSortFilterBinding((LinearLayout) rootView, divider, imageViewFilter,
                subtitle, title);
          }
        }
      }
    }
    // Reached when any lookup returned null. id still holds that lookup's ID, and getResourceName
    // turns it into the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
