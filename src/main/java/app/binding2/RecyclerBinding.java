package app.binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBinding;

/**
 * Exposes one RecyclerView as list, set once and never reassigned.
 */
public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;

    public RecyclerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
        this.list = list;
    }
}
