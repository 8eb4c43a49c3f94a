/*
 * Binds the promo products screen: a LinearLayout root with a toolbar, a fixed sort and filter
 * bar, a state flipper and one list. bind finds the four children by id in that order and returns
 * them together, or throws naming the first absent id. inflate always ends in bind, so callers
 * never get a partly filled binding.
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
import ru.cynetro.petrovich.catalogcore.presentation.views.SortAndFiltersFixedView;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.promos.R;

/** View binding of layout/promo_products.xml. */
public final class PromoProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SortAndFiltersFixedView sortAndFiltersFixedView;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final RecyclerView recyclerView;

  private PromoProductsBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull SortAndFiltersFixedView sortAndFiltersFixedView, @NonNull StateViewFlipper stateFlipper, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.sortAndFiltersFixedView = sortAndFiltersFixedView;
    this.stateFlipper = stateFlipper;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a container: the root is created unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets it build the root's layout params while the
    // inflated root itself is returned; addView then attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.promo_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoProductsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so at a break it names the missing view. For example,
    // with sortAndFiltersFixedView absent, stateFlipper and recyclerView are never searched.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.sortAndFiltersFixedView;
      SortAndFiltersFixedView sortAndFiltersFixedView = ViewBindings.findChildViewById(rootView, id);
      if (sortAndFiltersFixedView == null) {
        break missingId;
      }

      id = R.id.stateFlipper;
      StateViewFlipper stateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipper == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new PromoProductsBinding((LinearLayout) rootView, toolbar, sortAndFiltersFixedView, stateFlipper, recyclerView);
    }
    // The id becomes its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
