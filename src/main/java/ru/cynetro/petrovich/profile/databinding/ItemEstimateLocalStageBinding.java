/*
 * Binds one section row of an estimate. `bind` casts the root to ConstraintLayout, and the private
 * constructor finds the arrow, the title and the actions' image among its descendants. The root
 * stays private behind `getRoot`, so code that sets clicks or padding on the whole row reaches it
 * through that method.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/li_estimate_stage.xml: a section's row (products, partner products, services) with its arrow, title and actions' button. */
public final class ItemEstimateLocalStageBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView imageViewStageArrow;
  @NonNull public final TextView textViewStageTitle;
  @NonNull public final ImageView imageViewMoreItem;

  private ItemEstimateLocalStageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // `findChildViewById` skips the root itself and returns null for an id absent from the row.
    this.imageViewStageArrow = ViewBindings.findChildViewById(rootView, R.id.imageViewStageArrow);
    this.textViewStageTitle = ViewBindings.findChildViewById(rootView, R.id.textViewStageTitle);
    this.imageViewMoreItem = ViewBindings.findChildViewById(rootView, R.id.imageViewMoreItem);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstimateLocalStageBinding bind(@NonNull View rootView) {
    return new ItemEstimateLocalStageBinding((ConstraintLayout) rootView);
  }
}
