/*
 * A fragment that adds nothing to BaseInstructionsFragment and inherits all its behavior.
 */
package app.instructions

import app.instructions.base.BaseInstructionsFragment

class ProductInstructionsFragment2 : BaseInstructionsFragment()
