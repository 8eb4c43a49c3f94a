/*
 * Binds a layout whose root is itself a StateViewFlipper, holding a stateful retry button, a plain
 * action button, a RecyclerView and a nested StateViewFlipper. The constructor stores the
 * references it receives, and getRoot returns the outer flipper.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import androidx.viewbinding.ViewBinding;

public final class StateFlipperBinding2 implements ViewBinding {
  @NonNull
  public final StateViewFlipper rootView;

  @NonNull
  public final StatefulMaterialButton retryButton;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateViewFlipper secondStateFlipper;

  /**
   * rootView and secondStateFlipper share the StateViewFlipper type, so swapping the first and
   * last arguments still compiles.
   */
  public StateFlipperBinding2(@NonNull StateViewFlipper rootView,
      @NonNull StatefulMaterialButton retryButton, @NonNull MaterialButton actionButton,
      @NonNull RecyclerView recyclerView, @NonNull StateViewFlipper secondStateFlipper) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.secondStateFlipper = secondStateFlipper;
  }

  @Override
  @NonNull
  public StateViewFlipper getRoot() {
    return rootView;
  }
}
