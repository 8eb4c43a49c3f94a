/*
 * Holds a radio option row under a LinearLayout root, with a radio button, a title and a subtitle.
 * Callers build it through the constructor.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class RadioOptionBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final LinearLayout root;
   @NonNull
   public final RadioButton radio;
   @NonNull
   public final TextView title;
   @NonNull
   public final TextView subtitle;

   /**
    * Assigns the four references. The title and subtitle share a type, so swapping them would
    * still compile.
    */
   public RadioOptionBinding(@NonNull LinearLayout root, @NonNull RadioButton radio, @NonNull TextView title, @NonNull TextView subtitle) {
      this.root = root;
      this.radio = radio;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return root;
   }
}
