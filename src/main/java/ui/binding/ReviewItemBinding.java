/*
 * Holds the views of a card rooted in a MaterialCardView: a reply button, an AnswerOrCommentView,
 * a rating bar, a RecyclerView named commentsList, a ReviewLikeDislikeView and four text views.
 * All ten references come through one constructor and are final, so each binding stays tied to one
 * card. The root is private and reached only through getRoot.
 */
package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.cynetro.petrovich.catalog.presentation.views.AnswerOrCommentView;
import ru.cynetro.petrovich.catalog.presentation.views.ReviewLikeDislikeView;

public final class ReviewItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton replyButton;

  @NonNull
  public final AnswerOrCommentView answerView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final ReviewLikeDislikeView likeDislikeView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView bodyText;

  /**
   * Typed AppCompatTextView, unlike the other three texts, so callers get that subclass without a
   * cast.
   */
  @NonNull
  public final AppCompatTextView countText;

  /**
   * Mind the argument order when calling this. titleText, dateText and bodyText share the TextView
   * type, so swapping two of them still compiles but binds the wrong views.
   */
  public ReviewItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton replyButton, @NonNull AnswerOrCommentView answerView,
      @NonNull AppCompatRatingBar ratingBar, @NonNull RecyclerView commentsList,
      @NonNull ReviewLikeDislikeView likeDislikeView, @NonNull TextView titleText,
      @NonNull TextView dateText, @NonNull TextView bodyText,
      @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.replyButton = replyButton;
    this.answerView = answerView;
    this.ratingBar = ratingBar;
    this.commentsList = commentsList;
    this.likeDislikeView = likeDislikeView;
    this.titleText = titleText;
    this.dateText = dateText;
    this.bodyText = bodyText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
