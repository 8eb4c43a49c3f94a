/*
 * Collects an image, a rating bar and title, price, old price, count and rating texts placed in a
 * ConstraintLayout, which is a public field and the getRoot result.
 */
package app.binding2;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RatingDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    /**
     * An AppCompatRatingBar, separate from the rating text field further down.
     */
    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView price;

    @NonNull
    public final AppCompatTextView oldPrice;

    @NonNull
    public final AppCompatTextView count;

    @NonNull
    public final AppCompatTextView rating;

    /**
     * Five of the eight parameters are AppCompatTextView, so argument order alone decides which
     * text becomes title, price, oldPrice, count or rating; a swap compiles but shows data in the
     * wrong place.
     */
    public RatingDetailBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
            @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView price, @NonNull AppCompatTextView oldPrice,
            @NonNull AppCompatTextView count, @NonNull AppCompatTextView rating) {
        this.root = root;
        this.image = image;
        this.ratingBar = ratingBar;
        this.title = title;
        this.price = price;
        this.oldPrice = oldPrice;
        this.count = count;
        this.rating = rating;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
