/*
 * Inflates a search field into a caller's container and finds its TextInputEditText and
 * TextInputLayout by ID. inflate attaches the layout's children straight to parent and hands
 * parent to bind, which looks up both views and builds the binding with parent as root. bind fails
 * fast with a NullPointerException naming the ID it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

public final class InputFieldBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextInputEditText textInputEditTextSearch;

    @NonNull
    public final TextInputLayout inputLayout;

    public InputFieldBinding(@NonNull View rootView, @NonNull TextInputEditText textInputEditTextSearch,
            @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.textInputEditTextSearch = textInputEditTextSearch;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates layout/view_catalog_search.xml, a merge layout, into parent. */
    @NonNull
    public static InputFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent as root attaches the inflated children to it; the return value is not
        // needed because bind then searches parent itself.
        inflater.inflate(R.layout.view_catalog_search, parent);
        return bind(parent);
    }

    @NonNull
    public static InputFieldBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so the throw below names the lookup that failed;
        // for example, if the edit text is found but the layout is not, the message names
        // inputLayout.
        int id = R.id.textInputEditTextSearch;
        TextInputEditText textInputEditTextSearch = ViewBindings.findChildViewById(rootView, id);
        if (textInputEditTextSearch != null) {
            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout != null) {
                return new InputFieldBinding(rootView, textInputEditTextSearch, inputLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
