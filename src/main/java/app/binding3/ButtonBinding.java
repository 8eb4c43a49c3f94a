/*
 * Holds a root view plus a route button and an address text view, so callers reach them through
 * fields instead of repeated lookups. The static inflate path adds the layout's children straight
 * into the given parent, which then serves as the root. The public constructor lets a caller
 * supply views it has already found.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import ru.cynetro.petrovich.service.R;
import androidx.annotation.NonNull;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;


    @NonNull
    public final StatefulMaterialButton button;

    @NonNull
    public final TextView textView;

    public ButtonBinding(
            @NonNull View view,
            @NonNull StatefulMaterialButton statefulMaterialButton,
            @NonNull TextView textView
    ) {
        this.rootView = view;
        this.button = statefulMaterialButton;
        this.textView = textView;
    }

    /** Inflates layout/view_service_subdivision_address.xml into [parent], the address view. */
    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_service_subdivision_address, parent);
        // The lookups run against parent after inflation, so they find the newly added children.
        // The two-argument inflate attaches to parent, which is why parent itself is stored as
        // root and getRoot returns the caller's own container.
        return new ButtonBinding(parent, parent.findViewById(R.id.buttonRoute), parent.findViewById(R.id.textViewAddress));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
