package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds a LinearLayout with three text views. The root is private, and the texts are public.
 */
public final class ThreeTextBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView detailText;

   /**
    * Assigns the references. All three texts share a type, so the compiler does not catch a wrong
    * order.
    */
   public ThreeTextBinding(@NonNull LinearLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText) {
      this.rootView = root;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      // This is the only way to reach the root.
      return rootView;
   }
}
