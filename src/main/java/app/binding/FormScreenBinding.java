/*
 * Holds a form screen with three text inputs, each with its own TextInputLayout, plus a toolbar, a
 * divider and a stateful action button. It has no bind method, so the constructor is the only way
 * to build it. The binding only keeps the references.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class FormScreenBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final LinearLayout root;
   @NonNull
   public final StatefulMaterialButton actionButton;
   @NonNull
   public final TextFieldEditText firstInput;
   @NonNull
   public final TextFieldEditText secondInput;
   @NonNull
   public final TextFieldEditText thirdInput;
   @NonNull
   public final TextInputLayout firstInputLayout;
   @NonNull
   public final TextInputLayout secondInputLayout;
   @NonNull
   public final TextInputLayout thirdInputLayout;
   @NonNull
   public final MaterialToolbar toolbar;
   @NonNull
   public final View divider;

   /**
    * The three inputs and the three layouts are each passed as same-typed runs. Callers must keep
    * each first, second and third input matched with its layout, because a swap would compile
    * unnoticed.
    */
   public FormScreenBinding(@NonNull LinearLayout root, @NonNull StatefulMaterialButton actionButton, @NonNull TextFieldEditText firstInput, @NonNull TextFieldEditText secondInput, @NonNull TextFieldEditText thirdInput, @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout, @NonNull TextInputLayout thirdInputLayout, @NonNull MaterialToolbar toolbar, @NonNull View divider) {
      this.root = root;
      this.actionButton = actionButton;
      this.firstInput = firstInput;
      this.secondInput = secondInput;
      this.thirdInput = thirdInput;
      this.firstInputLayout = firstInputLayout;
      this.secondInputLayout = secondInputLayout;
      this.thirdInputLayout = thirdInputLayout;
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
