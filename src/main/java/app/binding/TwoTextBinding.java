/*
 * Holds a LinearLayout with a title and a subtitle. Callers build it through the constructor.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TwoTextBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView title;
   @NonNull
   public final TextView subtitle;

   /**
    * Both texts are TextViews, so a swapped argument still compiles.
    */
   public TwoTextBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull TextView subtitle) {
      this.rootView = root;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }
}
