/*
 * Binds a promo-code row under a LinearLayout root: an input layout with its edit text, a cancel
 * image, a progress bar and a stateful apply button. bind searches the five children in nested
 * order; each found view opens the next lookup. The binding is built only at the innermost level,
 * and every miss leads to the single throw at the end.
 */
package ru.cynetro.petrovich.cart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.cart.R;

/**
 * Binding of layout/item_checkout_overview_promocode.xml.
 */
public final class ItemCheckoutOverviewPromocodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText editTextPromocode;

  @NonNull
  public final ImageView imageViewCancel;

  @NonNull
  public final ProgressBar progressBarCancel;

  @NonNull
  public final StatefulMaterialButton buttonApply;

  private ItemCheckoutOverviewPromocodeBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText editTextPromocode, @NonNull ImageView imageViewCancel, @NonNull ProgressBar progressBarCancel, @NonNull StatefulMaterialButton buttonApply) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.editTextPromocode = editTextPromocode;
    this.imageViewCancel = imageViewCancel;
    this.progressBarCancel = progressBarCancel;
    this.buttonApply = buttonApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutOverviewPromocodeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and left as it is after a miss, so the final throw reports
    // the first view not found. E.g. with the input layout and edit text present but
    // imageViewCancel absent, the message names imageViewCancel, and the progress bar and button
    // are never searched.
    int id = R.id.inputLayout;
    TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
    if (inputLayout != null) {
      id = R.id.editTextPromocode;
      TextInputEditText editTextPromocode = ViewBindings.findChildViewById(rootView, id);
      if (editTextPromocode != null) {
        id = R.id.imageViewCancel;
        ImageView imageViewCancel = ViewBindings.findChildViewById(rootView, id);
        if (imageViewCancel != null) {
          id = R.id.progressBarCancel;
          ProgressBar progressBarCancel = ViewBindings.findChildViewById(rootView, id);
          if (progressBarCancel != null) {
            id = R.id.buttonApply;
            StatefulMaterialButton buttonApply = ViewBindings.findChildViewById(rootView, id);
            if (buttonApply != null) {
              // Reached only when all five are non-null; the root cast may still throw
              // ClassCastException.
              return new ItemCheckoutOverviewPromocodeBinding((LinearLayout) rootView, inputLayout, editTextPromocode, imageViewCancel, progressBarCancel, buttonApply);
            }
          }
        }
      }
    }
    // Resolved only on failure, so a successful bind never reads resource names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
