/*
 * Fills and clears the five view fields of ReviewsActivity: the constructor looks each one up by
 * id in the given root as a required view, and unbind drops the stored activity and sets those
 * fields back to null.
 */
package ru.cynetro.petrovich.ui.reviews;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class ReviewsActivity_ViewBinding implements Unbinder {
    private ReviewsActivity target;

    public ReviewsActivity_ViewBinding(ReviewsActivity target, View source) {
        this.target = target;

        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewReviews, "field 'recyclerView'", EmptyRecyclerView.class);
        // Fetched without a type because the field is a plain View; a missing id still throws.
        target.viewEmptyReviews = Utils.findRequiredView(source, R.id.viewEmptyReviews, "field 'viewEmptyReviews'");
        target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
    }

    @Override
    public void unbind() {
        ReviewsActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewFlipper = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.viewEmptyReviews = null;
        target.viewError = null;
    }
}
