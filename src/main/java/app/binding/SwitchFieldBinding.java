/*
 * Holds a LinearLayout row with a title, a subtitle, an icon, a MaterialSwitch and a text input
 * with its TextInputLayout. The root is private, and the children are public.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class SwitchFieldBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextFieldEditText input;
   @NonNull
   public final ImageView icon;
   @NonNull
   public final MaterialSwitch switchToggle;
   @NonNull
   public final TextInputLayout inputLayout;
   @NonNull
   public final TextView title;
   @NonNull
   public final TextView subtitle;

   /**
    * Only assigns the references. The title and subtitle are both TextViews, so their order
    * depends on the caller.
    */
   public SwitchFieldBinding(@NonNull LinearLayout root, @NonNull TextFieldEditText input, @NonNull ImageView icon, @NonNull MaterialSwitch switchToggle, @NonNull TextInputLayout inputLayout, @NonNull TextView title, @NonNull TextView subtitle) {
      this.rootView = root;
      this.input = input;
      this.icon = icon;
      this.switchToggle = switchToggle;
      this.inputLayout = inputLayout;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      // This is the only way to reach the root.
      return rootView;
   }
}
