/*
 * Wraps a single TextView as a view binding in which that TextView is both the only field and the
 * root.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CaptionBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final TextView caption;

   public CaptionBinding(@NonNull TextView caption) {
      this.caption = caption;
   }

   /** The inflated view is the caption itself. */
   @NonNull
   public static CaptionBinding bind(@NonNull android.view.View view) {
      // The cast throws ClassCastException if the inflated view is not a TextView.
      return new CaptionBinding((TextView) view);
   }

   @Override
   @NonNull
   public TextView getRoot() {
      return caption;
   }
}
