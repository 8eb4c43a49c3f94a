package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import p1.a_2;

public final class SingleTextBinding implements a_2 {
    @NonNull
    public final TextView text;

    public SingleTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView text
    ) {
        this.text = text;
    }
}
