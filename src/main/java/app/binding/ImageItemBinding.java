/*
 * Binds a row under a LinearLayout root holding two frames, an image and a divider. The static
 * bind resolves children by id in a fixed order and builds the binding only if every lookup
 * succeeds. Otherwise it throws with the resource name of the first id not found. The root field
 * is private and reached only through getRoot.
 */
package app.binding;

import ru.cynetro.petrovich.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View divider;

  public ImageItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout leftFrame,
      @NonNull FrameLayout rightFrame, @NonNull ImageView image, @NonNull View divider) {
    this.rootView = rootView;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.image = image;
    this.divider = divider;
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, and any null lookup breaks out of this labelled block,
    // skipping the return and reaching the throw. For example, if right_frame is absent, id is
    // R.id.right_frame and the message ends with its full name in package:id/right_frame form.
    missingId: {
      id = R.id.left_frame;
      FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.right_frame;
      FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.left_button;
      ImageView leftButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.divider_h;
      View dividerH = ViewBindings.findChildViewById(rootView, id);
      if (dividerH == null) {
        break missingId;
      }

      // The cast assumes the passed view is a LinearLayout; any other view type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ImageItemBinding((LinearLayout) rootView, leftFrame, rightFrame, image, dividerH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
