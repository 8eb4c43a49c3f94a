/*
 * Wraps a ConstraintLayout section holding a contentLayout and a titleText. bind finds both ids
 * among the root's descendants, throws a NullPointerException naming the first one missing, and
 * then casts the root and both views into the constructor. The public final fields stay fixed for
 * the life of the binding.
 */
package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ru.cynetro.petrovich.R;

public final class ConstraintTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  public ConstraintTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Binds an included section: its root and the views inside it. */
  @NonNull
  public static ConstraintTextBinding bind(@NonNull View rootView) {
    // The index of each id must line up with the casts on the return line: 0 is contentLayout and
    // 1 is titleText.
    int[] ids = {R.id.contentLayout, R.id.titleText};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // A root that is not a ConstraintLayout, or a titleText that is not a TextView, makes this
    // cast throw ClassCastException.
    return new ConstraintTextBinding((ConstraintLayout) rootView, (ConstraintLayout) views[0], (TextView) views[1]);
  }
}
