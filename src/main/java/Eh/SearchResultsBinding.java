/*
 * Gives typed access to a search screen on a coordinator root, with a query input, a result list,
 * a state flipper, two empty views and an action button. Fields are public, final and assigned
 * only by the constructor. The constructor does no lookup, so a caller must pass views from the
 * matching layout in parameter order.
 */
package Eh;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;

public final class SearchResultsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * The two EmptyView fields are told apart only by constructor position, so passing them in the
   * other order compiles and swaps them.
   */
  @NonNull
  public final EmptyView primaryEmptyView;

  @NonNull
  public final EmptyView secondaryEmptyView;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final TextInputEditText queryInput;

  @NonNull
  public final TextInputLayout queryLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  public SearchResultsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull EmptyView primaryEmptyView,
      @NonNull EmptyView secondaryEmptyView, @NonNull RecyclerView resultsList,
      @NonNull StateViewFlipper stateFlipper, @NonNull TextInputEditText queryInput,
      @NonNull TextInputLayout queryLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.primaryEmptyView = primaryEmptyView;
    this.secondaryEmptyView = secondaryEmptyView;
    this.resultsList = resultsList;
    this.stateFlipper = stateFlipper;
    this.queryInput = queryInput;
    this.queryLayout = queryLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same coordinator that was passed to the constructor.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
