/*
 * Gives typed access to a header row's text and its image view under a FrameLayout root. The
 * constructor is private, so bind is the only way to build one; it looks up both children by id,
 * and getRoot hands back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/item_estimate_service_header.xml and item_estimate_bro_products_header.xml: a section header and its actions button. */
public final class ItemEstimateServiceHeaderBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final TextView textHeader;
  @NonNull public final ImageView imageViewMoreItem;

  private ItemEstimateServiceHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView textHeader, @NonNull ImageView imageViewMoreItem) {
    this.rootView = rootView;
    this.textHeader = textHeader;
    this.imageViewMoreItem = imageViewMoreItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstimateServiceHeaderBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a FrameLayout; both children are then
    // found by id below it.
    return new ItemEstimateServiceHeaderBinding((FrameLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.textHeader),
        ViewBindings.findChildViewById(rootView, R.id.imageViewMoreItem));
  }
}
