/*
 * Binds a ConstraintLayout holding a photo and a title. bind looks each child up by id in order
 * and casts the root. It throws a NullPointerException naming the first id that is not found.
 */
package ui.binding;

import ru.cynetro.petrovich.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ImageTextLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewProductPhoto;

  @NonNull
  public final TextView textViewProductTitle;

  public ImageTextLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewProductPhoto,
      @NonNull TextView textViewProductTitle) {
    this.rootView = rootView;
    this.imageViewProductPhoto = imageViewProductPhoto;
    this.textViewProductTitle = textViewProductTitle;
  }

  @NonNull
  public static ImageTextLayoutBinding bind(@NonNull View rootView) {
    // id carries the id being looked up out of the labeled block, so the throw after it names the
    // one that failed. If the photo is missing, the title is never looked up.
    int id;
    missingId: {
      id = R.id.imageViewProductPhoto;
      ImageView imageViewProductPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewProductPhoto == null) {
        break missingId;
      }

      id = R.id.textViewProductTitle;
      TextView textViewProductTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewProductTitle == null) {
        break missingId;
      }

      // The root cast runs only once both children are found, so a wrong root type fails after the
      // id checks, not before them.
      return new ImageTextLayoutBinding((ConstraintLayout) rootView, imageViewProductPhoto, textViewProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
