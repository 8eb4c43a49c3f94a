/*
 * Binds an inflated ConstraintLayout that holds an action button and two text views. bind looks up
 * the three children in a fixed order and stops at the first one that is absent. It then throws
 * with that child's resource name, so a layout change that drops or renames a child fails at bind
 * time.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

public final class ContentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final StatefulMaterialButton actionButton;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;

  public ContentBinding(
      @NonNull ConstraintLayout root,
      @NonNull StatefulMaterialButton actionButton,
      @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText
  ) {
    this.root = root;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ContentBinding bind(@NonNull View view) {
    // Holds the ID currently being looked up so the first missing view can be reported
    int missingId = 2131362136;
    // findChildViewById searches only the children of view, not view itself, and returns null when
    // nothing matches.
    StatefulMaterialButton actionButton = (StatefulMaterialButton) ViewBindings.findChildViewById(view, 2131362136);
    if (actionButton != null) {
      // The root view also serves as the content layout
      ConstraintLayout layout = (ConstraintLayout) view;
      missingId = 2131363710;
      TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131363710);
      if (titleText != null) {
        // The subtitle is looked up by this ID. If the title was found but this view is not,
        // missingId already holds this ID, so the exception names the subtitle view.
        missingId = R.id.textViewAggregationQtyWithUnit;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.textViewAggregationQtyWithUnit);
        if (subtitleText != null) {
          // The same layout object fills both the root and contentLayout parameters, so the two
          // fields are identical.
          return new ContentBinding(
              layout,
              actionButton,
              layout,
              titleText,
              subtitleText
          );
        }
      }
    }
    // getResourceName throws Resources.NotFoundException instead if missingId is not a valid
    // resource.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
