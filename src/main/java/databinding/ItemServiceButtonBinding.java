/*
 * Wraps a LinearLayout with no child views to look up. bind only casts the given view, so a root
 * of any other type fails with ClassCastException.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/service_button_view_holder.xml. */
public final class ItemServiceButtonBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  private ItemServiceButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceButtonBinding bind(@NonNull View rootView) {
    return new ItemServiceButtonBinding((LinearLayout) rootView);
  }
}
