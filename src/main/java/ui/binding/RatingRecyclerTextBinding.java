package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Rating bar, one list and one text. The root view is accepted, but only these three children are
 * stored.
 */
public final class RatingRecyclerTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView text;

    public RatingRecyclerTextBinding(@NonNull View rootView,
            @NonNull AppCompatRatingBar ratingBar, @NonNull RecyclerView recycler,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.recycler = recycler;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
