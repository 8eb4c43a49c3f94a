/*
 * Holds the views of a screen with a toolbar, a state flipper, an empty view, an action button, a
 * divider and two sections. Each section has its own RecyclerView, and the screen also has a title
 * and subtitle. It has no bind method, so whoever finds the views builds the binding through the
 * constructor. The binding only keeps the references and adds no behaviour of its own.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;

public final class DetailScreenBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final LinearLayout root;
   @NonNull
   public final MaterialButton actionButton;
   @NonNull
   public final EmptyView emptyView;
   @NonNull
   public final LinearLayout firstSection;
   @NonNull
   public final LinearLayout secondSection;
   @NonNull
   public final RecyclerView firstList;
   @NonNull
   public final RecyclerView secondList;
   @NonNull
   public final StateViewFlipper stateFlipper;
   @NonNull
   public final TextView title;
   @NonNull
   public final TextView subtitle;
   @NonNull
   public final MaterialToolbar toolbar;
   @NonNull
   public final View divider;

   /**
    * Stores all twelve references in parameter order. Callers that pass them positionally must
    * keep firstSection before secondSection and firstList before secondList, since each pair
    * shares a type and a swap would still compile.
    */
   public DetailScreenBinding(@NonNull LinearLayout root, @NonNull MaterialButton actionButton, @NonNull EmptyView emptyView, @NonNull LinearLayout firstSection, @NonNull LinearLayout secondSection, @NonNull RecyclerView firstList, @NonNull RecyclerView secondList, @NonNull StateViewFlipper stateFlipper, @NonNull TextView title, @NonNull TextView subtitle, @NonNull MaterialToolbar toolbar, @NonNull View divider) {
      this.root = root;
      this.actionButton = actionButton;
      this.emptyView = emptyView;
      this.firstSection = firstSection;
      this.secondSection = secondSection;
      this.firstList = firstList;
      this.secondList = secondList;
      this.stateFlipper = stateFlipper;
      this.title = title;
      this.subtitle = subtitle;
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
