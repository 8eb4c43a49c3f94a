/*
 * Binds three buttons, a rating detail view and a RecyclerView of a merge layout. inflate puts
 * them straight into parent, and bind looks each up by id, returning a binding only when all five
 * are found. The constructor is private, so every instance goes through that path and every field
 * holds a found view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.catalog.presentation.views.RatingWithDetailView;

/** View binding of layout/view_rating_button.xml, a merge layout. */
public final class RatingButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton buttonFirst;

  @NonNull
  public final MaterialButton buttonSecond;

  @NonNull
  public final MaterialButton buttonThird;

  @NonNull
  public final RatingWithDetailView ratingDetail;

  @NonNull
  public final RecyclerView recycler;

  private RatingButtonBinding(@NonNull View rootView, @NonNull MaterialButton buttonFirst, @NonNull MaterialButton buttonSecond, @NonNull MaterialButton buttonThird, @NonNull RatingWithDetailView ratingDetail, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.ratingDetail = ratingDetail;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The view returned here is parent itself and is discarded; bind then searches parent.
    inflater.inflate(R.layout.view_rating_button, parent);
    return bind(parent);
  }

  @NonNull
  public static RatingButtonBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on failure it still names the missing view. For example, if
    // buttonThird is absent, id is R.id.buttonThird, and ratingDetail and recycler are never
    // looked up.
    int id;
    id = R.id.buttonFirst;
    MaterialButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
    if (buttonFirst != null) {
      id = R.id.buttonSecond;
      MaterialButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond != null) {
        id = R.id.buttonThird;
        MaterialButton buttonThird = ViewBindings.findChildViewById(rootView, id);
        if (buttonThird != null) {
          id = R.id.ratingDetail;
          RatingWithDetailView ratingDetail = ViewBindings.findChildViewById(rootView, id);
          if (ratingDetail != null) {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler != null) {
              // Only the innermost branch returns. Any null leaves its if and falls through to the
              // throw.
              return new RatingButtonBinding(rootView, buttonFirst, buttonSecond, buttonThird, ratingDetail, recycler);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
