package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a single RecyclerView. The LinearLayout root is taken but not stored.
 */
public final class ListBinding implements p1.a_2 {
   @NonNull
   public final RecyclerView list;

   public ListBinding(@NonNull LinearLayout root, @NonNull RecyclerView list) {
      this.list = list;
   }
}
