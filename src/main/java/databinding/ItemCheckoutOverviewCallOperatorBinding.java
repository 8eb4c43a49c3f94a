/*
 * Binds a checkout overview row with an inner LinearLayout, a switch and a call-time text, all
 * under a FrameLayout root. bind finds them in that order with nested null checks and casts the
 * root only once all three exist. Otherwise it throws naming the id it was on.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.cart.R;

/**
 * Binding of layout/item_checkout_overview_call_operator.xml.
 */
public final class ItemCheckoutOverviewCallOperatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * rootLayout is a child found by id, distinct from the FrameLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final TextView textViewSelectedCallTime;

  private ItemCheckoutOverviewCallOperatorBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout rootLayout, @NonNull SwitchMaterial switchView, @NonNull TextView textViewSelectedCallTime) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.switchView = switchView;
    this.textViewSelectedCallTime = textViewSelectedCallTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutOverviewCallOperatorBinding bind(@NonNull View rootView) {
    // Search order decides which id is reported when several are absent: with both the switch and
    // the text missing, only R.id.switchView is named.
    int id = R.id.rootLayout;
    LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
    if (rootLayout != null) {
      id = R.id.switchView;
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView != null) {
        id = R.id.textViewSelectedCallTime;
        TextView textViewSelectedCallTime = ViewBindings.findChildViewById(rootView, id);
        if (textViewSelectedCallTime != null) {
          return new ItemCheckoutOverviewCallOperatorBinding((FrameLayout) rootView, rootLayout, switchView, textViewSelectedCallTime);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
