package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import p1.a_2;

/**
 * Holds a list and three text views. The texts share a type, so swapping their arguments compiles
 * but changes which field each lands in.
 */
public final class RecyclerTextsBinding implements a_2 {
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
        this.recycler = recycler;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
}
