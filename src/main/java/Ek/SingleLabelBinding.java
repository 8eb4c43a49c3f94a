/*
 * Binds a constraint layout through a bind method that checks for both an icon and a label by id
 * before building the binding; the binding keeps only the label as a field.
 */
package Ek;

import ru.cynetro.petrovich.R;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Layout showing a leading icon and a single label.
 */
public final class SingleLabelBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  public SingleLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @NonNull
  public static SingleLabelBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the return to one shared error. id
    // always holds the id just tried, so the message names the first missing view, checking
    // entryIcon before labelText.
    missingId: {
      id = R.id.entryIcon;
      ImageView entryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (entryIcon == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new SingleLabelBinding((ConstraintLayout) rootView, labelText);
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
