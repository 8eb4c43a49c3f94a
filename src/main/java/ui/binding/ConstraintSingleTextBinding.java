/*
 * Binds layout view_constraint_single_text, whose root is a ConstraintLayout with one required
 * text child. inflate creates the layout with no parent and hands it to bind. bind finds the text
 * view, throws if it is missing, and builds the binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

public final class ConstraintSingleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView text;

  public ConstraintSingleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    // layout is the same object as rootView, which gives callers public access to the root that
    // the private field hides.
    this.layout = rootView;
    this.text = textView;
  }

  /** Inflates layout/view_constraint_single_text.xml. */
  @NonNull
  public static ConstraintSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, so the
    // caller must add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.view_constraint_single_text, null, false));
  }

  @NonNull
  public static ConstraintSingleTextBinding bind(@NonNull View rootView) {
    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      // getResourceName turns the numeric id into its resource name, so the error says which view
      // the layout lacks.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.text));
    }
    return new ConstraintSingleTextBinding((ConstraintLayout) rootView, text);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
