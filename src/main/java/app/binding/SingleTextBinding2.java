/*
 * Wraps a single TextView that serves as both the only field and the root.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SingleTextBinding2 implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final TextView text;

   public SingleTextBinding2(@NonNull TextView text) {
      this.text = text;
   }

   @Override
   @NonNull
   public TextView getRoot() {
      // Returns the same object as the public text field.
      return text;
   }
}
