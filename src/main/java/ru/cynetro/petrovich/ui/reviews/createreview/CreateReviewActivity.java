/*
 * Screen where the user writes a review of one product: rating, text, pros and cons, name, phone,
 * a recommend flag, an agreement flag and photos. The activity gathers input and forwards it to
 * CreateReviewPresenter. The presenter decides what is valid and calls back through the
 * CreateReviewView methods to show or hide errors, progress, photos and dialogs. onCreate binds
 * views, attaches the presenter, reads the product id and wires listeners before calling
 * presenter.onViewCreated, so presenter callbacks always find ready views. Photo files come in
 * through onFileSelected, go to presenter.uploadPhoto and return as addPhoto and onPhotoAdded,
 * which update photoAdapter and the visibility of the photo list.
 */
package ru.cynetro.petrovich.ui.reviews.createreview;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.components.PhotoPickerListener;
import ru.cynetro.petrovich.components.ToolbarController;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.data.model.ReviewPhoto;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.photosfullscreen.PhotoActivity;
import ru.cynetro.petrovich.ui.reviews.ReviewPhotosAdapter;
import ru.cynetro.petrovich.ui.reviews.reviewrules.ReviewRulesActivity;
import ru.cynetro.petrovich.ui.views.phoneedittext.PhoneEditText;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;

