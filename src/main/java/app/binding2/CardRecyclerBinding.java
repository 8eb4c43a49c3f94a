/*
 * Groups the views of a card that pairs an image, a title and subtitle, a divider and a
 * RecyclerView, all held as final fields. It keeps two roots: the private rootView, which getRoot
 * returns, and the public ConstraintLayout field named root.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CardRecyclerBinding implements ViewBinding {
    /**
     * Returned by getRoot and kept apart from the public root field; the constructor does not
     * require the two to be the same view.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final View divider;

    /**
     * title and subtitle share a type, so passing them swapped compiles but shows each text in the
     * other's place.
     */
    public CardRecyclerBinding(@NonNull View rootView, @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView image, @NonNull RecyclerView list,
            @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle,
            @NonNull View divider) {
        this.rootView = rootView;
        this.root = root;
        this.image = image;
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
