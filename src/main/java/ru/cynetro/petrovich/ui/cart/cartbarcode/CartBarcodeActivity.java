/*
 * Shows a barcode for the cart together with its totals and a close button. onCreate inflates the
 * layout, binds the views and attaches the presenter, then draws the barcode and totals from
 * intent extras. A close tap goes to the presenter, which answers through closeScreen. The
 * presenter is detached in onDestroy.
 */
package ru.cynetro.petrovich.ui.cart.cartbarcode;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.util.BarcodeGenerator;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.scanners.CartTotalsView;

public class CartBarcodeActivity extends BaseActivity implements CartBarcodeView {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.imageViewBarcode) ImageView imageViewBarcode;
  @BindView(R.id.cartTotalsPanel) CartTotalsView cartTotalsView;

  @Inject CartBarcodePresenter presenter;

  private void onCloseClicked(View v) {
    presenter.onCloseClick();
  }

  @Override
  public void closeScreen() {
    // Calls the superclass back handling directly, so this is the call that actually leaves the
    // screen.
    super.onBackPressed();
  }

  @Override
  protected void injectDependencies() {
    getComponent().inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_cart_barcode);
    ButterKnife.bind(this);

    // Attached after the views are bound, so any call from the presenter finds them set.
    presenter.attachView(this);

    Drawable img = AppCompatResources.getDrawable(this, R.drawable.ic_close_black);
    // SRC_ATOP keeps the icon's shape and paints it white.
    img.setColorFilter(ViewUtils.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
    toolbar.setNavigationIcon(img);
    // The long is drawn as its decimal string, e.g. 4600123 becomes "4600123". Size comes from
    // layout params before any measuring, so the layout must give the image fixed pixel sizes
    // rather than match or wrap values.
    imageViewBarcode.setImageBitmap(BarcodeGenerator.generate(String.valueOf(getIntent().getExtras().getLong("ru.cynetro.petrovich.EXTRA.barcode")),
        imageViewBarcode.getLayoutParams().width,
        imageViewBarcode.getLayoutParams().height));
    // A missing sum or item count falls back to 0.
    cartTotalsView.updateTotals(getIntent().getFloatExtra("ru.cynetro.petrovich.EXTRA.cart_sum", 0), getIntent().getIntExtra("ru.cynetro.petrovich.EXTRA.cart_items", 0));
    toolbar.setNavigationOnClickListener(view -> onCloseClicked(view));
  }

  @Override
  protected void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }
}
