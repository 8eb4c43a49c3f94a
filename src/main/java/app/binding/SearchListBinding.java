/*
 * Holds the views of a search list screen whose root is itself a StateViewFlipper, kept private
 * and reached through getRoot. The constructor takes the root and a separate stateFlipper of the
 * same type and stores both without comparing them. No lookup happens here, so the creator must
 * supply every view.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final StateViewFlipper rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final TextInputEditText searchField;

  @NonNull
  public final TextInputLayout searchLayout;

  /**
   * The two StateViewFlipper arguments are taken by position, so swapping them compiles and
   * changes which one getRoot returns.
   */
  public SearchListBinding(@NonNull StateViewFlipper rootView, @NonNull EmptyView emptyView,
      @NonNull RecyclerView list, @NonNull StateViewFlipper stateFlipper,
      @NonNull TextInputEditText searchField, @NonNull TextInputLayout searchLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.list = list;
    this.stateFlipper = stateFlipper;
    this.searchField = searchField;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public StateViewFlipper getRoot() {
    return rootView;
  }
}
