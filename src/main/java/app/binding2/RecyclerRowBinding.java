package app.binding2;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBinding;

/**
 * Exposes the RecyclerView inside a linear row as list.
 */
public final class RecyclerRowBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;

    public RecyclerRowBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
        this.list = list;
    }
}
