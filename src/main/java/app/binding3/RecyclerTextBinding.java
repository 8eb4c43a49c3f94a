/*
 * Holds a root view with a recycler view and three text views, all supplied by the caller through
 * the constructor. The texts map by position, with the first, second and third text parameters
 * becoming firstText, secondText and thirdText, and the recycler view passed before them. The root
 * is private and reachable only through getRoot.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;


    @NonNull
    public final TextView firstText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    public RecyclerTextBinding(
            @NonNull View view,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull TextView textView3
    ) {
        this.rootView = view;
        this.recyclerView = recyclerView;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
