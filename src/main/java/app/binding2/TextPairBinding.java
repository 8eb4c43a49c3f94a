/*
 * Holds two TextViews with no separate root: getRoot returns first, so second is reachable only
 * through its field.
 */
package app.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    public TextPairBinding(@NonNull TextView first, @NonNull TextView second) {
        this.first = first;
        this.second = second;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return first;
    }
}
