package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Rating bar, two lists and three texts, with the root not stored. textFirst and textSecond are
 * AppCompat text views, while text is a plain TextView.
 */
public final class RatingListBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final RecyclerView recyclerFirst;

    @NonNull
    public final RecyclerView recyclerSecond;

    @NonNull
    public final AppCompatTextView textFirst;

    @NonNull
    public final AppCompatTextView textSecond;

    @NonNull
    public final TextView text;

    /**
     * Each list pair and text pair shares a type, so argument order alone fixes which is first.
     */
    public RatingListBinding(@NonNull View rootView, @NonNull AppCompatRatingBar ratingBar,
            @NonNull RecyclerView recyclerFirst, @NonNull RecyclerView recyclerSecond,
            @NonNull AppCompatTextView textFirst, @NonNull AppCompatTextView textSecond,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
