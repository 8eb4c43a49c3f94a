/*
 * Holds the views of the add-to-estimate layout, found by id once so callers reach them as fields.
 * inflate creates the layout and passes its root to bind. bind looks up each required child in a
 * fixed order, then either builds the binding through the private constructor or throws, naming
 * the first id it could not find.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

/** View binding of layout/fragment_add_to_estimate.xml. */
public final class FragmentAddToEstimateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final StateViewFlipper secondStateFlipper;

  private FragmentAddToEstimateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton, @NonNull RecyclerView recyclerView, @NonNull MaterialButton retryButton, @NonNull StateViewFlipper secondStateFlipper) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.secondStateFlipper = secondStateFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddToEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout params are not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddToEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which bind needs; parent still supplies the root's layout params. An attachToParent
    // of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_to_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddToEstimateBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still holding the view that was missing, skipping the
    // return.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.secondStateFlipper;
      StateViewFlipper secondStateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (secondStateFlipper == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new FragmentAddToEstimateBinding((LinearLayout) rootView, actionButton, recyclerView, retryButton, secondStateFlipper);
    }
    // getResourceName gives the id in package:type/entry form, so a missing recycler yields a
    // message ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
