/*
 * Holds two TextViews supplied by the caller and uses the first one as root. No lookup or
 * inflation takes place here.
 */
package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class DualTextBinding implements ViewBinding {
    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    public DualTextBinding(@NonNull TextView textFirst, @NonNull TextView textSecond) {
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return textFirst;
    }
}
