// Stand-in for the chat widget SDK's look settings (vendor SDK, not served): colour resources and
// the overlay's title, each optional.
package widget.chat.sdk.data.model.input

import android.os.Parcelable
import androidx.annotation.ColorRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class SdkUiConfig(
    @ColorRes val statusBarColor: Int? = null,
    @ColorRes val overlayBackground: Int? = null,
    @ColorRes val textColor: Int? = null,
    @ColorRes val buttonBackground: Int? = null,
    val titleText: String? = null
) : Parcelable
