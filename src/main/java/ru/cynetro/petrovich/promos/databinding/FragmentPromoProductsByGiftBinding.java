/*
 * Holds the views of a screen laid out as a LinearLayout: a toolbar, a pull-to-refresh container,
 * a state flipper and a list. bind looks each child up by id in a fixed order and either returns
 * all four or throws naming the first one missing. Both inflate overloads end in bind, so a
 * binding never holds a null view.
 */
package ru.cynetro.petrovich.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.promos.R;

/** View binding of layout/fragment_promo_products_by_gift.xml. */
public final class FragmentPromoProductsByGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final StateViewFlipper flipper;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPromoProductsByGiftBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull StateViewFlipper flipper, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.flipper = flipper;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoProductsByGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoProductsByGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation, so a true value with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_promo_products_by_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoProductsByGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of the labelled block leaves id
    // at the first view not found. For example, with the toolbar present and no
    // swipeRefreshLayout, id ends as R.id.swipeRefreshLayout and the later lookups never run.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.flipper;
      StateViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new FragmentPromoProductsByGiftBinding((LinearLayout) rootView, toolbar, swipeRefreshLayout, flipper, recyclerView);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
