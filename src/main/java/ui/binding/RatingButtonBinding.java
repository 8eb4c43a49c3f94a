package ui.binding;

import ru.cynetro.petrovich.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/view_rating_button.xml, a merge layout of the product card's reviews block. */
public final class RatingButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recycler;

  public RatingButtonBinding(@NonNull View rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates layout/view_rating_button.xml (a merge layout) into parent. */
  @NonNull
  public static RatingButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_rating_button, parent);
    return bind(parent);
  }

  @NonNull
  public static RatingButtonBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.recycler};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new RatingButtonBinding((View) rootView, (RecyclerView) views[0]);
  }
}
