/*
 * Finds each view used by CreateReviewActivity in the source view by resource id and stores it in
 * the activity's matching field, then nulls those fields on unbind. The constructor performs all
 * twenty-four lookups at once. A missing id or a view of the wrong class makes it throw, so a
 * layout lacking any of these views fails as soon as the activity binds. The activity's setupViews
 * and later presenter callbacks rely on every field being non-null after this constructor returns.
 * unbind works once: a second call finds target null and throws IllegalStateException.
 */
package ru.cynetro.petrovich.ui.reviews.createreview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.views.phoneedittext.PhoneEditText;

public class CreateReviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private CreateReviewActivity target;

  public CreateReviewActivity_ViewBinding(CreateReviewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The layout id is scrollView while the field is nestedScrollView; the id, not the field name,
    // is what the lookup uses.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.ratingBarReview = Utils.findRequiredViewAsType(source, R.id.ratingBarReview, "field 'ratingBarReview'", AppCompatRatingBar.class);
    target.viewReviewDignity = Utils.findRequiredViewAsType(source, R.id.viewReviewDignity, "field 'viewReviewDignity'", ViewGroup.class);
    target.viewReviewLack = Utils.findRequiredViewAsType(source, R.id.viewReviewLack, "field 'viewReviewLack'", ViewGroup.class);
    target.viewReview = Utils.findRequiredViewAsType(source, R.id.viewReview, "field 'viewReview'", ViewGroup.class);
    target.viewReviewRecommended = Utils.findRequiredViewAsType(source, R.id.viewReviewRecommended, "field 'viewReviewRecommended'", ViewGroup.class);
    target.viewReviewAgree = Utils.findRequiredViewAsType(source, R.id.viewReviewAgree, "field 'viewReviewAgree'", ViewGroup.class);
    target.editTextReviewDignity = Utils.findRequiredViewAsType(source, R.id.editTextReviewDignity, "field 'editTextReviewDignity'", AppCompatEditText.class);
    target.editTextReviewLack = Utils.findRequiredViewAsType(source, R.id.editTextReviewLack, "field 'editTextReviewLack'", AppCompatEditText.class);
    target.editTextReview = Utils.findRequiredViewAsType(source, R.id.editTextReview, "field 'editTextReview'", AppCompatEditText.class);
    target.linearLayoutReviewRules = Utils.findRequiredViewAsType(source, R.id.linearLayoutReviewRules, "field 'linearLayoutReviewRules'", LinearLayout.class);
    target.buttonReviewCreate = Utils.findRequiredViewAsType(source, R.id.buttonReviewCreate, "field 'buttonReviewCreate'", AppCompatButton.class);
    target.viewReviewName = Utils.findRequiredViewAsType(source, R.id.viewReviewName, "field 'viewReviewName'", ViewGroup.class);
    target.viewReviewPhone = Utils.findRequiredViewAsType(source, R.id.viewReviewPhone, "field 'viewReviewPhone'", ViewGroup.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", AppCompatEditText.class);
    // Looked up as the app's own PhoneEditText class, so the layout must use that view here; an
    // ordinary edit text would fail the type check.
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber, "field 'editTextPhoneNumber'", PhoneEditText.class);
    // The three error markers are plain View fields, so they are looked up without a class check:
    // any view type under these ids is accepted.
    target.viewErrorPhoneText = Utils.findRequiredView(source, R.id.viewErrorPhoneText, "field 'viewErrorPhoneText'");
    target.viewErrorReviewText = Utils.findRequiredView(source, R.id.viewErrorReviewText, "field 'viewErrorReviewText'");
    target.viewErrorNameText = Utils.findRequiredView(source, R.id.viewErrorNameText, "field 'viewErrorNameText'");
    target.textViewRatingError = Utils.findRequiredViewAsType(source, R.id.textViewRatingError, "field 'textViewRatingError'", TextView.class);
    // This id also appears in the review row binding; each lookup runs only in its own source
    // view.
    target.recyclerViewPhotos = Utils.findRequiredViewAsType(source, R.id.recyclerViewPhotos, "field 'recyclerViewPhotos'", RecyclerView.class);
    target.textViewAddPhoto = Utils.findRequiredViewAsType(source, R.id.textViewAddPhoto, "field 'textViewAddPhoto'", TextView.class);
    target.viewReviewPhotos = Utils.findRequiredViewAsType(source, R.id.viewReviewPhotos, "field 'viewReviewPhotos'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CreateReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a later unbind fails the null check above instead of
    // clearing the fields twice.
    this.target = null;

    // Nulling every field releases the activity's references into its view tree; any listener or
    // callback that runs after this and touches these fields would see null.
    target.toolbar = null;
    target.nestedScrollView = null;
    target.ratingBarReview = null;
    target.viewReviewDignity = null;
    target.viewReviewLack = null;
    target.viewReview = null;
    target.viewReviewRecommended = null;
    target.viewReviewAgree = null;
    target.editTextReviewDignity = null;
    target.editTextReviewLack = null;
    target.editTextReview = null;
    target.linearLayoutReviewRules = null;
    target.buttonReviewCreate = null;
    target.viewReviewName = null;
    target.viewReviewPhone = null;
    target.editTextName = null;
    target.editTextPhoneNumber = null;
    target.viewErrorPhoneText = null;
    target.viewErrorReviewText = null;
    target.viewErrorNameText = null;
    target.textViewRatingError = null;
    target.recyclerViewPhotos = null;
    target.textViewAddPhoto = null;
    target.viewReviewPhotos = null;
  }
}
