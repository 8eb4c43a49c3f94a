/*
 * Binds a LinearLayout that holds a RecyclerView, a MaterialToolbar and a StateViewFlipper. bind
 * looks up the three ids under the given root and throws a NullPointerException naming the first
 * missing one. It then casts each result into the constructor, so the root must be a LinearLayout
 * or the cast fails.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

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
   * The parameter order is recyclerView, toolbar, stateFlipper, which differs from the order the
   * fields are declared in. Callers and bind must follow the parameters.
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

  @NonNull
  public static StateRecyclerBinding bind(@NonNull View rootView) {
    // Each index must match its cast and argument position on the return line: 0 is recyclerView,
    // 1 is toolbar and 2 is stateFlipper.
    int[] ids = {R.id.recyclerView, R.id.toolbar, R.id.stateFlipper};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The lookup stops at the first missing id, so when several views are absent the message
        // reports only the earliest one in this array.
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new StateRecyclerBinding((LinearLayout) rootView, (RecyclerView) views[0], (MaterialToolbar) views[1], (StateViewFlipper) views[2]);
  }
}
