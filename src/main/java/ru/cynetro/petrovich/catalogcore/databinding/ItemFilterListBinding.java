/*
 * Gives typed access to a filter row's FrameLayout root and four children: a divider, two text
 * views and a view named viewEnabledCover. bind looks them up in the order divider1, first,
 * second, viewEnabledCover, and builds the binding only when all four exist. Otherwise it throws
 * NullPointerException naming the first one that is absent.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalogcore.R;

/**
 * Binding of layout/item_filter_list.xml: a filter that opens its list of values.
 */
public final class ItemFilterListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView second;

  @NonNull
  public final View viewEnabledCover;

  private ItemFilterListBinding(@NonNull FrameLayout rootView, @NonNull View divider1, @NonNull TextView first, @NonNull TextView second, @NonNull View viewEnabledCover) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.first = first;
    this.second = second;
    this.viewEnabledCover = viewEnabledCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterListBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and left unchanged when a lookup fails. So if first is
    // missing, the message names first, and second and viewEnabledCover are never searched.
    int id = R.id.divider1;
    View divider1 = ViewBindings.findChildViewById(rootView, id);
    if (divider1 != null) {
      id = R.id.first;
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first != null) {
        id = R.id.second;
        TextView second = ViewBindings.findChildViewById(rootView, id);
        if (second != null) {
          id = R.id.viewEnabledCover;
          View viewEnabledCover = ViewBindings.findChildViewById(rootView, id);
          if (viewEnabledCover != null) {
            // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
            return new ItemFilterListBinding((FrameLayout) rootView, divider1, first, second, viewEnabledCover);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
