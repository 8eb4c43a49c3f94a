/*
 * Binds the seven child views of a contact-details screen under a LinearLayout root. bind looks
 * each id up in array order and fails on the first one absent. It then hands the filled array to
 * the constructor, which casts each slot to its field type by position.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ru.cynetro.petrovich.cart.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

/** Binding of layout/fragment_checkout_contact_details.xml: the order's contact, "change" and "next". */
public final class FragmentCheckoutContactDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final StateViewFlipper flipper;
  @NonNull
  public final TextView name;
  @NonNull
  public final TextView phone;
  @NonNull
  public final TextView email;
  @NonNull
  public final TextView textViewChange;
  @NonNull
  public final MaterialButton buttonForward;

  /**
   * views must follow the order of ids in bind: slot 0 is the toolbar and slot 6 the forward
   * button. Reordering one list without the other casts the wrong view or throws
   * ClassCastException.
   */
  private FragmentCheckoutContactDetailsBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.toolbar = (MaterialToolbar) views[0];
    this.flipper = (StateViewFlipper) views[1];
    this.name = (TextView) views[2];
    this.phone = (TextView) views[3];
    this.email = (TextView) views[4];
    this.textViewChange = (TextView) views[5];
    this.buttonForward = (MaterialButton) views[6];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutContactDetailsBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.toolbar, R.id.flipper, R.id.name, R.id.phone, R.id.email, R.id.textViewChange, R.id.buttonForward};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Each lookup is checked at once, so a missing phone view, for example, throws after name
        // has been found and before email is searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new FragmentCheckoutContactDetailsBinding((LinearLayout) rootView, views);
  }
}
