/*
 * Gives named access to an icon ImageView and a title TextView in a LinearLayout, which is both a
 * public field and the getRoot result.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearIconTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    /**
     * Stores references only; it neither inflates nor searches for views.
     */
    public LinearIconTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
