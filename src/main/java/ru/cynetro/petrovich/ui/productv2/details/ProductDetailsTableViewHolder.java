/*
 * Holds one details entry that is shown as HTML in a WebView. The constructor binds the WebView
 * and works out a text colour. It then installs a WebViewClient that applies that colour to the
 * page body after each load, through a JavaScript URL. bindHtml supplies the markup, so each bind
 * reloads the page and the colour is applied again.
 */
package ru.cynetro.petrovich.ui.productv2.details;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;

public class ProductDetailsTableViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.webViewDetailsTable) WebView webViewTable;

    public ProductDetailsTableViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // The colour is resolved once per holder. Only the RGB part is kept, zero-padded, so for example
        // 0xFF4A3B2C becomes "#4a3b2c".
        String color = String.format("#%06x", 0xFFFFFF & ContextCompat.getColor(itemView.getContext(), R.color.greyish_brown));
        // The colour is set in onPageFinished because the document body exists only after the page
        // has loaded. Setting it earlier would have nothing to style.
        webViewTable.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.loadUrl("javascript:document.body.style.setProperty(\"color\", \"" + color + "\");");
            }
        });
    }

    public void bindHtml(String html) {
        // The MIME type names UTF-8 as well as the encoding argument, so non-ASCII text in the
        // HTML is decoded correctly.
        webViewTable.loadData(html, "text/html; charset=utf-8", "UTF-8");
    }
}
