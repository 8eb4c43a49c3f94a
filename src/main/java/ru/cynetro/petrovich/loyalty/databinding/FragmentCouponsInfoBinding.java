/*
 * Wraps a layout whose LinearLayout root holds a Material toolbar and exposes that toolbar as a
 * typed field; bind is the only factory and needs the inflated root.
 */
package ru.cynetro.petrovich.loyalty.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.loyalty.R;

/** View binding of layout/fragment_coupons_info.xml. */
public final class FragmentCouponsInfoBinding implements ViewBinding {
  @NonNull private final android.widget.LinearLayout rootView;
  @NonNull public final com.google.android.material.appbar.MaterialToolbar toolbar;

  private FragmentCouponsInfoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsInfoBinding bind(@NonNull View rootView) {
    // If no child carries the toolbar id, findChildViewById returns null and the field stays null;
    // a root that is not a LinearLayout fails the cast.
    return new FragmentCouponsInfoBinding((android.widget.LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.toolbar));
  }
}
