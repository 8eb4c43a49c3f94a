/*
 * Holds a LinearLayout with a title, a RecyclerView and a stateful action button. The root is kept
 * private, and the children are public fields.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

public final class ListWithButtonBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final StatefulMaterialButton actionButton;
   @NonNull
   public final RecyclerView list;
   @NonNull
   public final TextView title;

   /**
    * Callers supply all four views. The constructor does no lookup and no checks.
    */
   public ListWithButtonBinding(@NonNull LinearLayout root, @NonNull StatefulMaterialButton actionButton, @NonNull RecyclerView list, @NonNull TextView title) {
      this.rootView = root;
      this.actionButton = actionButton;
      this.list = list;
      this.title = title;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      // This is the only way to reach the root.
      return rootView;
   }
}
