/*
 * Groups a card view with its image and title text. The card itself is the root, so getRoot
 * returns it typed as MaterialCardView. Callers build it through the constructor with views they
 * have already located; nothing here inflates or searches.
 */
package app.binding3;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    public CardBinding(
            @NonNull MaterialCardView materialCardView,
            @NonNull ImageView imageView,
            @NonNull TextView textView
    ) {
        this.cardView = materialCardView;
        this.imageView = imageView;
        this.titleText = textView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return cardView;
    }
}
