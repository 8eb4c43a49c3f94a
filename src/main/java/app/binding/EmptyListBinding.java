/*
 * Holds final references to the views of a list screen under a LinearLayout root, so callers reach
 * them as fields instead of looking them up by id. There is no bind method here: whoever builds it
 * must find the views first and pass them to the constructor, which only stores them.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;

public final class EmptyListBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final MaterialToolbar toolbar;

  public EmptyListBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull EmptyView emptyView, @NonNull RecyclerView list,
      @NonNull StateViewFlipper stateFlipper, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.emptyView = emptyView;
    this.list = list;
    this.stateFlipper = stateFlipper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
