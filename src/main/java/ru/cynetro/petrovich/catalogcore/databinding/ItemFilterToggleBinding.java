/*
 * Gives typed access to a toggle filter row's FrameLayout root and to its check box, divider,
 * label and viewEnabledCover view. A caller passes an inflated root to bind, which checks the four
 * ids in order. bind returns the binding only when all four are present; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalogcore.R;

/**
 * Binding of layout/item_filter_toggle.xml: a yes/no filter.
 */
public final class ItemFilterToggleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView label;

  @NonNull
  public final View viewEnabledCover;

  private ItemFilterToggleBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox, @NonNull View divider1, @NonNull TextView label, @NonNull View viewEnabledCover) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.divider1 = divider1;
    this.label = label;
    this.viewEnabledCover = viewEnabledCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterToggleBinding bind(@NonNull View rootView) {
    // Checking starts with checkBox and id never moves past the first failure, so a layout missing
    // both checkBox and label reports only checkBox.
    int id = R.id.checkBox;
    CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
    if (checkBox != null) {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 != null) {
        id = R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
          id = R.id.viewEnabledCover;
          View viewEnabledCover = ViewBindings.findChildViewById(rootView, id);
          if (viewEnabledCover != null) {
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ItemFilterToggleBinding((FrameLayout) rootView, checkBox, divider1, label, viewEnabledCover);
          }
        }
      }
    }
    // getResourceName converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
