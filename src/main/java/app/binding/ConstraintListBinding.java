package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as ListBinding, but the root is a ConstraintLayout, which is also not stored.
 */
public final class ConstraintListBinding implements p1.a_2 {
   @NonNull
   public final RecyclerView list;

   public ConstraintListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list) {
      this.list = list;
   }
}
