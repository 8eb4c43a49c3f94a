/*
 * Holds a FrameLayout root that contains a text input with its layout, an icon, a progress bar and
 * a stateful action button. Callers build it from views they have already found.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class FrameFormBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final StatefulMaterialButton actionButton;
   @NonNull
   public final TextFieldEditText input;
   @NonNull
   public final ImageView icon;
   @NonNull
   public final ProgressBar progress;
   @NonNull
   public final TextInputLayout inputLayout;

   /**
    * Only assigns the references; the NonNull annotations are not enforced at runtime.
    */
   public FrameFormBinding(@NonNull FrameLayout root, @NonNull StatefulMaterialButton actionButton, @NonNull TextFieldEditText input, @NonNull ImageView icon, @NonNull ProgressBar progress, @NonNull TextInputLayout inputLayout) {
      this.rootView = root;
      this.actionButton = actionButton;
      this.input = input;
      this.icon = icon;
      this.progress = progress;
      this.inputLayout = inputLayout;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }
}
