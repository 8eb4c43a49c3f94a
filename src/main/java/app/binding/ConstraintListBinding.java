/*
 * Pairs a ConstraintLayout root with one RecyclerView. Callers construct it from views they have
 * already found.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintListBinding implements androidx.viewbinding.ViewBinding {
   /**
    * Kept private, so callers reach the root only through getRoot.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final RecyclerView list;

   public ConstraintListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list) {
      this.rootView = root;
      this.list = list;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
