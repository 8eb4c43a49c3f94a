/*
 * Binds a LinearLayout whose content is a single RecyclerView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.cynetro.petrovich.R;

public final class ListBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RecyclerView list;

   public ListBinding(@NonNull LinearLayout root, @NonNull RecyclerView list) {
      this.rootView = root;
      this.list = list;
   }

   /** Binds layout/dialog_checkout_pickup_missing_products.xml. */
   @NonNull
   public static ListBinding bind(@NonNull View rootView) {
      // findViewById searches the root and all its descendants. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ListBinding((LinearLayout) rootView, rootView.findViewById(R.id.list));
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      // Returns the private root, which has no public field.
      return rootView;
   }
}
