/*
 * Shows a barcode image built from the card number passed in the launching Intent and changes
 * window brightness while the screen is visible. newIntent stores the number under the extra key
 * that onCreate reads back, and onCreate draws the bitmap and wires the toolbar close icon to the
 * presenter. onResume stores what ScreenBrightness.maximize returns, and onPause passes that value
 * to ScreenBrightness.restore, so the two calls stay paired.
 */
package ru.cynetro.petrovich.ui.profile.personalbarcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.content.res.AppCompatResources;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.extensions.ScreenBrightness;
import ru.cynetro.petrovich.util.BarcodeGenerator;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.base.BaseActivity;

public class PersonalBarcodeActivity extends BaseActivity implements PersonalBarcodeView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageViewBarcode)
    ImageView imageViewBarcode;


    @Inject
    PersonalBarcodePresenter presenter;


    // Brightness saved in onResume and restored in onPause
    private Float savedBrightness = null;

    /**
     * The extra key must match the one read in onCreate; with any other key getString returns
     * null.
     */
    public static Intent newIntent(Context packageContext, String cardNumber) {
        Intent intent = new Intent(packageContext, PersonalBarcodeActivity.class);
        intent.putExtra("extraCardNumber", cardNumber);
        return intent;
    }


    @Override
    protected void injectDependencies() {
        getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_barcode);
        ButterKnife.bind(this);

        // Attached here and detached in onDestroy, so presenter callbacks such as closeScreen
        // reach a live activity.
        presenter.attachView(this);

        Drawable buttonDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_close_black);
        // SRC_ATOP tints the close icon's visible pixels white and leaves transparent areas
        // untouched.
        buttonDrawable.setColorFilter(ViewUtils.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);

        toolbar.setNavigationIcon(buttonDrawable);

        // getExtras() is null when the activity was started without extras, so callers should
        // start it through newIntent.
        String cardNumber = getIntent().getExtras().getString("extraCardNumber");
        // The view is not measured yet in onCreate, so the size comes from layout params;
        // MATCH_PARENT or WRAP_CONTENT would give -1 or -2 here.
        Bitmap bitmap = BarcodeGenerator.generate(cardNumber, imageViewBarcode.getLayoutParams().width, imageViewBarcode.getLayoutParams().height);
        imageViewBarcode.setImageBitmap(bitmap);

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onPause() {
        Window window = getWindow();
        if (window != null) {
            ScreenBrightness.restore(window, savedBrightness);
            // Cleared so that a later pause with no resume in between passes null.
            savedBrightness = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Window window = getWindow();
        if (window != null) {
            savedBrightness = ScreenBrightness.maximize(window);
        }
    }

    /**
     * Finishes the activity when the presenter asks through the view interface.
     */
    @Override
    public void closeScreen() {
        finish();
    }

    private void onNavigationClick(View nav) {
        presenter.onCloseClicked();
    }
}
