/*
 * Shows a bundled HTML rules page in a WebView, under a toolbar whose back arrow closes the
 * screen. onCreate inflates the layout and binds views through ButterKnife before calling
 * initViews, because the toolbar and WebView fields stay null until binding.
 */
package ru.cynetro.petrovich.ui.reviews.reviewrules;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseActivity;

public class ReviewRulesActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.webViewReviewRules)
	WebView webViewReviewRules;

	public static Intent newIntent(Context context) {
		return new Intent(context, ReviewRulesActivity.class);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		//Инициализация тулбара
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
		toolbar.setTitle(getString(R.string.review_rules_title));
		toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));
		// JavaScript is enabled before loadUrl, so scripts in the asset page run on the first
		// load.
		webViewReviewRules.getSettings().setJavaScriptEnabled(true);
		webViewReviewRules.loadUrl("file:///android_asset/ReviewRules.html");
	}

	private void onNavigationClicked(View view) {
		finish();
	}

	@Override
	protected void inject() {
		app().inject(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_review_rules);
		ButterKnife.bind(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
