/*
 * Binds an order-created screen under a LinearLayout root: a toolbar, an included content block
 * with its own binding, and two buttons. bind checks the four children one after another, each
 * with its own throw. It then wraps the content view through ViewOrderCreatedSignUpBinding.bind
 * while constructing this binding.
 */
package ru.cynetro.petrovich.cart.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.cart.R;

/**
 * Binding of layout/fragment_order_created.xml.
 */
public final class FragmentOrderCreatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Built from the child found at R.id.contentBinding, so its getRoot is that child, not this
   * screen's root.
   */
  @NonNull
  public final ViewOrderCreatedSignUpBinding contentBinding;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton firstButton;

  private FragmentOrderCreatedBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ViewOrderCreatedSignUpBinding contentBinding, @NonNull MaterialButton secondButton, @NonNull MaterialButton firstButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentBinding = contentBinding;
    this.secondButton = secondButton;
    this.firstButton = firstButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCreatedBinding bind(@NonNull View rootView) {
    // The 0 is overwritten before use; each step reassigns id, so the throw in that step names the
    // view it sought.
    int id = 0;
    id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.contentBinding;
    View contentBinding = ViewBindings.findChildViewById(rootView, id);
    if (contentBinding == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.secondButton;
    MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
    if (secondButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.firstButton;
    MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
    if (firstButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The nested bind runs last, after all four lookups pass; it casts the content view to
    // LinearLayout, so that child must be one or ClassCastException is thrown.
    return new FragmentOrderCreatedBinding((LinearLayout) rootView, toolbar, ViewOrderCreatedSignUpBinding.bind(contentBinding), secondButton, firstButton);
  }
}
