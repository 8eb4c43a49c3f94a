package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import p1.a_2;

/**
 * Exposes only the list. The root argument is accepted but not stored.
 */
public final class RecyclerOnlyBinding implements a_2 {
    @NonNull
    public final RecyclerView recycler;

    public RecyclerOnlyBinding(@NonNull View rootView, @NonNull RecyclerView recycler) {
        this.recycler = recycler;
    }
}
