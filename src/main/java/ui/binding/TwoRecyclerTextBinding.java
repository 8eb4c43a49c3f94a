/*
 * Binds two RecyclerViews and three texts of a merge layout. inflate puts the layout's children
 * into parent, then bind finds each by id and builds the binding with parent as root. Lookups run
 * in a fixed order inside a labeled block, and the first missing view ends binding with a
 * NullPointerException naming its resource.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import ru.cynetro.petrovich.catalog.R;

public final class TwoRecyclerTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recyclerViewQuestionFiles;

    @NonNull
    public final RecyclerView recyclerViewQuestionAnswers;

    @NonNull
    public final TextView textViewQuestionAuthorName;

    @NonNull
    public final TextView textViewQuestionCreatedAt;

    @NonNull
    public final TextView textViewQuestionBody;

    public TwoRecyclerTextBinding(@NonNull View rootView, @NonNull RecyclerView recyclerViewQuestionFiles,
            @NonNull RecyclerView recyclerViewQuestionAnswers, @NonNull TextView textViewQuestionAuthorName,
            @NonNull TextView textViewQuestionCreatedAt, @NonNull TextView textViewQuestionBody) {
        this.rootView = rootView;
        this.recyclerViewQuestionFiles = recyclerViewQuestionFiles;
        this.recyclerViewQuestionAnswers = recyclerViewQuestionAnswers;
        this.textViewQuestionAuthorName = textViewQuestionAuthorName;
        this.textViewQuestionCreatedAt = textViewQuestionCreatedAt;
        this.textViewQuestionBody = textViewQuestionBody;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The layout is a merge: its views go straight into [parent]. */
    @NonNull
    public static TwoRecyclerTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument form attaches the children to parent. inflate's return value is not
        // used, since bind searches parent itself.
        inflater.inflate(R.layout.catalog_question_full, parent);
        return bind(parent);
    }

    @NonNull
    public static TwoRecyclerTextBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so at the throw it names the view that failed. For
        // example, if textViewQuestionCreatedAt is missing, the author name has already been found
        // and textViewQuestionBody is never tried.
        int id;
        missingId: {
            id = R.id.recyclerViewQuestionFiles;
            // Each lookup casts to the declared type, so a view of the wrong class at an id throws
            // ClassCastException rather than the missing-view error.
            RecyclerView recyclerViewQuestionFiles = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewQuestionFiles == null) {
                break missingId;
            }
            id = R.id.recyclerViewQuestionAnswers;
            RecyclerView recyclerViewQuestionAnswers = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewQuestionAnswers == null) {
                break missingId;
            }
            id = R.id.textViewQuestionAuthorName;
            TextView textViewQuestionAuthorName = ViewBindings.findChildViewById(rootView, id);
            if (textViewQuestionAuthorName == null) {
                break missingId;
            }
            id = R.id.textViewQuestionCreatedAt;
            TextView textViewQuestionCreatedAt = ViewBindings.findChildViewById(rootView, id);
            if (textViewQuestionCreatedAt == null) {
                break missingId;
            }
            id = R.id.textViewQuestionBody;
            TextView textViewQuestionBody = ViewBindings.findChildViewById(rootView, id);
            if (textViewQuestionBody == null) {
                break missingId;
            }
            // Reached only after all five lookups succeed; any break skips it.
            return new TwoRecyclerTextBinding(rootView, recyclerViewQuestionFiles, recyclerViewQuestionAnswers, textViewQuestionAuthorName, textViewQuestionCreatedAt, textViewQuestionBody);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
