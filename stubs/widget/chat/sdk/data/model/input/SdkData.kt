// Stand-in for the chat widget SDK's input (vendor SDK, not served): the widget page and its ids.
package widget.chat.sdk.data.model.input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SdkData(val url: String?, val buttonId: String?, val businessId: String?) : Parcelable
