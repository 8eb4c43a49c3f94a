/*
 * Gives typed access to the delivery calculator header's single text view. bind looks the view up
 * by id beneath the given root, and if the view is absent it throws a NullPointerException that
 * names the resource. The private constructor leaves bind as the only way to build one.
 */
package ru.cynetro.petrovich.calculator.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.calculator.R;

/**
 * Binding of layout/delivery_calculator_header.xml.
 */
public final class DeliveryCalculatorHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewInfo;

  private DeliveryCalculatorHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewInfo) {
    this.rootView = rootView;
    this.textViewInfo = textViewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryCalculatorHeaderBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.textViewInfo;
    // findChildViewById skips the root itself and searches only beneath it.
    TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
    // missing always throws, so this return exists only to satisfy the compiler.
    if (textViewInfo == null) return missing(rootView, id);
    return new DeliveryCalculatorHeaderBinding((LinearLayout) rootView, textViewInfo);
  }

  private static DeliveryCalculatorHeaderBinding missing(View rootView, int id) {
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
