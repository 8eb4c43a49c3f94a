/*
 * Binds the delivery-options checkout screen, which holds address and foreman blocks, a switch
 * with its text input, a second input and a next button. bind casts the root and passes a find
 * call for each of the eleven children straight into the private constructor, so Java evaluates
 * them left to right. The cast runs first, then the first missing child ends binding with a
 * NullPointerException naming it. find is the one lookup path, shared by every field.
 */
package ru.cynetro.petrovich.cart.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.cart.R;

/**
 * Binding of layout/fragment_checkout_delivery_options.xml.
 */
public final class FragmentCheckoutDeliveryOptionsBinding implements ViewBinding {
  /**
   * Unlike the other Java bindings in this package, the root is a public field, so callers can
   * read it directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout linearLayoutAddress;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout linearLayoutForeman;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final SwitchMaterial switchArchLimited;

  @NonNull
  public final TextInputLayout textInputLayoutArchLimited;

  @NonNull
  public final TextInputEditText editTextArchLimited;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final MaterialButton buttonNext;

  private FragmentCheckoutDeliveryOptionsBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull LinearLayout linearLayoutAddress,
      @NonNull TextView titleText, @NonNull LinearLayout linearLayoutForeman, @NonNull TextView subtitleText, @NonNull TextView captionText,
      @NonNull SwitchMaterial switchArchLimited, @NonNull TextInputLayout textInputLayoutArchLimited, @NonNull TextInputEditText editTextArchLimited,
      @NonNull TextInputEditText secondInput, @NonNull MaterialButton buttonNext) {
    this.root = root;
    this.toolbar = toolbar;
    this.linearLayoutAddress = linearLayoutAddress;
    this.titleText = titleText;
    this.linearLayoutForeman = linearLayoutForeman;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.switchArchLimited = switchArchLimited;
    this.textInputLayoutArchLimited = textInputLayoutArchLimited;
    this.editTextArchLimited = editTextArchLimited;
    this.secondInput = secondInput;
    this.buttonNext = buttonNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCheckoutDeliveryOptionsBinding bind(@NonNull View rootView) {
    // Arguments run in order, so a non-LinearLayout root throws ClassCastException before any
    // child is searched, and later children are not searched after a missing one.
    return new FragmentCheckoutDeliveryOptionsBinding((LinearLayout) rootView, find(rootView, R.id.toolbar),
        find(rootView, R.id.linearLayoutAddress), find(rootView, R.id.titleText), find(rootView, R.id.linearLayoutForeman),
        find(rootView, R.id.subtitleText), find(rootView, R.id.captionText), find(rootView, R.id.switchArchLimited),
        find(rootView, R.id.textInputLayoutArchLimited), find(rootView, R.id.editTextArchLimited), find(rootView, R.id.secondInput),
        find(rootView, R.id.buttonNext));
  }

  /**
   * T is inferred from the constructor parameter each call fills, so a found view of another class
   * throws ClassCastException where the argument is passed, not inside find.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
