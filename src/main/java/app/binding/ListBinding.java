package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a single RecyclerView. The LinearLayout root is taken but not stored.
 */
public final class ListBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RecyclerView list;

   public ListBinding(@NonNull LinearLayout root, @NonNull RecyclerView list) {
      this.rootView = root;
      this.list = list;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }
}
