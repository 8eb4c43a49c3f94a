/*
 * Binds one checkout step row: an icon, a number badge, a title and a status text under a
 * LinearLayout root. bind finds the four views in that order, each lookup nested in the success of
 * the one before. It throws with the name of the first id it could not find.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.cart.R;

/**
 * Binding of layout/item_checkout_overview_step.xml.
 */
public final class ItemCheckoutOverviewStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView numberBadge;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView statusText;

  private ItemCheckoutOverviewStepBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView numberBadge, @NonNull TextView title, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.icon = icon;
    this.numberBadge = numberBadge;
    this.title = title;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutOverviewStepBinding bind(@NonNull View rootView) {
    // Each later id is assigned only after the previous view is found, so id at the throw is the
    // failing one. For example, a missing title reports R.id.title even if statusText is also
    // absent.
    int id = R.id.icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = R.id.numberBadge;
      TextView numberBadge = ViewBindings.findChildViewById(rootView, id);
      if (numberBadge != null) {
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          id = R.id.statusText;
          TextView statusText = ViewBindings.findChildViewById(rootView, id);
          if (statusText != null) {
            return new ItemCheckoutOverviewStepBinding((LinearLayout) rootView, icon, numberBadge, title, statusText);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
