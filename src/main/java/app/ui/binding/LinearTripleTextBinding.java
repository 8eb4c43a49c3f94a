package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import p1.a_2;

public final class LinearTripleTextBinding implements a_2 {
    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    @NonNull
    public final TextView third;

    /**
     * first, second and third are all TextView and map by position, so a misordered call still
     * compiles.
     */
    public LinearTripleTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView first,
            @NonNull TextView second,
            @NonNull TextView third
    ) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
