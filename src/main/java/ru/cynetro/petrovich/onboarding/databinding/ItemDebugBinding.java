/*
 * View binding for a debug list row whose whole layout is a single TextView; bind wraps that root
 * view, and getRoot hands the same view back.
 */
package ru.cynetro.petrovich.onboarding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ItemDebugBinding implements ViewBinding {

    @NonNull
    public final TextView textView;

    public ItemDebugBinding(@NonNull TextView textView) {
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return textView;
    }

    /** layout/item_debug.xml: the TextView is the root. */
    @NonNull
    public static ItemDebugBinding bind(@NonNull View rootView) {
        // A root view that is not a TextView makes this cast throw ClassCastException.
        return new ItemDebugBinding((TextView) rootView);
    }
}
