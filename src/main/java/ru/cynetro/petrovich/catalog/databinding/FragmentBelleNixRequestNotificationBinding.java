/*
 * Holds the views of a notification-request form: a toolbar, a state flipper, a text, an email
 * input with its text field and a save button. The inflate overloads create
 * fragment_product_supply_request_notification and pass its root to bind. bind checks six ids in
 * order, then either builds the binding or throws a NullPointerException naming the first missing
 * one.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

/** View binding of layout/fragment_product_supply_request_notification.xml. */
public final class FragmentBelleNixRequestNotificationBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final StateViewFlipper stateViewFlipper;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputEditText textField;

  @NonNull
  public final StatefulMaterialButton buttonSave;

  private FragmentBelleNixRequestNotificationBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull StateViewFlipper stateViewFlipper, @NonNull TextView textView, @NonNull TextInputLayout textInputLayoutEmail, @NonNull TextInputEditText textField, @NonNull StatefulMaterialButton buttonSave) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.stateViewFlipper = stateViewFlipper;
    this.textView = textView;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textField = textField;
    this.buttonSave = buttonSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelleNixRequestNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelleNixRequestNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind expects. The
    // addView that follows attaches it when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_product_supply_request_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelleNixRequestNotificationBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id naming the missing view; only a full run reaches the
    // return.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.stateViewFlipper;
      StateViewFlipper stateViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateViewFlipper == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // textInputLayoutEmail and textField are looked up separately by id, so each must carry its
      // own id in the layout.
      id = R.id.textInputLayoutEmail;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textField;
      TextInputEditText textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      StatefulMaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the root's type; a different root throws
      // ClassCastException even though all six children were found.
      return new FragmentBelleNixRequestNotificationBinding((LinearLayout) rootView, toolbar, stateViewFlipper, textView, textInputLayoutEmail, textField, buttonSave);
    }
    // For example, with buttonSave missing, every earlier lookup succeeds and the message ends in
    // id/buttonSave, from getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
