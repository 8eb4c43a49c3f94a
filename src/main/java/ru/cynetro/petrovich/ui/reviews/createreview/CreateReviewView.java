/*
 * Screen operations the create-review presenter calls. Because it extends the photo listener, it
 * can be handed to ReviewPhotosAdapter directly. The boolean from addPhoto tells the presenter
 * whether to go on with the upload.
 */
package ru.cynetro.petrovich.ui.reviews.createreview;

import java.util.ArrayList;

import ru.cynetro.petrovich.data.model.ReviewPhoto;
import ru.cynetro.petrovich.ui.reviews.ReviewPhotosAdapter;

/** The create review screen as its presenter sees it; a tap on a photo opens the gallery. */
public interface CreateReviewView extends ReviewPhotosAdapter.ReviewPhotoListener {
    void closeScreen();
    void showErrorMessage(String message);
    void showErrorResource(int messageId);
    void showProgress();
    void hideProgress();
    void resetToolbarController();
    void openPhotoGallery(ArrayList<String> photos, int position);
    boolean addPhoto(ReviewPhoto reviewPhoto);
    void onPhotoAdded(ReviewPhoto reviewPhoto);
    void removePhoto(int index);
    void showReviewEmptyError();
    void showRatingError();
    void hideRatingError();
    void showNameEmptyError();
    void showPhoneEmptyError();
    void showAgreeError();
    void showSuccessDialog();
    void openReviewRules();
    void showPhoneNumber(String number);
    void hideNameError();
    void hideNameField();
    void hideReviewError();
    void hidePhoneError();
    void showFileAttachError();

    @Override
    default void onPhotoClick(ArrayList<String> urls, int position) {
        openPhotoGallery(urls, position);
    }
}
