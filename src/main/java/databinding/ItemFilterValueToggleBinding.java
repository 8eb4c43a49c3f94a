/*
 * Wraps a FrameLayout that holds one required CheckBox named toggle. bind finds it among the
 * root's children and builds the binding through the private constructor.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalogcore.R;

/**
 * Binding of layout/item_filter_value_toggle.xml: one value of a filter, checked or not.
 */
public final class ItemFilterValueToggleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox toggle;

  private ItemFilterValueToggleBinding(@NonNull FrameLayout rootView, @NonNull CheckBox toggle) {
    this.rootView = rootView;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterValueToggleBinding bind(@NonNull View rootView) {
    int id = R.id.toggle;
    CheckBox toggle = ViewBindings.findChildViewById(rootView, id);
    if (toggle != null) {
      return new ItemFilterValueToggleBinding((FrameLayout) rootView, toggle);
    }
    // Reached only when the toggle is absent. getResourceName yields the full package:type/entry
    // name of the id, so the exception message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
