/*
 * Binds a list row whose LinearLayout root holds a title TextView and a count TextView. bind casts
 * the root and resolves both children through find, title first, so a row missing both reports the
 * title. The private constructor only stores what bind found.
 */
package ru.cynetro.petrovich.compare.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.compare.R;

/** View binding of layout/item_compare_category.xml. */
public final class ItemCompareCategoryBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView title;
  @NonNull public final TextView count;

  private ItemCompareCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView count) {
    this.rootView = rootView;
    this.title = title;
    this.count = count;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareCategoryBinding bind(@NonNull View rootView) {
    return new ItemCompareCategoryBinding((LinearLayout) rootView,
        find(rootView, R.id.title),
        find(rootView, R.id.count));
  }

  /**
   * The cast to T happens where the result meets the constructor's TextView parameter, so a view
   * of another class fails in bind.
   */
  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
