/*
 * Adapts a lambda into an OnBackPressedCallback; each back press passes the callback itself to the
 * lambda, so the lambda can disable or remove it.
 */
package androidx.activity

class LambdaOnBackPressedCallback(
    private val onBackPressed: (OnBackPressedCallback) -> Unit,
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        onBackPressed(this)
    }
}
