/*
 * Binds an image and two texts of a merge layout. inflate places them directly into parent, and
 * bind looks each up by id, keeps the passed view as root, and casts each result to its field
 * type.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

public final class ImageTwoTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    public ImageTwoTextBinding(@NonNull View rootView, @NonNull ImageView image,
            @NonNull TextView textFirst, @NonNull TextView textSecond) {
        this.rootView = rootView;
        this.image = image;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  /** Inflates the merge layout product_pickup_image_two_text into parent, which becomes the root. */
  @NonNull
  public static ImageTwoTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.product_pickup_image_two_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageTwoTextBinding bind(@NonNull View rootView) {
    // Positions in this table fix the casts below: index 0 becomes image, 1 becomes textFirst and
    // 2 becomes textSecond.
    int[] ids = {R.id.image, R.id.textFirst, R.id.textSecond};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Only the first missing id is reported, because the loop does not continue past it.
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new ImageTwoTextBinding(rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2]);
  }
}
