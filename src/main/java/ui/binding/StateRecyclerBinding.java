package ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

public final class StateRecyclerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments take toolbar before stateFlipper, the reverse of the field order. Pass them as the
   * signature lists them.
   */
  public StateRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar,
      @NonNull StateViewFlipper stateFlipper) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateFlipper = stateFlipper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
