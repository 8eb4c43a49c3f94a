package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import p1.a_2;

public final class FrameBinding implements a_2 {
    @NonNull
    public final FrameLayout container;

    public FrameBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout container
    ) {
        this.container = container;
    }
}
