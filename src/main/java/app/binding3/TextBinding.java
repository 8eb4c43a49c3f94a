package app.binding3;

import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a single TextView and binds nothing else.
 */
public final class TextBinding implements ViewBinding {

    @NonNull
    public final TextView textView;

    public TextBinding(@NonNull TextView textView) {
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return textView;
    }
}
