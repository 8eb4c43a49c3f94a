/*
 * Binds a layout whose root is a LinearLayout holding a divider and three sections, each section
 * wrapped by its own nested binding. inflate builds the tree detached and adds it to parent only
 * when asked. bind then checks all four ids and hands each section view to that section binding's
 * bind, which may in turn throw for its own missing children.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.divider.MaterialDivider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

public final class DividerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialDivider divider;

    @NonNull
    public final ConstraintTextBinding sectionFirst;

    @NonNull
    public final MaterialTextBinding sectionSecond;

    @NonNull
    public final ConstraintPairTextBinding sectionThird;

    public DividerBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialDivider divider, @NonNull ConstraintTextBinding sectionFirst,
            @NonNull MaterialTextBinding sectionSecond,
            @NonNull ConstraintPairTextBinding sectionThird) {
        this.rootView = rootView;
        this.divider = divider;
        this.sectionFirst = sectionFirst;
        this.sectionSecond = sectionSecond;
        this.sectionThird = sectionThird;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates layout/view_product_remains.xml. */
    @NonNull
    public static DividerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, parent still supplies the layout params, but attaching is left
        // to the flag. When the flag is false the caller must add root itself.
        View root = inflater.inflate(R.layout.view_product_remains, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.divider, R.id.sectionFirst, R.id.sectionSecond, R.id.sectionThird};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Sections are bound only after all four ids are found, so a missing section id is
        // reported before any nested binding runs.
        return new DividerBinding((LinearLayout) rootView, (MaterialDivider) views[0],
            ConstraintTextBinding.bind(views[1]), MaterialTextBinding.bind(views[2]),
            ConstraintPairTextBinding.bind(views[3]));
    }
}
