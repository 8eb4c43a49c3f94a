/*
 * Collects a progress bar and two texts found under a given view into one object, with that view
 * as the root. Lookups run in a fixed order, and the first failure ends binding.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

public final class ProgressTextsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ProgressBar progressBarLikeOrDislike;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    public ProgressTextsBinding(@NonNull View rootView, @NonNull ProgressBar progressBarLikeOrDislike,
            @NonNull TextView textFirst, @NonNull TextView textSecond) {
        this.rootView = rootView;
        this.progressBarLikeOrDislike = progressBarLikeOrDislike;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds the views that view_review_likedislike (a merge layout) put into [rootView]. */
    @NonNull
    public static ProgressTextsBinding bind(@NonNull View rootView) {
        // Each break leaves id set to the view just searched for, so the message built after the
        // block names that view. For example, a missing textSecond gives a message ending in
        // textSecond's resource name.
        int id;
        missingId: {
            id = R.id.progressBarLikeOrDislike;
            ProgressBar progressBarLikeOrDislike = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLikeOrDislike == null) {
                break missingId;
            }
            id = R.id.textFirst;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }
            id = R.id.textSecond;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed.
            return new ProgressTextsBinding(rootView, progressBarLikeOrDislike, textFirst, textSecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