public class CreateReviewActivity extends BaseActivity implements CreateReviewView,
        ReviewPhotosAdapter.ReviewPhotoListener, PhotoPickerListener {

    /**
     * Built in onCreate after setupViews; onDestroy dismisses it unconditionally, so it must exist
     * by the time the activity is destroyed.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.ratingBarReview)
    AppCompatRatingBar ratingBarReview;

    @BindView(R.id.viewReviewDignity)
    ViewGroup viewReviewDignity;
    @BindView(R.id.viewReviewLack)
    ViewGroup viewReviewLack;
    @BindView(R.id.viewReview)
    ViewGroup viewReview;
    @BindView(R.id.viewReviewRecommended)
    ViewGroup viewReviewRecommended;
    @BindView(R.id.viewReviewAgree)
    ViewGroup viewReviewAgree;

    @BindView(R.id.editTextReviewDignity)
    AppCompatEditText editTextReviewDignity;
    @BindView(R.id.editTextReviewLack)
    AppCompatEditText editTextReviewLack;
    @BindView(R.id.editTextReview)
    AppCompatEditText editTextReview;

    @BindView(R.id.linearLayoutReviewRules)
    LinearLayout linearLayoutReviewRules;
    @BindView(R.id.buttonReviewCreate)
    AppCompatButton buttonReviewCreate;

    @BindView(R.id.viewReviewName)
    ViewGroup viewReviewName;
    @BindView(R.id.viewReviewPhone)
    ViewGroup viewReviewPhone;

    @BindView(R.id.editTextName)
    AppCompatEditText editTextName;
    @BindView(R.id.editTextPhoneNumber)
    PhoneEditText editTextPhoneNumber;

    @BindView(R.id.viewErrorPhoneText)
    View viewErrorPhoneText;
    @BindView(R.id.viewErrorReviewText)
    View viewErrorReviewText;
    @BindView(R.id.viewErrorNameText)
    View viewErrorNameText;

    @BindView(R.id.textViewRatingError)
    TextView textViewRatingError;

    @BindView(R.id.recyclerViewPhotos)
    RecyclerView recyclerViewPhotos;

    @BindView(R.id.textViewAddPhoto)
    TextView textViewAddPhoto;

    @BindView(R.id.viewReviewPhotos)
    ConstraintLayout viewReviewPhotos;

    /**
     * Attached to this view in onCreate and detached in onDestroy; every user action is forwarded
     * here.
     */
    @Inject
    CreateReviewPresenter presenter;

    /**
     * Holds the photos shown in the list. Its ids and paths are sent with the review, and its
     * count decides whether the list is visible.
     */
    @Inject
    ReviewPhotosAdapter photoAdapter;

    private ToolbarController toolbarController;
    /**
     * Read from the launching intent in onCreate; if the extra is absent it is null and is passed
     * as such to createReview.
     */
    private String productId;
    /**
     * Label of the main review block, kept in a field rather than as a local like the other
     * labels.
     */
    private AppCompatTextView textViewReview;
    /**
     * Kept as a field because onSubmitClick reads its checked state; the recommend checkbox is
     * captured by a lambda instead.
     */
    private AppCompatCheckBox checkBoxAgree;

    /**
     * Collapses the list when the adapter holds no photos, so an empty list takes no space: a
     * count of 0 gives GONE, 1 or more gives VISIBLE. Call it after every change to the adapter.
     */
    private void updatePhotosVisibility(){
        if (photoAdapter.getPhotoCount() < 1){
            recyclerViewPhotos.setVisibility(View.GONE);
        } else {
            recyclerViewPhotos.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The extra key here must match the one read in onCreate, or productId arrives as null.
     */
    public static Intent createIntent(Context context, String productId){
        Intent intent = new Intent(context, CreateReviewActivity.class);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.product.id", productId);
        return intent;
    }

    /**
     * Each labelled block includes the same inner layout with a textViewReviewText label and a
     * checkBoxReview, so each block's label is set by looking it up inside its own container. Only
     * the recommend and agree blocks make their checkbox visible.
     */
    private void setupViews(){
        toolbar.setNavigationIcon(R.drawable.ic_close_black);
        toolbar.setTitle(getString(R.string.create_review_title));
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        AppCompatTextView textViewDignity = viewReviewDignity.findViewById(R.id.textViewReviewText);
        textViewDignity.setText(getString(R.string.review_dignity));

        AppCompatTextView textViewLack = viewReviewLack.findViewById(R.id.textViewReviewText);
        textViewLack.setText(getString(R.string.review_lack));

        textViewReview = viewReview.findViewById(R.id.textViewReviewText);
        textViewReview.setText(getString(R.string.review_text));

        AppCompatTextView textViewRecommended = viewReviewRecommended.findViewById(R.id.textViewReviewText);
        textViewRecommended.setText(getString(R.string.review_recommended));

        AppCompatCheckBox checkBoxRecommended = viewReviewRecommended.findViewById(R.id.checkBoxReview);
        checkBoxRecommended.setVisibility(View.VISIBLE);

        AppCompatTextView textViewAgree = viewReviewAgree.findViewById(R.id.textViewReviewText);
        textViewAgree.setText(getString(R.string.review_agree));

        checkBoxAgree = viewReviewAgree.findViewById(R.id.checkBoxReview);
        checkBoxAgree.setVisibility(View.VISIBLE);

        // Every edit validates the review text with the flag set to true; losing focus validates
        // it with false. The presenter decides what each flag means for showing errors.
        editTextReview.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.validateReview(s.toString(), true);
            }

        });
        editTextReview.setOnFocusChangeListener(this::onReviewFocusChanged);

        editTextName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.validateName(s.toString(), true);
            }

        });
        editTextName.setOnFocusChangeListener(this::onNameFocusChanged);

        // The reset runs before the watcher is added, so clearing the field does not trigger
        // validatePhone.
        editTextPhoneNumber.resetText();
        editTextPhoneNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.validatePhone(s.toString(), true);
            }

        });
        editTextPhoneNumber.setOnFocusChangeListener(this::onPhoneFocusChanged);

        linearLayoutReviewRules.setOnClickListener(this::onReviewRulesClick);

        // The recommend checkbox is a local, so the click lambda captures it and passes it through
        // to onSubmitClick.
        buttonReviewCreate.setOnClickListener(view -> onSubmitClick(checkBoxRecommended, view));

        AppCompatTextView textViewReviewName = viewReviewName.findViewById(R.id.textViewReviewText);
        textViewReviewName.setText(getString(R.string.review_name));

        AppCompatTextView textViewReviewPhone = viewReviewPhone.findViewById(R.id.textViewReviewText);
        textViewReviewPhone.setText(getString(R.string.review_phone));

        ratingBarReview.setOnRatingBarChangeListener(this::onRatingChanged);

        // Photos scroll horizontally in a single row.
        recyclerViewPhotos.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // The listener is set before the adapter is attached, so photo events from the list reach
        // this activity from the first bind.
        photoAdapter.setListener(this);

        recyclerViewPhotos.setAdapter(photoAdapter);

        // Runs once at setup so an empty adapter starts with the list hidden.
        updatePhotosVisibility();

    }

    private void onNavigationClick(View view){
        finish();
    }

    /**
     * Acts only when focus is lost. A null Editable is turned into an empty string so the
     * presenter always gets a non-null value.
     */
    private void onReviewFocusChanged(View view, boolean hasFocus){
        if (!hasFocus){
            String string = "";

            if (editTextReview.getText() != null){
                string = editTextReview.getText().toString();
            }

            presenter.validateReview(string, false);
        }
    }

    private void onNameFocusChanged(View view, boolean hasFocus){
        if (!hasFocus){
            String string = "";

            if (editTextName.getText() != null){
                string = editTextName.getText().toString();
            }

            presenter.validateName(string, false);
        }
    }

    private void onPhoneFocusChanged(View view, boolean hasFocus){
        if (!hasFocus){
            String string = "";

            if (editTextPhoneNumber.getText() != null){
                string = editTextPhoneNumber.getText().toString();
            }

            presenter.validatePhone(string, false);
        }
    }

    private void onReviewRulesClick(View view){
        presenter.onReviewRulesClick();
    }

    /**
     * Reads every text field, turning a null Editable into an empty string, and sends the whole
     * form to the presenter together with the rating, both checkbox states and the adapter's photo
     * ids and paths. No validation happens here: the presenter answers through the show*Error
     * callbacks or showSuccessDialog.
     */
    private void onSubmitClick(AppCompatCheckBox checkBoxReview, View view){
        String reviewText = "";
        if (editTextReview.getText() != null){
            reviewText = editTextReview.getText().toString();
        }
        String name = "";
        if (editTextName.getText() != null){
            name = editTextName.getText().toString();
        }

        String phone = "";

        if (editTextPhoneNumber.getText() != null){
            phone = editTextPhoneNumber.getText().toString();
        }

        String dignity = "";

        if (editTextReviewDignity.getText() != null){
            dignity = editTextReviewDignity.getText().toString();
        }

        String lack = "";

        if (editTextReviewLack.getText() != null){
            lack = editTextReviewLack.getText().toString();
        }

        // Arguments are positional and several share the String type, so swapping two of them
        // would still compile; keep this order matching the presenter's signature.
        presenter.createReview(productId, ratingBarReview.getRating(), reviewText, name, phone, dignity, lack, checkBoxReview.isChecked(), checkBoxAgree.isChecked(), photoAdapter.getPhotoIds(), photoAdapter.getPhotoPaths());
    }

    /**
     * fromUser is not checked, so rating changes made in code are forwarded as well as the user's.
     */
    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser){
        presenter.onRatingChanged(rating);
    }

    private void onAddPhotoClick(View view){
        presenter.onAddPhotoClick();
    }

    /**
     * Tells the presenter that the success dialog was closed; closeScreen is available for it to
     * end the screen.
     */
    private void onSuccessDialogOk(DialogInterface dialog, int which){
        presenter.onSuccessDialogClosed();
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        // Bound to the toolbar id; resetToolbarController later delegates to this instance.
        toolbarController = new ToolbarController(this, R.id.toolbar, this);
        addComponent(toolbarController);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_review);
        // Binding must come before setupViews and before any presenter call, since both use the
        // annotated view fields.
        ButterKnife.bind(this);
        presenter.attachView(this);

        // Read before setupViews, so the submit listener uses the real product id.
        productId = getIntent().getStringExtra("ru.cynetro.petrovich.EXTRA.product.id");

        setupViews();

        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));

        // Called after all views are wired, so callbacks such as showPhoneNumber or hideNameField
        // act on initialised views.
        presenter.onViewCreated();

        textViewAddPhoto.setOnClickListener(this::onAddPhotoClick);

    }

    @Override
    protected void onDestroy() {
        // This clears the listener on textViewReview, the label; the focus listener set in
        // setupViews is on editTextReview.
        textViewReview.setOnFocusChangeListener(null);
        // Dismissing here keeps the dialog's window from outliving the activity.
        progressDialog.dismiss();
        // Detaching before super.onDestroy stops the presenter from calling back into a destroyed
        // view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sent on every onStart, so the screen event is also recorded when the user returns to
        // this screen.
        presenter.sendScreenEvent(new ScreenEvent(AnalyticsScreen.PRODUCT_CREATE_REVIEW, getSourceScreen()));
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showErrorMessage(String message) {
        ViewUtils.showSnackbar(toolbar, message);
    }

    @Override
    public void showErrorResource(int messageId) {
        ViewUtils.showSnackbar(toolbar, getString(messageId));
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void resetToolbarController(){
        toolbarController.reset();
    }

    @Override
    public void onFileSelected(File file, String fileName){
        presenter.uploadPhoto(file, fileName);
    }

    @Override
    public void openPhotoGallery(ArrayList<String> photos, int position){
        Intent intent = PhotoActivity.createIntent(this, photos, position);
        startActivity(intent);
    }

    @Override
    public boolean addPhoto(ReviewPhoto reviewPhoto) {
        // Scrolls to the photo block's top so the user sees the new entry. The adapter's boolean
        // result is returned unchanged to the presenter.
        nestedScrollView.scrollTo(0, (int) viewReviewPhotos.getY());
        boolean result = photoAdapter.addPhoto(reviewPhoto);
        updatePhotosVisibility();
        return result;
    }

    @Override
    public void onPhotoAdded(ReviewPhoto reviewPhoto){
        nestedScrollView.scrollTo(0, (int) viewReviewPhotos.getY());
        // Hands the photo to the adapter's updatePhoto once it has been added, then rechecks list
        // visibility.
        photoAdapter.updatePhoto(reviewPhoto);
        updatePhotosVisibility();
    }

    @Override
    public void removePhoto(int index){
        // index refers to the adapter's position; visibility is rechecked so removing the last
        // photo hides the list.
        photoAdapter.removePhoto(index);
        updatePhotosVisibility();
    }

    /**
     * Shows a snackbar, scrolls to the review block and reveals its inline error marker;
     * hideReviewError removes the marker.
     */
    @Override
    public void showReviewEmptyError() {
        ViewUtils.showSnackbar(toolbar, getString(R.string.review_error_empty));
        nestedScrollView.scrollTo(0, (int) viewReview.getY());
        viewErrorReviewText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRatingError() {
        // The rating error is shown and the form is scrolled to its very top.
        textViewRatingError.setVisibility(View.VISIBLE);
        nestedScrollView.scrollTo(0, 0);
    }

    @Override
    public void hideRatingError() {
        textViewRatingError.setVisibility(View.GONE);
    }

    @Override
    public void showNameEmptyError() {
        ViewUtils.showSnackbar(toolbar, getString(R.string.review_name_empty));
        nestedScrollView.scrollTo(0, (int) viewReviewName.getY());
        viewErrorNameText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPhoneEmptyError() {
        ViewUtils.showSnackbar(toolbar, getString(R.string.review_phone_number_error));
        nestedScrollView.scrollTo(0, (int) viewReviewPhone.getY());
        viewErrorPhoneText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAgreeError() {
        // Only a snackbar is shown; the agreement block gets no inline marker or scroll.
        ViewUtils.showSnackbar(toolbar, getString(R.string.review_agree_error_empty));
    }

    @Override
    public void showSuccessDialog(){
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(getString(R.string.review_success_title))
                .setMessage(getString(R.string.review_success_message))
                .setPositiveButton(R.string.dialog_action_close, (dialog, which) -> onSuccessDialogOk(dialog, which))
                .show();
    }

    @Override
    public void openReviewRules(){
        Intent intent = ReviewRulesActivity.newIntent(this);
        startActivity(intent);
    }

    /**
     * The phone field is hidden, yet the number is still written into it, so onSubmitClick reads
     * it from the hidden field.
     */
    @Override
    public void showPhoneNumber(String number){
        editTextPhoneNumber.setVisibility(View.GONE);
        viewReviewPhone.setVisibility(View.GONE);
        editTextPhoneNumber.setFormattedText(number);
    }

    @Override
    public void hideNameError() {
        viewErrorNameText.setVisibility(View.GONE);
    }

    /**
     * Hiding does not clear the text, so onSubmitClick still reads whatever the field holds, an
     * empty string if it was never filled.
     */
    @Override
    public void hideNameField() {
        editTextName.setVisibility(View.GONE);
        viewReviewName.setVisibility(View.GONE);
    }

    @Override
    public void hideReviewError() {
        viewErrorReviewText.setVisibility(View.GONE);
    }

    @Override
    public void hidePhoneError(){
        viewErrorPhoneText.setVisibility(View.GONE);
    }

    @Override
    public void showFileAttachError(){
        ViewUtils.showSnackbar(toolbar, getString(R.string.review_file_attach_error));
    }
}
