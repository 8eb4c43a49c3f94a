/*
 * Binds an address search row: an icon, a title and a subtitle. bind looks the three up by id in
 * that order beneath the given root and throws a NullPointerException naming the first one it
 * cannot find. The root is cast to LinearLayout, so a root of another type throws
 * ClassCastException. The views are kept in final fields set once by the private constructor.
 */
package ru.cynetro.petrovich.calculator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.calculator.R;

/**
 * Binding of layout/item_search_address.xml.
 */
public final class ItemSearchAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ItemSearchAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewIcon, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAddressBinding bind(@NonNull View rootView) {
    // id holds whichever lookup is current, so missing names the one that came back null.
    int id;
    id = R.id.imageViewIcon;
    ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
    if (imageViewIcon == null) return missing(rootView, id);
    id = R.id.titleText;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) return missing(rootView, id);
    id = R.id.subtitleText;
    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
    // subtitleText is checked last; if the icon or the title is missing, the error names that view
    // instead.
    if (subtitleText == null) return missing(rootView, id);
    // Reached only once all three views were found.
    return new ItemSearchAddressBinding((LinearLayout) rootView, imageViewIcon, titleText, subtitleText);
  }

  private static ItemSearchAddressBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    // Always throws; bind's return missing(...) never returns a value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
