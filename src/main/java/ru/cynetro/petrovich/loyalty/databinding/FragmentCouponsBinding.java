/*
 * Gives typed access to the views of a layout with a LinearLayout root: a Material toolbar, a
 * state view flipper, a RecyclerView and a text view. Callers obtain an instance only through
 * bind, which takes the inflated root and fills every public field in one pass.
 */
package ru.cynetro.petrovich.loyalty.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.loyalty.R;

/** View binding of layout/fragment_coupons.xml. */
public final class FragmentCouponsBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type, so callers need no cast.
   */
  @NonNull private final android.widget.LinearLayout rootView;
  @NonNull public final com.google.android.material.appbar.MaterialToolbar toolbar;
  @NonNull public final ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper stateFlipper;
  @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerViewCouponsData;
  @NonNull public final android.widget.TextView textViewEmpty;

  private FragmentCouponsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper stateFlipper, @NonNull androidx.recyclerview.widget.RecyclerView recyclerViewCouponsData, @NonNull android.widget.TextView textViewEmpty) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.stateFlipper = stateFlipper;
    this.recyclerViewCouponsData = recyclerViewCouponsData;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsBinding bind(@NonNull View rootView) {
    // Arguments must follow the constructor's parameter order: findChildViewById is generic, so a
    // swapped pair still compiles and then binds the wrong view or fails with ClassCastException.
    return new FragmentCouponsBinding((android.widget.LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.toolbar),
        ViewBindings.findChildViewById(rootView, R.id.stateFlipper),
        ViewBindings.findChildViewById(rootView, R.id.recyclerViewCouponsData),
        ViewBindings.findChildViewById(rootView, R.id.textViewEmpty));
  }
}
