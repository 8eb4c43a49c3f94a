/*
 * Binds the SMS code layout, a merge layout whose children are the clear icon, the digit container
 * and the error text. inflate merges them into the required parent and binds that parent as the
 * root. bind checks each child in turn and reports the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

/** View binding of layout/sms_code.xml (a merge layout). */
public final class SmsCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView clearView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView errorText;

  private SmsCodeBinding(@NonNull View rootView, @NonNull ImageView clearView,
      @NonNull LinearLayout container, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.clearView = clearView;
    this.container = container;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsCodeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check fails with the name parent before inflating, since a merge layout can
    // only be inflated into an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sms_code, parent);
    return bind(parent);
  }

  @NonNull
  public static SmsCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break from the labelled block leaves the id of the missing
      // view. With clearView and container found but no errorText, the message names errorText.
      id = R.id.clearView;
      ImageView clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new SmsCodeBinding(rootView, clearView, container, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
