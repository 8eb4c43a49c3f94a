/*
 * Binds a list screen under a LinearLayout root that combines a swipe-to-refresh list, a state
 * flipper, a ViewStub and a nested ButtonTextsBinding built from the view with id content. bind
 * finds everything from the root with findViewById and passes the results in constructor order.
 * The root stays private and is exposed through getRoot.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;
import ru.cynetro.petrovich.R;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ViewStub replaces itself in the hierarchy when inflated, so this reference no longer points
   * at an attached view after inflate() is called.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final ButtonTextsBinding content;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final MaterialToolbar toolbar;

  public RefreshListBinding(@NonNull LinearLayout rootView, @NonNull ViewStub stub,
      @NonNull ButtonTextsBinding content, @NonNull RecyclerView list,
      @NonNull StateViewFlipper stateFlipper, @NonNull SwipeRefreshLayout refresh,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.stub = stub;
    this.content = content;
    this.list = list;
    this.stateFlipper = stateFlipper;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  /** Binds layout/fragment_cart.xml: the empty state's stub, the total with its button, the list. */
  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Each findViewById result is cast to its parameter type, so a view of the wrong class throws
    // ClassCastException. None is null-checked, so the inflated layout must hold all six ids.
    return new RefreshListBinding((LinearLayout) rootView, rootView.findViewById(R.id.stub),
        ButtonTextsBinding.bind(rootView.findViewById(R.id.content)), rootView.findViewById(R.id.list),
        rootView.findViewById(R.id.stateFlipper), rootView.findViewById(R.id.refresh), rootView.findViewById(R.id.toolbar));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
