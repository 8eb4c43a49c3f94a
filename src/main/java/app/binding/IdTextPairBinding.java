/*
 * Binds a linear-layout root to two text views. They are either handed in directly or found
 * through bind, which looks each child up by a fixed resource id and throws when one is absent.
 */
package app.binding;

import ru.cynetro.petrovich.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class IdTextPairBinding implements ViewBinding {

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout rootLayout;

  public IdTextPairBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static IdTextPairBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Labeled block: every failed lookup breaks out to the error path below, and success returns
    // from inside the block. Code after the block therefore runs only when a view is missing, and
    // the root is cast only after both children are found.
    missingId: {
      id = R.id.extra_normal_default_contact_us_phone;
      TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.ui_triplet_title_item_subtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new IdTextPairBinding((LinearLayout) view, titleView, subtitleView);
    }
    // Because id is reassigned before each lookup, it still holds the one that failed. For
    // example, if the title is found but the subtitle is not, the subtitle's id is named; if both
    // are missing, only the title's id is named.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
