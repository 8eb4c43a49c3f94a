/*
 * Holds a list screen with a toolbar, a divider, a state flipper, a RecyclerView and a stateful
 * action button, all under a LinearLayout. It has no bind method, so callers build it from views
 * they have found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

public final class ListScreenBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final LinearLayout root;
   @NonNull
   public final StatefulMaterialButton actionButton;
   @NonNull
   public final RecyclerView list;
   @NonNull
   public final StateViewFlipper stateFlipper;
   @NonNull
   public final MaterialToolbar toolbar;
   @NonNull
   public final View divider;

   /**
    * Only assigns the six references in parameter order. Nothing is looked up or validated here.
    */
   public ListScreenBinding(@NonNull LinearLayout root, @NonNull StatefulMaterialButton actionButton, @NonNull RecyclerView list, @NonNull StateViewFlipper stateFlipper, @NonNull MaterialToolbar toolbar, @NonNull View divider) {
      this.root = root;
      this.actionButton = actionButton;
      this.list = list;
      this.stateFlipper = stateFlipper;
      this.toolbar = toolbar;
      this.divider = divider;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      // Returns the same object as the public root field.
      return root;
   }
}
