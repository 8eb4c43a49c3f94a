/*
 * Holds the views of the promos list screen: a LinearLayout root with a toolbar, a state flipper
 * and a list. Callers get a binding from inflate, which creates the layout, or from bind over an
 * existing root; bind succeeds only when all three children are found.
 */
package ru.cynetro.petrovich.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.promos.R;

/** View binding of layout/fragment_promos.xml. */
public final class FragmentPromosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final StateViewFlipper viewFlipperPromos;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPromosBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull StateViewFlipper viewFlipperPromos, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewFlipperPromos = viewFlipperPromos;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromosBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers with no container: nothing supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it build the root's layout params while the
    // inflated root itself is returned, which bind needs; attachment follows by hand.
    View root = inflater.inflate(R.layout.fragment_promos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromosBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run toolbar, viewFlipperPromos, recyclerView; the first null jumps past the
    // constructor to the throw, with id still naming that view.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewFlipperPromos;
      StateViewFlipper viewFlipperPromos = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperPromos == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPromosBinding((LinearLayout) rootView, toolbar, viewFlipperPromos, recyclerView);
    }
    // The thrown NullPointerException carries the full resource name, the package followed by id/
    // and the view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
