/*
 * Gathers a rating bar, a RecyclerView and a rating text found under a given view into one object,
 * with that view as root. bind tries the ids in order and stops at the first missing one.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

public final class RatingRecyclerTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatRatingBar ratingBarCommonRating;

    @NonNull
    public final RecyclerView recyclerViewDetailedRating;

    @NonNull
    public final TextView textViewCommonRating;

    public RatingRecyclerTextBinding(@NonNull View rootView,
            @NonNull AppCompatRatingBar ratingBarCommonRating, @NonNull RecyclerView recyclerViewDetailedRating,
            @NonNull TextView textViewCommonRating) {
        this.rootView = rootView;
        this.ratingBarCommonRating = ratingBarCommonRating;
        this.recyclerViewDetailedRating = recyclerViewDetailedRating;
        this.textViewCommonRating = textViewCommonRating;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds the views that catalog_rating_recycler_text (a merge layout) put into [rootView]. */
    @NonNull
    public static RatingRecyclerTextBinding bind(@NonNull View rootView) {
        // id always holds the lookup that just ran, so breaking out of the block reports that
        // view. For example, a missing recyclerViewDetailedRating stops binding before
        // textViewCommonRating is tried, and the message names the recycler.
        int id;
        missingId: {
            id = R.id.ratingBarCommonRating;
            // The generic lookup casts to the declared type, so a view of another type at this id
            // throws ClassCastException instead of the missing-view error.
            AppCompatRatingBar ratingBarCommonRating = ViewBindings.findChildViewById(rootView, id);
            if (ratingBarCommonRating == null) {
                break missingId;
            }
            id = R.id.recyclerViewDetailedRating;
            RecyclerView recyclerViewDetailedRating = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDetailedRating == null) {
                break missingId;
            }
            id = R.id.textViewCommonRating;
            TextView textViewCommonRating = ViewBindings.findChildViewById(rootView, id);
            if (textViewCommonRating == null) {
                break missingId;
            }
            return new RatingRecyclerTextBinding(rootView, ratingBarCommonRating, recyclerViewDetailedRating,
                    textViewCommonRating);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
