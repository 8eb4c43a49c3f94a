package ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import p1.a_2;

public final class TwoTextBinding implements a_2 {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    /**
     * The two TextViews share a type, so their order matters: textView becomes firstText.
     */
    public TwoTextBinding(
        @NonNull final LinearLayout root,
        @NonNull final TextView textView,
        @NonNull final TextView secondText
    ) {
        this.firstText = textView;
        this.secondText = secondText;
    }
}
