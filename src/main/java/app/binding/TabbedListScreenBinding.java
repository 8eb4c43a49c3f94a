/*
 * Holds a screen with a toolbar, tabs and a swipe-to-refresh container around a RecyclerView. It
 * also has an empty view, a state flipper and a header. The header is not a single view but a
 * ContentBinding, so its own children are reached through that nested binding. It has no bind
 * method, so callers assemble it from already-bound parts.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;

public final class TabbedListScreenBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final LinearLayout root;
   @NonNull
   public final EmptyView emptyView;
   /**
    * This is a nested binding; header.getRoot() returns the header's ConstraintLayout.
    */
   @NonNull
   public final ContentBinding header;
   @NonNull
   public final RecyclerView list;
   @NonNull
   public final StateViewFlipper stateFlipper;
   @NonNull
   public final SwipeRefreshLayout refreshLayout;
   @NonNull
   public final TabLayout tabs;
   @NonNull
   public final MaterialToolbar toolbar;

   /**
    * Only assigns the eight references. The caller must bind the header separately before passing
    * it in.
    */
   public TabbedListScreenBinding(@NonNull LinearLayout root, @NonNull EmptyView emptyView, @NonNull ContentBinding header, @NonNull RecyclerView list, @NonNull StateViewFlipper stateFlipper, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TabLayout tabs, @NonNull MaterialToolbar toolbar) {
      this.root = root;
      this.emptyView = emptyView;
      this.header = header;
      this.list = list;
      this.stateFlipper = stateFlipper;
      this.refreshLayout = refreshLayout;
      this.tabs = tabs;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return root;
   }
}
