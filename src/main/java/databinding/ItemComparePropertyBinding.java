/*
 * Binds a LinearLayout row that holds a title, a RecyclerView and a value text, all of them
 * required. bind routes each lookup through find, which turns a missing id into a
 * NullPointerException carrying its resource name. One helper therefore replaces a nested chain of
 * null checks.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.compare.R;

/** View binding of layout/item_compare_property.xml. */
public final class ItemComparePropertyBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView title;
  @NonNull public final RecyclerView animatedRecyclerView;
  @NonNull public final TextView textViewValue;

  private ItemComparePropertyBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull RecyclerView animatedRecyclerView, @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.title = title;
    this.animatedRecyclerView = animatedRecyclerView;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComparePropertyBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the cast runs first: a root that is not a
    // LinearLayout fails with ClassCastException before any lookup. The lookups then run for
    // title, animatedRecyclerView and textViewValue in that order, and the first missing one is
    // the one reported.
    return new ItemComparePropertyBinding((LinearLayout) rootView,
        find(rootView, R.id.title),
        find(rootView, R.id.animatedRecyclerView),
        find(rootView, R.id.textViewValue));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
