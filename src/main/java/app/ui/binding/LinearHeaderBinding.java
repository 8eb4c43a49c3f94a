package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import p1.a_2;

public final class LinearHeaderBinding implements a_2 {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Parameter order is subtitle, then title. Both are TextView, so swapped arguments compile and
     * bind the wrong views.
     */
    public LinearHeaderBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull TextView subtitle,
            @NonNull TextView title
    ) {
        this.subtitle = subtitle;
        this.title = title;
        this.rootView = rootView;
    }
}
