/*
 * Java view binding whose root is the StateViewFlipper itself. bind casts the given view to
 * StateViewFlipper, finds recyclerView under it with ViewBindings.findChildViewById, and passes
 * both to the private constructor.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/fragment_estimate_page.xml: an estimate page's rows and their load's state. */
public final class FragmentEstimatePageBinding implements ViewBinding {
  /**
   * There is no separate root field: stateFlipper doubles as the root, and getRoot returns it with
   * the StateViewFlipper type.
   */
  @NonNull public final StateViewFlipper stateFlipper;
  @NonNull public final RecyclerView recyclerView;

  private FragmentEstimatePageBinding(@NonNull StateViewFlipper stateFlipper, @NonNull RecyclerView recyclerView) {
    this.stateFlipper = stateFlipper;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public StateViewFlipper getRoot() {
    return stateFlipper;
  }

  /**
   * Throws ClassCastException if the view is not a StateViewFlipper.
   */
  @NonNull
  public static FragmentEstimatePageBinding bind(@NonNull View rootView) {
    return new FragmentEstimatePageBinding((StateViewFlipper) rootView,
        ViewBindings.findChildViewById(rootView, R.id.recyclerView));
  }
}
