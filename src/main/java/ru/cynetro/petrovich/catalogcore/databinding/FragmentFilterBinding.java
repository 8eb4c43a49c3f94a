/*
 * Gives typed access to the filter screen's root LinearLayout and to its button, state flipper,
 * list and toolbar. Only bind is offered here, so the caller must already have the inflated view.
 * bind looks up the four children in a fixed order and throws NullPointerException naming the
 * first one that is missing.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import ru.cynetro.petrovich.catalogcore.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

/**
 * Binding of layout/fragment_filter.xml: the filters list under a toolbar, and the show-results button.
 */
public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final StateViewFlipper flipper;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentFilterBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button, @NonNull StateViewFlipper flipper, @NonNull RecyclerView list, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.flipper = flipper;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Each lookup runs only if the previous one succeeded, and id is updated just before it, so
    // the failure path reports exactly the first absent view. A missing flipper, for instance,
    // leaves id at the flipper's id.
    int id = R.id.button;
    MaterialButton button = ViewBindings.findChildViewById(rootView, id);
    if (button != null) {
      id = R.id.flipper;
      StateViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper != null) {
        id = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
          id = R.id.toolbar;
          MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
          if (toolbar != null) {
            // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
            return new FragmentFilterBinding((LinearLayout) rootView, button, flipper, list, toolbar);
          }
        }
      }
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
