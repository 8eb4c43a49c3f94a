package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a list and three text views. The texts share a type, so swapping their arguments compiles
 * but changes which field each lands in.
 */
public final class RecyclerTextsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    public RecyclerTextsBinding(@NonNull View rootView, @NonNull RecyclerView recycler,
            @NonNull TextView textFirst, @NonNull TextView textSecond,
            @NonNull TextView textThird) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
