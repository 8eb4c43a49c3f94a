package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import p1.a_2;

public final class FiveTextBinding implements a_2 {
    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    @NonNull
    public final TextView third;

    @NonNull
    public final TextView fourth;

    @NonNull
    public final TextView fifth;

    /**
     * The five TextView arguments map by position to first through fifth. Any swap compiles and
     * binds the wrong view.
     */
    public FiveTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView first,
            @NonNull TextView second,
            @NonNull TextView third,
            @NonNull TextView fourth,
            @NonNull TextView fifth
    ) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
