/*
 * Binds the coupon-count layout: an input layout and the TextFieldEditText for the count, a
 * message text and a StatefulMaterialButton. The root is cast to LinearLayout, and bind finds each
 * child by id.
 */
package ru.cynetro.petrovich.loyalty.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.loyalty.R;

/** View binding of layout/fragment_choose_coupon_count.xml. */
public final class FragmentChooseCouponCountBinding implements ViewBinding {
  @NonNull private final android.widget.LinearLayout rootView;
  @NonNull public final com.google.android.material.textfield.TextInputLayout codeLayout;
  @NonNull public final ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText editTextCouponCount;
  @NonNull public final android.widget.TextView messageText;
  @NonNull public final ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton confirmButton;

  private FragmentChooseCouponCountBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.textfield.TextInputLayout codeLayout, @NonNull ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText editTextCouponCount, @NonNull android.widget.TextView messageText, @NonNull ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton confirmButton) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.editTextCouponCount = editTextCouponCount;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCouponCountBinding bind(@NonNull View rootView) {
    // The arguments map by position to codeLayout, editTextCouponCount, messageText and
    // confirmButton. Each lookup takes its type from that parameter, so a view of another class
    // throws ClassCastException here, after the root cast has run.
    return new FragmentChooseCouponCountBinding((android.widget.LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.codeLayout),
        ViewBindings.findChildViewById(rootView, R.id.editTextCouponCount),
        ViewBindings.findChildViewById(rootView, R.id.messageText),
        ViewBindings.findChildViewById(rootView, R.id.confirmButton));
  }
}
