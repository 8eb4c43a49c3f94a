// Stand-in for the embedded chat widget's SDK (vendor SDK, not served): the theme of its dialogs.
package widget.chat.sdk

object SdkResources {
    val THEME = androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert
}
