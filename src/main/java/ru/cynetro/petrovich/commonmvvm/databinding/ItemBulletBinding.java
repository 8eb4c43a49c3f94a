/*
 * Wraps a layout whose root is a single TextView, exposing that one view both as the text field
 * and as the root.
 */
package ru.cynetro.petrovich.commonmvvm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ItemBulletBinding implements ViewBinding {
    @NonNull
    public final TextView text;

    public ItemBulletBinding(@NonNull TextView text) {
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return text;
    }

    @NonNull
    public static ItemBulletBinding bind(@NonNull View rootView) {
        // The root is cast directly, so a root of any other view type fails here with
        // ClassCastException.
        return new ItemBulletBinding((TextView) rootView);
    }
}
