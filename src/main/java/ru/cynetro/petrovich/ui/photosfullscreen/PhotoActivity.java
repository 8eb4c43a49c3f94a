/*
 * Shows a list of photo strings full screen in a ViewPager, starting at a chosen index and titling
 * the toolbar with the one-based page number and the page count. createIntent packs the list and
 * index into extras. onCreate binds the views, wires the pager and presenter, then reads the
 * extras back through loadExtras. Back and the toolbar arrow both hand the current page to the
 * presenter, and finishWithPosition returns that page to the caller with RESULT_OK.
 */
package ru.cynetro.petrovich.ui.photosfullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseActivity;

public class PhotoActivity extends BaseActivity implements PhotoView {

    /**
     * The same position key carries the start index into this screen and the final index out in
     * the result.
     */
    private static final String EXTRA_PHOTOS_KEY = "ru.cynetro.petrovich.extras.PHOTOS";
    private static final String EXTRA_POSITION_KEY = "ru.cynetro.petrovich.extras.POSITION";

    @Inject
    PhotoPresenter presenter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private PhotoPagerAdapter adapter;

    public static Intent createIntent(
            Context context,
            ArrayList<String> photos,
            int selectPhotoPosition
    ) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putStringArrayListExtra(EXTRA_PHOTOS_KEY, photos);
        intent.putExtra(EXTRA_POSITION_KEY, selectPhotoPosition);
        return intent;
    }

    private void loadExtras(Intent intent) {
        ArrayList<String> photos = intent.getStringArrayListExtra(EXTRA_PHOTOS_KEY);
        // A missing position falls back to the first page. For position 2 with five photos, the
        // title string gets the arguments 3 and 5.
        int position = intent.getIntExtra(EXTRA_POSITION_KEY, 0);
        adapter.setPhotos(photos);
        viewPager.setCurrentItem(position);
        // The title is set here and not only in onPageSelected, so the first page shown has a
        // title even when no page change is reported.
        toolbar.setTitle(getString(R.string.amount_of, position + 1, adapter.getCount()));
    }

    private void onNavigationClick(View v) {
        presenter.onClose(viewPager.getCurrentItem());
    }

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    public void finishWithPosition(int position) {
        Intent data = new Intent();
        data.putExtra(EXTRA_POSITION_KEY, position);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly; closing goes through
        // the presenter, the same as the toolbar arrow.
        presenter.onClose(viewPager.getCurrentItem());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);


        toolbar.setNavigationOnClickListener(this::onNavigationClick);


        // The adapter is created and attached before loadExtras fills it and selects a page.
        adapter = new PhotoPagerAdapter();

        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                toolbar.setTitle(getString(R.string.amount_of, position + 1, adapter.getCount()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // The presenter is attached before loadExtras runs and is detached again in onDestroy.
        presenter.attachView(this);

        loadExtras(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
