/*
 * Wraps a FrameLayout whose only required child is a MaterialCheckBox, found by bind through the
 * private find helper. A missing checkbox id ends in a NullPointerException that names it. A root
 * of another type ends in a ClassCastException from the cast.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;
import ru.cynetro.petrovich.compare.R;

/** View binding of layout/item_compare_show_only_differences.xml. */
public final class ItemCompareShowOnlyDifferencesBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final MaterialCheckBox cbShowOnlyDifferences;

  private ItemCompareShowOnlyDifferencesBinding(@NonNull FrameLayout rootView, @NonNull MaterialCheckBox cbShowOnlyDifferences) {
    this.rootView = rootView;
    this.cbShowOnlyDifferences = cbShowOnlyDifferences;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareShowOnlyDifferencesBinding bind(@NonNull View rootView) {
    return new ItemCompareShowOnlyDifferencesBinding((FrameLayout) rootView,
        find(rootView, R.id.cbShowOnlyDifferences));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    // T is inferred from the caller's expected type. A view found under this id but of another
    // class therefore fails with ClassCastException where the result is used, not here.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
