/*
 * Binds the call-time dialog. bind looks up the title, subtitle, footer, list and save button
 * under the given root, and only when all five are found does it call the private constructor,
 * which stores them in final fields. The nested checks stop at the first missing view, and id then
 * still holds that view's resource id, so the exception names it. getRoot returns the root that
 * was passed in.
 */
package ru.cynetro.petrovich.cart.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.cart.R;

/**
 * Binding of layout/dialog_call_time_choose.xml.
 */
public final class DialogCallTimeChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton buttonSave;

  private DialogCallTimeChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView footerView, @NonNull RecyclerView recyclerView, @NonNull MaterialButton buttonSave) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
    this.recyclerView = recyclerView;
    this.buttonSave = buttonSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallTimeChooseBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a check fails the code after the nest reads the
    // missing one; for example, if footerView is absent, id equals R.id.footerView at the throw
    // and later views are not searched.
    int id = R.id.titleView;
    TextView titleView = ViewBindings.findChildViewById(rootView, id);
    if (titleView != null) {
      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView != null) {
        id = R.id.footerView;
        TextView footerView = ViewBindings.findChildViewById(rootView, id);
        if (footerView != null) {
          id = R.id.recyclerView;
          RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
          if (recyclerView != null) {
            id = R.id.buttonSave;
            MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave != null) {
              // The root is cast only after every lookup succeeds, so a root of another class
              // throws ClassCastException only when all five children exist.
              return new DialogCallTimeChooseBinding((LinearLayout) rootView, titleView, subtitleView, footerView, recyclerView, buttonSave);
            }
          }
        }
      }
    }
    // Reached only by falling out of the nest, which happens only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
