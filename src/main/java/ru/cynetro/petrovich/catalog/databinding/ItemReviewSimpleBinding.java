/*
 * Binds a MaterialCardView root holding a comment view, a rating bar, a photo list, a like/dislike
 * view and four text views. inflate creates the root and passes it to bind. bind looks up each
 * child by id and either builds the binding with all eight or throws. The constructor is private,
 * so bind is the only way to get an instance, and every field it fills is non-null.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.catalog.presentation.views.AnswerOrCommentView;
import ru.cynetro.petrovich.catalog.presentation.views.ReviewLikeDislikeView;

/** View binding of layout/item_review_simple.xml. */
public final class ItemReviewSimpleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AnswerOrCommentView commentViewReview;

  @NonNull
  public final AppCompatRatingBar ratingBarReview;

  @NonNull
  public final RecyclerView recyclerViewReviewPhotos;

  @NonNull
  public final ReviewLikeDislikeView reviewLikeDislikeView;

  @NonNull
  public final TextView textViewReviewAuthorName;

  @NonNull
  public final TextView textViewReviewBody;

  @NonNull
  public final TextView textViewReviewCreatedAtAndAuthorLocation;

  @NonNull
  public final AppCompatTextView textViewReviewRecommended;

  private ItemReviewSimpleBinding(@NonNull MaterialCardView rootView, @NonNull AnswerOrCommentView commentViewReview, @NonNull AppCompatRatingBar ratingBarReview, @NonNull RecyclerView recyclerViewReviewPhotos, @NonNull ReviewLikeDislikeView reviewLikeDislikeView, @NonNull TextView textViewReviewAuthorName, @NonNull TextView textViewReviewBody, @NonNull TextView textViewReviewCreatedAtAndAuthorLocation, @NonNull AppCompatTextView textViewReviewRecommended) {
    this.rootView = rootView;
    this.commentViewReview = commentViewReview;
    this.ratingBarReview = ratingBarReview;
    this.recyclerViewReviewPhotos = recyclerViewReviewPhotos;
    this.reviewLikeDislikeView = reviewLikeDislikeView;
    this.textViewReviewAuthorName = textViewReviewAuthorName;
    this.textViewReviewBody = textViewReviewBody;
    this.textViewReviewCreatedAtAndAuthorLocation = textViewReviewCreatedAtAndAuthorLocation;
    this.textViewReviewRecommended = textViewReviewRecommended;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, and nothing
   * is attached.
   */
  @NonNull
  public static ItemReviewSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false the inflater returns the layout's own root, which bind needs; with true it would
    // return parent instead. The add below attaches the root when asked.
    View root = inflater.inflate(R.layout.item_review_simple, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewSimpleBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so when a lookup fails the throw below names exactly that view.
    int id;
    // Lookups run in field order and stop at the first missing view. For example, if
    // ratingBarReview is absent, the later six are never searched and the message names
    // ratingBarReview's resource.
    id = R.id.commentViewReview;
    AnswerOrCommentView commentViewReview = ViewBindings.findChildViewById(rootView, id);
    if (commentViewReview != null) {
      id = R.id.ratingBarReview;
      AppCompatRatingBar ratingBarReview = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarReview != null) {
        id = R.id.recyclerViewReviewPhotos;
        RecyclerView recyclerViewReviewPhotos = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewReviewPhotos != null) {
          id = R.id.reviewLikeDislikeView;
          ReviewLikeDislikeView reviewLikeDislikeView = ViewBindings.findChildViewById(rootView, id);
          if (reviewLikeDislikeView != null) {
            id = R.id.textViewReviewAuthorName;
            TextView textViewReviewAuthorName = ViewBindings.findChildViewById(rootView, id);
            if (textViewReviewAuthorName != null) {
              id = R.id.textViewReviewBody;
              TextView textViewReviewBody = ViewBindings.findChildViewById(rootView, id);
              if (textViewReviewBody != null) {
                id = R.id.textViewReviewCreatedAtAndAuthorLocation;
                TextView textViewReviewCreatedAtAndAuthorLocation = ViewBindings.findChildViewById(rootView, id);
                if (textViewReviewCreatedAtAndAuthorLocation != null) {
                  id = R.id.textViewReviewRecommended;
                  AppCompatTextView textViewReviewRecommended = ViewBindings.findChildViewById(rootView, id);
                  if (textViewReviewRecommended != null) {
                    // The root is cast to MaterialCardView. A layout with a different root type
                    // gives a ClassCastException here, after all lookups have succeeded.
                    return new ItemReviewSimpleBinding((MaterialCardView) rootView, commentViewReview, ratingBarReview, recyclerViewReviewPhotos, reviewLikeDislikeView, textViewReviewAuthorName, textViewReviewBody, textViewReviewCreatedAtAndAuthorLocation, textViewReviewRecommended);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null, since every success path returns above.
    // getResourceName turns the int id into a readable name.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
