/*
 * Gives typed access to a range filter row's FrameLayout root, its label, a SliderRangeView and a
 * view named viewEnabledCover. There is no inflate method here, so a caller hands an already
 * inflated root to bind. bind looks up label, slider and viewEnabledCover in that order, and
 * throws NullPointerException with the resource name of the first missing id.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalogcore.R;
import ru.cynetro.petrovich.commonui.presentation.views.SliderRangeView;

/**
 * Binding of layout/item_filter_range.xml: a from-to filter.
 */
public final class ItemFilterRangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final SliderRangeView slider;

  @NonNull
  public final View viewEnabledCover;

  private ItemFilterRangeBinding(@NonNull FrameLayout rootView, @NonNull TextView label, @NonNull SliderRangeView slider, @NonNull View viewEnabledCover) {
    this.rootView = rootView;
    this.label = label;
    this.slider = slider;
    this.viewEnabledCover = viewEnabledCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterRangeBinding bind(@NonNull View rootView) {
    // Lookups stop at the first null, and id then still names that view. For example, a missing
    // slider yields a message for slider, and viewEnabledCover is never checked.
    int id = R.id.label;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label != null) {
      id = R.id.slider;
      SliderRangeView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider != null) {
        id = R.id.viewEnabledCover;
        View viewEnabledCover = ViewBindings.findChildViewById(rootView, id);
        if (viewEnabledCover != null) {
          // A root that is not a FrameLayout throws ClassCastException.
          return new ItemFilterRangeBinding((FrameLayout) rootView, label, slider, viewEnabledCover);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
