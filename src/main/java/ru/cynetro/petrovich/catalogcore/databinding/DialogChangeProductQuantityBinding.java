/*
 * Holds typed references to the quantity dialog's root layout, its text input layout, its edit
 * field and its apply button, so callers do not have to look these views up by id. A caller either
 * calls inflate, which builds the layout and passes its root to bind, or calls bind on a view that
 * is already inflated. bind looks up the three children in a fixed order and builds the binding
 * only when it finds all of them. Otherwise it throws NullPointerException naming the first
 * missing id.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.cynetro.petrovich.catalogcore.R;

/** View binding of layout/dialog_change_product_quantity.xml. */
public final class DialogChangeProductQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayoutQuantity;

  @NonNull
  public final TextInputEditText editTextQuantity;

  @NonNull
  public final Button buttonApplyQuantity;

  private DialogChangeProductQuantityBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout inputLayoutQuantity, @NonNull TextInputEditText editTextQuantity,
      @NonNull Button buttonApplyQuantity) {
    this.rootView = rootView;
    this.inputLayoutQuantity = inputLayoutQuantity;
    this.editTextQuantity = editTextQuantity;
    this.buttonApplyQuantity = buttonApplyQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeProductQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the root can take layout params from
    // it, while adding the root is left to the next step; a null parent gives no params to take.
    View root = inflater.inflate(R.layout.dialog_change_product_quantity, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeProductQuantityBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being checked, so after a failed lookup it names the
    // missing view. For example, a layout without editTextQuantity leaves id at that id, and the
    // button is never looked up.
    int id = R.id.inputLayoutQuantity;
    TextInputLayout inputLayoutQuantity = ViewBindings.findChildViewById(rootView, id);
    if (inputLayoutQuantity != null) {
      id = R.id.editTextQuantity;
      TextInputEditText editTextQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuantity != null) {
        id = R.id.buttonApplyQuantity;
        Button buttonApplyQuantity = ViewBindings.findChildViewById(rootView, id);
        if (buttonApplyQuantity != null) {
          // The root must be a LinearLayout; a root of any other type makes this cast throw
          // ClassCastException.
          return new DialogChangeProductQuantityBinding((LinearLayout) rootView, inputLayoutQuantity,
              editTextQuantity, buttonApplyQuantity);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
