/*
 * Binds the detailed rating row's layout: inflate inflates it and hands the root to bind, which
 * looks up the container, the first text, the progress indicator and the value text by id. A
 * binding exists only when all four views are found; otherwise bind throws and names the missing
 * id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import ru.cynetro.petrovich.R;

/** View binding of layout/item_detailed_rating.xml. */
public final class ItemDetailedRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView textViewValue;

  private ItemDetailedRatingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container, @NonNull TextView textFirst, @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.container = container;
    this.textFirst = textFirst;
    this.progressIndicator = progressIndicator;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailedRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and its layout parameters from a parent are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailedRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached, so the inflated root rather than the parent reaches bind; the
    // root is added to the parent by hand below.
    View root = inflater.inflate(R.layout.item_detailed_rating, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailedRatingBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception names the first view that is missing.
    int id;
    id = R.id.container;
    LinearLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container != null) {
      id = R.id.textFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst != null) {
        id = R.id.progressIndicator;
        LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
        if (progressIndicator != null) {
          id = R.id.textViewValue;
          TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
          if (textViewValue != null) {
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemDetailedRatingBinding((ConstraintLayout) rootView, container, textFirst, progressIndicator, textViewValue);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
