/*
 * Holds a form screen under a FrameLayout root. It has a toolbar, two sections, two text inputs, a
 * switch, three texts and a MaterialButton as its action button. It has no bind method, so callers
 * construct it from views they have already found. Only one TextInputLayout is kept, although
 * there are two inputs.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class SwitchFormBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final FrameLayout root;
   @NonNull
   public final MaterialButton actionButton;
   @NonNull
   public final TextFieldEditText firstInput;
   @NonNull
   public final TextFieldEditText secondInput;
   @NonNull
   public final LinearLayout firstSection;
   @NonNull
   public final LinearLayout secondSection;
   /**
    * This uses the Material SwitchMaterial class, not the MaterialSwitch used by the single-row
    * switch binding.
    */
   @NonNull
   public final SwitchMaterial switchToggle;
   @NonNull
   public final TextInputLayout inputLayout;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView captionText;
   @NonNull
   public final MaterialToolbar toolbar;

   /**
    * Stores twelve references in parameter order. The two inputs, the two sections and the three
    * texts are same-typed runs, so a positional mix-up would compile.
    */
   public SwitchFormBinding(@NonNull FrameLayout root, @NonNull MaterialButton actionButton, @NonNull TextFieldEditText firstInput, @NonNull TextFieldEditText secondInput, @NonNull LinearLayout firstSection, @NonNull LinearLayout secondSection, @NonNull SwitchMaterial switchToggle, @NonNull TextInputLayout inputLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView captionText, @NonNull MaterialToolbar toolbar) {
      this.root = root;
      this.actionButton = actionButton;
      this.firstInput = firstInput;
      this.secondInput = secondInput;
      this.firstSection = firstSection;
      this.secondSection = secondSection;
      this.switchToggle = switchToggle;
      this.inputLayout = inputLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.captionText = captionText;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      // Returns the same object as the public root field.
      return root;
   }
}
