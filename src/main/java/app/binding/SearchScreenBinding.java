/*
 * Holds a search screen with a toolbar and a title. It also has a search field with its
 * TextInputLayout, a RecyclerView, an empty view, a state flipper and a stateful action button
 * under a LinearLayout root. It has no bind method, so the constructor is the only way to build
 * it. The binding only stores the references.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;

public final class SearchScreenBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final LinearLayout root;
   @NonNull
   public final StatefulMaterialButton actionButton;
   /**
    * Typed as a plain TextInputEditText, unlike the TextFieldEditText inputs in the other form
    * bindings.
    */
   @NonNull
   public final TextInputEditText searchInput;
   @NonNull
   public final EmptyView emptyView;
   @NonNull
   public final RecyclerView list;
   @NonNull
   public final StateViewFlipper stateFlipper;
   @NonNull
   public final TextInputLayout inputLayout;
   @NonNull
   public final TextView title;
   @NonNull
   public final MaterialToolbar toolbar;

   /**
    * Stores the nine references in parameter order. No lookup or validation happens here.
    */
   public SearchScreenBinding(@NonNull LinearLayout root, @NonNull StatefulMaterialButton actionButton, @NonNull TextInputEditText searchInput, @NonNull EmptyView emptyView, @NonNull RecyclerView list, @NonNull StateViewFlipper stateFlipper, @NonNull TextInputLayout inputLayout, @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
      this.root = root;
      this.actionButton = actionButton;
      this.searchInput = searchInput;
      this.emptyView = emptyView;
      this.list = list;
      this.stateFlipper = stateFlipper;
      this.inputLayout = inputLayout;
      this.title = title;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      // Returns the same object as the public root field.
      return root;
   }
}
