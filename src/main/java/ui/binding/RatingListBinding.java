/*
 * Binds two RecyclerViews, a text, a rating bar, a review count and another text from a merge
 * layout. inflate adds them to parent, and bind finds all six by id before building the binding
 * with parent as root. Lookups nest in a fixed order, and the first missing one ends the search
 * with a NullPointerException naming it. The constructor is private, so no binding exists with a
 * view left unset.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

/** View binding of layout/view_rating_list.xml, a merge layout. */
public final class RatingListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerViewBreadcrumbs;

  @NonNull
  public final RecyclerView recyclerViewPromos;

  @NonNull
  public final TextView text;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView textViewReviewsCount;

  @NonNull
  public final AppCompatTextView textFirst;

  private RatingListBinding(@NonNull View rootView, @NonNull RecyclerView recyclerViewBreadcrumbs, @NonNull RecyclerView recyclerViewPromos, @NonNull TextView text, @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatTextView textViewReviewsCount, @NonNull AppCompatTextView textFirst) {
    this.rootView = rootView;
    this.recyclerViewBreadcrumbs = recyclerViewBreadcrumbs;
    this.recyclerViewPromos = recyclerViewPromos;
    this.text = text;
    this.ratingBar = ratingBar;
    this.textViewReviewsCount = textViewReviewsCount;
    this.textFirst = textFirst;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_rating_list, parent);
    return bind(parent);
  }

  @NonNull
  public static RatingListBinding bind(@NonNull View rootView) {
    // id tracks the view being sought, so the message names the first failure. For example, with
    // text missing, id is R.id.text, and ratingBar, textViewReviewsCount and textFirst are never
    // looked up.
    int id;
    id = R.id.recyclerViewBreadcrumbs;
    RecyclerView recyclerViewBreadcrumbs = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewBreadcrumbs != null) {
      id = R.id.recyclerViewPromos;
      RecyclerView recyclerViewPromos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPromos != null) {
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text != null) {
          id = R.id.ratingBar;
          AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
          if (ratingBar != null) {
            id = R.id.textViewReviewsCount;
            AppCompatTextView textViewReviewsCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewReviewsCount != null) {
              // textFirst is typed AppCompatTextView, unlike text. A view at this id that is not
              // an AppCompatTextView therefore fails with ClassCastException rather than the
              // missing-view message.
              id = R.id.textFirst;
              AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
              if (textFirst != null) {
                return new RatingListBinding(rootView, recyclerViewBreadcrumbs, recyclerViewPromos, text, ratingBar, textViewReviewsCount, textFirst);
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
