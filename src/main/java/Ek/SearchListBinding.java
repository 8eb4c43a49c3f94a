/*
 * Gives typed access to a constraint-layout search screen with a query input, a RecyclerView, a
 * single empty view, a state flipper and a toolbar. All six fields are public and final and set
 * only through the constructor, which performs no lookup, so callers must already hold the
 * matching views.
 */
package Ek;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;

public final class SearchListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final TextInputEditText queryInput;

  @NonNull
  public final MaterialToolbar toolbar;

  public SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView emptyView,
      @NonNull RecyclerView itemList, @NonNull StateViewFlipper stateFlipper,
      @NonNull TextInputEditText queryInput, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.itemList = itemList;
    this.stateFlipper = stateFlipper;
    this.queryInput = queryInput;
    this.toolbar = toolbar;
  }

  /**
   * Returns the constraint root passed in, which is the view to attach when showing this screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
