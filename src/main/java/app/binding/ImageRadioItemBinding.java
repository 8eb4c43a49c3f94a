/*
 * Holds a list row with an image, a radio button, a title and a subtitle under a ConstraintLayout
 * root. It has no bind method, so the constructor is the only entry point.
 */
package app.binding;

import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageRadioItemBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final AppCompatImageView icon;
   @NonNull
   public final RadioButton radio;
   @NonNull
   public final AppCompatTextView title;
   @NonNull
   public final AppCompatTextView subtitle;

   /**
    * Stores the references as passed. The title and subtitle share a type, so a swapped argument
    * would compile.
    */
   public ImageRadioItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon, @NonNull RadioButton radio, @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle) {
      this.root = root;
      this.icon = icon;
      this.radio = radio;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return root;
   }
}
