/*
 * Binds the six views of a merge layout. inflate adds them straight to parent, and bind finds each
 * by id and casts it to its field type, keeping the passed view as root. The two title views share
 * a type, so swapping their ids in the table would bind them silently to the wrong fields rather
 * than fail.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.commonui.presentation.views.SimpleTitleWithArrowView;

public final class DetailsBinding implements ViewBinding {
    /**
     * After inflate this is the caller's parent, so getRoot does not return a view that belongs to
     * this layout.
     */
    @NonNull
    public final View container;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final Group group;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SimpleTitleWithArrowView titleFirst;

    @NonNull
    public final SimpleTitleWithArrowView titleSecond;

    public DetailsBinding(@NonNull View container,
            @NonNull MaterialButton button, @NonNull Group group, @NonNull LinearLayout layout,
            @NonNull RecyclerView recycler, @NonNull SimpleTitleWithArrowView titleFirst,
            @NonNull SimpleTitleWithArrowView titleSecond) {
        this.container = container;
        this.button = button;
        this.group = group;
        this.layout = layout;
        this.recycler = recycler;
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }

    /** Inflates layout/view_details.xml (a merge layout) into parent. */
    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the merge children to parent. Its return value is
        // ignored, and bind searches parent instead.
        inflater.inflate(R.layout.view_details, parent);
        return bind(parent);
    }

    @NonNull
    public static DetailsBinding bind(@NonNull View rootView) {
        // Index i in ids must match the cast of views[i] in the constructor call below. For
        // example, views[1] is cast to Group because ids[1] is R.id.group.
        int[] ids = {R.id.button, R.id.group, R.id.layout, R.id.recycler, R.id.titleFirst, R.id.titleSecond};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first missing id, so any later absent views are not
                // reported.
                throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new DetailsBinding(rootView, (MaterialButton) views[0], (Group) views[1],
            (LinearLayout) views[2], (RecyclerView) views[3], (SimpleTitleWithArrowView) views[4],
            (SimpleTitleWithArrowView) views[5]);
    }
}
