/*
 * Extends the base navigation binding with the NFC screen's cart panel, image and message views.
 * The superclass constructor runs first and binds the inherited views. unbind clears this class's
 * three fields and then calls super.unbind, so the inherited bindings are released as well.
 */
package ru.cynetro.petrovich.ui.scanners.nfc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity_ViewBinding;
import ru.cynetro.petrovich.ui.scanners.CartTotalsView;

public class NfcScannerActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
	private NfcScannerActivity target;

	public NfcScannerActivity_ViewBinding(NfcScannerActivity target, View source) {
		super(target, source);

		this.target = target;

		target.cartTotalsPanel = Utils.findRequiredViewAsType(source, R.id.cartTotalsPanel, "field 'cartTotalsPanel'",
				CartTotalsView.class);
		target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
		target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'",
				TextView.class);
	}

	@Override
	public void unbind() {
		NfcScannerActivity target = this.target;
		// The first call sets target to null, so a second unbind throws here before it reaches the
		// superclass.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.cartTotalsPanel = null;
		target.imageView = null;
		target.textViewMessage = null;

		super.unbind();
	}
}
