/*
 * Holds the ten views of a full review (author, rating, dates, texts, photo and comment lists, and
 * the like and dislike control). inflate attaches the layout's children to the parent and binds
 * against that parent. bind looks the views up one by one inside a labeled block. The first
 * missing view breaks out of the block, and the code after it reports that view's id. Only when
 * all ten are found does bind reach the constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.presentation.views.ReviewLikeDislikeView;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/catalog_review_full.xml, a merge layout that ReviewFullView inflates into itself. */
public final class ReviewFullBinding implements ViewBinding {
  /**
   * The parent the views were bound under. For a merge layout this is the view that hosts them.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textViewReviewAuthorName;

  @NonNull
  public final AppCompatRatingBar ratingBarReview;

  @NonNull
  public final TextView textViewReviewCreatedAtAndAuthorLocation;

  @NonNull
  public final TextView textViewReviewRecommended;

  @NonNull
  public final TextView textViewReviewBody;

  @NonNull
  public final TextView textViewReviewPros;

  @NonNull
  public final TextView textViewReviewCons;

  @NonNull
  public final RecyclerView recyclerViewReviewPhotos;

  @NonNull
  public final RecyclerView recyclerViewReviewComments;

  @NonNull
  public final ReviewLikeDislikeView reviewLikeDislikeView;

  /**
   * Private, so instances come only from bind, after all ten lookups have succeeded.
   */
  private ReviewFullBinding(@NonNull View rootView, @NonNull TextView textViewReviewAuthorName, @NonNull AppCompatRatingBar ratingBarReview, @NonNull TextView textViewReviewCreatedAtAndAuthorLocation, @NonNull TextView textViewReviewRecommended, @NonNull TextView textViewReviewBody, @NonNull TextView textViewReviewPros, @NonNull TextView textViewReviewCons, @NonNull RecyclerView recyclerViewReviewPhotos, @NonNull RecyclerView recyclerViewReviewComments, @NonNull ReviewLikeDislikeView reviewLikeDislikeView) {
    this.rootView = rootView;
    this.textViewReviewAuthorName = textViewReviewAuthorName;
    this.ratingBarReview = ratingBarReview;
    this.textViewReviewCreatedAtAndAuthorLocation = textViewReviewCreatedAtAndAuthorLocation;
    this.textViewReviewRecommended = textViewReviewRecommended;
    this.textViewReviewBody = textViewReviewBody;
    this.textViewReviewPros = textViewReviewPros;
    this.textViewReviewCons = textViewReviewCons;
    this.recyclerViewReviewPhotos = recyclerViewReviewPhotos;
    this.recyclerViewReviewComments = recyclerViewReviewComments;
    this.reviewLikeDislikeView = reviewLikeDislikeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views go straight into [parent]. */
  @NonNull
  public static ReviewFullBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Passing a non-null parent makes the two-argument inflate attach the children. A merge layout
    // cannot be inflated without attaching.
    inflater.inflate(R.layout.catalog_review_full, parent);
    // The binding's root becomes the parent itself.
    return bind(parent);
  }

  @NonNull
  public static ReviewFullBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, id still holds the id whose
    // lookup failed.
    int id;
    // A break missingId skips the return at the end of the block and jumps straight to building
    // the error message. Leaving the block without returning always means a lookup failed.
    missingId: {
      id = R.id.textViewReviewAuthorName;
      // The generic result is typed by the variable it is assigned to. A view of another class
      // therefore fails with ClassCastException rather than the missing-view message.
      TextView textViewReviewAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewAuthorName == null) {
        break missingId;
      }

      id = R.id.ratingBarReview;
      AppCompatRatingBar ratingBarReview = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarReview == null) {
        break missingId;
      }

      id = R.id.textViewReviewCreatedAtAndAuthorLocation;
      TextView textViewReviewCreatedAtAndAuthorLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewCreatedAtAndAuthorLocation == null) {
        break missingId;
      }

      // For example, if the first three lookups succeed and this one returns null, id is
      // R.id.textViewReviewRecommended when the break runs. The message names that view, and the
      // remaining six are never looked up.
      id = R.id.textViewReviewRecommended;
      TextView textViewReviewRecommended = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewRecommended == null) {
        break missingId;
      }

      id = R.id.textViewReviewBody;
      TextView textViewReviewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewBody == null) {
        break missingId;
      }

      id = R.id.textViewReviewPros;
      TextView textViewReviewPros = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewPros == null) {
        break missingId;
      }

      id = R.id.textViewReviewCons;
      TextView textViewReviewCons = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewCons == null) {
        break missingId;
      }

      id = R.id.recyclerViewReviewPhotos;
      RecyclerView recyclerViewReviewPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReviewPhotos == null) {
        break missingId;
      }

      id = R.id.recyclerViewReviewComments;
      RecyclerView recyclerViewReviewComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReviewComments == null) {
        break missingId;
      }

      id = R.id.reviewLikeDislikeView;
      ReviewLikeDislikeView reviewLikeDislikeView = ViewBindings.findChildViewById(rootView, id);
      if (reviewLikeDislikeView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new ReviewFullBinding((View) rootView, textViewReviewAuthorName, ratingBarReview, textViewReviewCreatedAtAndAuthorLocation, textViewReviewRecommended, textViewReviewBody, textViewReviewPros, textViewReviewCons, recyclerViewReviewPhotos, recyclerViewReviewComments, reviewLikeDislikeView);
    }
    // This local shares the label's name without clashing, because Java keeps labels and variables
    // in separate namespaces. getResourceName returns "package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with a message such as "Missing required view with ID:
    // <package>:id/textViewReviewBody".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
