/*
 * Binds an image and a text from a merge layout. inflate puts them into parent, and bind finds
 * each by id, keeping parent as the root.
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

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final View container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    public ImageTextBinding(@NonNull View container, @NonNull ImageView image,
            @NonNull TextView text) {
        this.container = container;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }

  /** Inflates the merge layout product_pickup_image_text into parent, which becomes the root. */
  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.product_pickup_image_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.image, R.id.text};
    // views is filled in the same order as ids, so views[0] is the image and views[1] is the text
    // when the constructor casts them.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The first missing id ends the loop with a NullPointerException. For example, if only
        // text is absent, image is found first and the message names text.
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new ImageTextBinding(rootView, (ImageView) views[0], (TextView) views[1]);
  }
}
