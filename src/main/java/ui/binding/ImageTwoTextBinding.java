package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import p1.a_2;

/**
 * Image with two texts. The root argument is not stored, and the two texts share a type, so their
 * order matters.
 */
public final class ImageTwoTextBinding implements a_2 {
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    public ImageTwoTextBinding(@NonNull View rootView, @NonNull ImageView image,
            @NonNull TextView textFirst, @NonNull TextView textSecond) {
        this.image = image;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
