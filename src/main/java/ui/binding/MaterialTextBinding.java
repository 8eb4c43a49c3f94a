/*
 * Wraps a ConstraintLayout section with an inner contentLayout and a MaterialTextView named
 * bodyText. bind searches the given root for both ids and throws, naming the id, if one is absent.
 * It then casts the root and both views into the constructor, whose public final fields callers
 * use directly.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ru.cynetro.petrovich.R;

import com.google.android.material.textview.MaterialTextView;

public final class MaterialTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView bodyText;

  public MaterialTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView bodyText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Binds an included section: its root and the views inside it. */
  @NonNull
  public static MaterialTextBinding bind(@NonNull View rootView) {
    // Keep this order aligned with the return line: index 0 is cast to ConstraintLayout and index
    // 1 to MaterialTextView.
    int[] ids = {R.id.contentLayout, R.id.bodyText};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // bodyText must be a MaterialTextView in the layout; a plain TextView under that id makes this
    // cast throw ClassCastException.
    return new MaterialTextBinding((ConstraintLayout) rootView, (ConstraintLayout) views[0], (MaterialTextView) views[1]);
  }
}
