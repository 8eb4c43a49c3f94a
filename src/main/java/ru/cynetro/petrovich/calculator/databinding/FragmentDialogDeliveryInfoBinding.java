/*
 * Binds the delivery info dialog's two text views, a title and a subtitle. bind looks each one up
 * by id beneath the given root, and the first one missing throws a NullPointerException that names
 * its resource. The root is cast to LinearLayout, and the private constructor leaves bind as the
 * only way to build a binding.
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
 * Binding of layout/fragment_dialog_delivery_info.xml.
 */
public final class FragmentDialogDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private FragmentDialogDeliveryInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDeliveryInfoBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.subtitleText;
    // subtitleText is looked up before titleText, so when both are absent the message names
    // subtitleText.
    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
    if (subtitleText == null) return missing(rootView, id);
    id = R.id.titleText;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) return missing(rootView, id);
    // Reached only once both views were found.
    return new FragmentDialogDeliveryInfoBinding((LinearLayout) rootView, subtitleText, titleText);
  }

  private static FragmentDialogDeliveryInfoBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    // Always throws; the declared return type only lets bind write return missing(...).
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
