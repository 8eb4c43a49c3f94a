/*
 * Binds a RecyclerView and three texts from a merge layout. inflate places them in parent, and
 * bind looks each up by id, keeping parent as root and casting each result to its field type.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

public final class RecyclerTextsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView textViewPopularTimesStart;

    @NonNull
    public final TextView textViewPopularTimesMiddle;

    @NonNull
    public final TextView textViewPopularTimesEnd;

    public RecyclerTextsBinding(@NonNull View rootView, @NonNull RecyclerView recycler,
            @NonNull TextView textViewPopularTimesStart, @NonNull TextView textViewPopularTimesMiddle,
            @NonNull TextView textViewPopularTimesEnd) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.textViewPopularTimesStart = textViewPopularTimesStart;
        this.textViewPopularTimesMiddle = textViewPopularTimesMiddle;
        this.textViewPopularTimesEnd = textViewPopularTimesEnd;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  /** Inflates the merge layout product_pickup_recycler_texts into parent, which becomes the root. */
  @NonNull
  public static RecyclerTextsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.product_pickup_recycler_texts, parent);
    return bind(parent);
  }

  @NonNull
  public static RecyclerTextsBinding bind(@NonNull View rootView) {
    // Order matters here. views[0] is cast to RecyclerView, and views[1] to views[3] become the
    // start, middle and end texts in that order. Shifting an id moves a view into the wrong field
    // or fails the cast.
    int[] ids = {R.id.recycler, R.id.textViewPopularTimesStart, R.id.textViewPopularTimesMiddle, R.id.textViewPopularTimesEnd};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Only the first absent id is reported. For example, if the middle and end texts are both
        // missing, the message names textViewPopularTimesMiddle.
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new RecyclerTextsBinding(rootView, (RecyclerView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3]);
  }
}
