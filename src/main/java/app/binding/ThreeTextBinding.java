package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Three text views. The LinearLayout root is accepted but not stored, so nothing here exposes it.
 */
public final class ThreeTextBinding implements p1.a_2 {
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView detailText;

   public ThreeTextBinding(@NonNull LinearLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText) {
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
   }
}
