/*
 * Fills the activity's toolbar and WebView fields from views found by id under the given root
 * view, and clears them again on unbind.
 */
package ru.cynetro.petrovich.ui.reviews.reviewrules;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class ReviewRulesActivity_ViewBinding implements Unbinder {

	private ReviewRulesActivity target;

	public ReviewRulesActivity_ViewBinding(ReviewRulesActivity target,
	                                       View source) {
		this.target = target;

		// findRequiredViewAsType fails if the id is missing or the view has another type, and it
		// names the field in the error message.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.webViewReviewRules = Utils.findRequiredViewAsType(source, R.id.webViewReviewRules, "field 'webViewReviewRules'",
				WebView.class);
	}

	@Override
	public void unbind() {
		ReviewRulesActivity target = this.target;
		// The first unbind sets target to null, so a second call throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.webViewReviewRules = null;
	}
}
