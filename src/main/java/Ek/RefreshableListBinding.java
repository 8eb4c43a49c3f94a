/*
 * Gives typed access to a linear root holding a RecyclerView, a state flipper, a swipe-to-refresh
 * container and a toolbar. Every field, including the root, is public and final and set only by
 * the constructor. The constructor stores its arguments without lookup or checks, and the NonNull
 * annotations are not enforced at runtime.
 */
package Ek;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

public final class RefreshableListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  public RefreshableListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemList,
      @NonNull StateViewFlipper stateFlipper, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.stateFlipper = stateFlipper;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
