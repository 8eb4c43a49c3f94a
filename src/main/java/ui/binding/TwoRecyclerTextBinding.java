package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Two lists and three texts. The root is not stored.
 */
public final class TwoRecyclerTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recyclerFirst;

    @NonNull
    public final RecyclerView recyclerSecond;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    /**
     * The lists and the texts each share a type, so argument order alone decides which view
     * becomes first, second or third.
     */
    public TwoRecyclerTextBinding(@NonNull View rootView, @NonNull RecyclerView recyclerFirst,
            @NonNull RecyclerView recyclerSecond, @NonNull TextView textFirst,
            @NonNull TextView textSecond, @NonNull TextView textThird) {
        this.rootView = rootView;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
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
