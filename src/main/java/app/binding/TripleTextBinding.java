/*
 * Binds a linear-layout root to title, subtitle and value text views. They are either passed in
 * directly or found by bind, which checks each child by a fixed resource id before building the
 * binding.
 */
package app.binding;

import ru.cynetro.petrovich.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TripleTextBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  public TripleTextBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView valueView) {
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }

  @NonNull
  public static TripleTextBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order title, subtitle, value, and any null breaks to the error path
    // below. Only when all three are found does the block return, and the root is cast to
    // LinearLayout at that point.
    missingId: {
      id = R.id.ui_title_item_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.ui_title_item_subtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.extra_normal_default_contact_us_phone;
      TextView valueView = (TextView) ViewBindings.findChildViewById(view, id);
      if (valueView == null) {
        break missingId;
      }

      return new TripleTextBinding((LinearLayout) view, titleView, subtitleView, valueView);
    }
    // id names the last lookup tried. For example, with title and subtitle present but value
    // missing, the third id is reported; a missing title is reported even if the later views are
    // missing too.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
