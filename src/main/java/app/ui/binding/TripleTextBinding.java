/*
 * Builds a binding for a LinearLayoutCompat root and three text views, either directly through the
 * constructor or through bind. bind looks up each text view by ID and fails as soon as one is
 * absent. The root is private and exposed by getRoot.
 */
package app.ui.binding;

import ru.cynetro.petrovich.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TripleTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    @NonNull
    public final TextView third;

    public TripleTextBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull TextView first,
            @NonNull TextView second,
            @NonNull TextView third
    ) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @NonNull
    public static TripleTextBinding bind(@NonNull View view) {
        LinearLayoutCompat rootView = (LinearLayoutCompat) view;
        // id always names the view about to be looked up, so after a failed lookup it holds the ID
        // that was missing.
        int id = R.id.first;
        TextView t1 = ViewBindings.findChildViewById(view, R.id.first);

        // The lookups are nested so that a null stops the chain. For example, if first and second
        // are found but third is not, id is R.id.third when control falls through.
        if (t1 != null) {
            id = R.id.second;
            TextView t2 = ViewBindings.findChildViewById(view, R.id.second);

            if (t2 != null) {
                id = R.id.third;
                TextView tr = ViewBindings.findChildViewById(view, R.id.third);

                if (tr != null) {
                    return new TripleTextBinding(
                            rootView, t1, t2, tr
                    );
                }
            }
        }

        // getResourceName turns the integer ID into its readable resource name for the exception
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
