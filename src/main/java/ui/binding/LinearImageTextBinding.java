package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import p1.a_2;

/**
 * Image and text under a LinearLayout root, which is accepted but not stored.
 */
public final class LinearImageTextBinding implements a_2 {
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    public LinearImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull TextView text) {
        this.image = image;
        this.text = text;
    }
}
