/*
 * Binds a LinearLayout root with an image child and a text child. bind finds them by id, image
 * first and then text.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

public final class LinearImageTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    public LinearImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

  @NonNull
  public static LinearImageTextBinding bind(@NonNull View rootView) {
    // Each index in ids lines up with a cast in the constructor call, so adding a view means
    // extending both.
    int[] ids = {R.id.image, R.id.text};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // The root is cast to LinearLayout only after both lookups succeed, so a wrong root type is
    // reported only when the children exist.
    return new LinearImageTextBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1]);
  }
}
