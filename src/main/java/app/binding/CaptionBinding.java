package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The caption TextView is the layout root itself, and no other views are bound.
 */
public final class CaptionBinding implements p1.a_2 {
   @NonNull
   public final TextView caption;

   public CaptionBinding(@NonNull TextView caption) {
      this.caption = caption;
   }
}
