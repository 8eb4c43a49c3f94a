/*
 * Keeps only a root View, stored under both the private rootView and the public root; the
 * constructor assigns the same object to each.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ViewOnlyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View root;

    public ViewOnlyBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the voice search view's microphone into the parent, which becomes the root. */
    @NonNull
    public static ViewOnlyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With parent passed as root, the inflated views are attached to it, and the returned view
        // is ignored because parent itself is wrapped.
        inflater.inflate(ru.cynetro.petrovich.R.layout.view_voice_search, parent);
        return new ViewOnlyBinding(parent);
    }
}
