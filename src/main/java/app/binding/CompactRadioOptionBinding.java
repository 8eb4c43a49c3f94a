/*
 * Holds a row made of a radio button with a title and subtitle under a LinearLayoutCompat root. It
 * has no bind method, so callers build it from views they have already found.
 */
package app.binding;

import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class CompactRadioOptionBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final LinearLayoutCompat root;
   @NonNull
   public final RadioButton radio;
   @NonNull
   public final AppCompatTextView title;
   @NonNull
   public final AppCompatTextView subtitle;

   /**
    * Only stores the four references; the NonNull annotations are not checked at runtime.
    */
   public CompactRadioOptionBinding(@NonNull LinearLayoutCompat root, @NonNull RadioButton radio, @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle) {
      this.root = root;
      this.radio = radio;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   @NonNull
   public LinearLayoutCompat getRoot() {
      return root;
   }
}
