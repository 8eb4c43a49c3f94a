/*
 * Binds a LinearLayout-rooted block that exposes no child views, only its root. bind casts the
 * given view and wraps it, with no lookups and so no missing-view failure.
 */
package ru.cynetro.petrovich.cart.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.cart.R;

/**
 * Binding of layout/view_order_created_sign_up.xml.
 */
public final class ViewOrderCreatedSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewOrderCreatedSignUpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderCreatedSignUpBinding bind(@NonNull View rootView) {
    int id = 0;
    // A root of another type throws ClassCastException here.
    return new ViewOrderCreatedSignUpBinding((LinearLayout) rootView);
  }
}
