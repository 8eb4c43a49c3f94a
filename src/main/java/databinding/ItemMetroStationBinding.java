/*
 * Binds a LinearLayout row with an ImageView icon and a TextView title. Unlike a nested chain,
 * bind looks up both views before checking either, then fails once if any is missing.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.commonui.R;

/** Binding of layout/item_metro_station.xml: a metro station's line colour and name. */
public final class ItemMetroStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ItemMetroStationBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMetroStationBinding bind(@NonNull View rootView) {
    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (icon == null || title == null) {
      // When both are missing, the icon is checked first, so the message names icon. title is
      // named only when the icon was found.
      int id = icon == null ? R.id.icon : R.id.title;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast comes after the checks, so a missing child is reported before a wrong root type.
    return new ItemMetroStationBinding((LinearLayout) rootView, icon, title);
  }
}
