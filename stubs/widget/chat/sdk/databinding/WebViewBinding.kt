// Stand-in for the chat widget SDK's view binding of its web view screen (vendor SDK, not served):
// the SDK's layout is not at hand, so the binding builds the views that WebViewActivity binds.
package widget.chat.sdk.databinding

import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textview.MaterialTextView

class WebViewBinding private constructor(
    val root: FrameLayout,
    val overlayLayout: RelativeLayout,
    val titleView: MaterialTextView,
    val closeButton: ImageView,
    val webView: WebView,
    val buttonLayout: ConstraintLayout,
    val animationView: LottieAnimationView
) {
    companion object {
        /**
         * Unlike a generated view binding, whose inflate reads an XML layout resource, this stub
         * builds every view in code, so no layout file or XML attributes shape these views.
         */
        fun inflate(inflater: LayoutInflater): WebViewBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            val webView = WebView(context)
            val overlayLayout = RelativeLayout(context).apply { visibility = android.view.View.GONE }
            val titleView = MaterialTextView(context)
            val closeButton = ImageView(context).apply {
                setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    .apply { addRule(RelativeLayout.ALIGN_PARENT_END) }
            }
            overlayLayout.addView(titleView)
            overlayLayout.addView(closeButton)
            val buttonLayout = ConstraintLayout(context)
            val animationView = LottieAnimationView(context)
            buttonLayout.addView(animationView)
            root.addView(webView, MATCH_PARENT, MATCH_PARENT)
            root.addView(overlayLayout, MATCH_PARENT, WRAP_CONTENT)
            root.addView(buttonLayout, MATCH_PARENT, MATCH_PARENT)
            return WebViewBinding(root, overlayLayout, titleView, closeButton, webView, buttonLayout, animationView)
        }
    }
}
