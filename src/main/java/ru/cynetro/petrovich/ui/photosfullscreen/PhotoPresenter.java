package ru.cynetro.petrovich.ui.photosfullscreen;

import javax.inject.Inject;

import ru.cynetro.petrovich.ui.base.BasePresenter;

/** Closing the photos hands the shown photo's position back to the opener. */
public class PhotoPresenter extends BasePresenter<PhotoView> {

    @Inject
    public PhotoPresenter() {
    }

    public void onClose(int position) {
        if (view != null) view.finishWithPosition(position);
    }
}
