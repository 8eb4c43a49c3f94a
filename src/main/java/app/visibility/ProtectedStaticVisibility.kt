/*
 * T_2 subclass whose PROTECTED_STATIC instance is public API. b() returns "protected" with an
 * inline marker, c() returns S_2.g_2.c, and a() is not overridden.
 */
package app.visibility

import N8.S_2
import N8.T_2

class ProtectedStaticVisibility(name: String, isPublicAPI: Boolean) : T_2(name, isPublicAPI) {
    override fun b(): String {
        return "protected/*protected static*/"
    }

    public override fun c(): T_2 {
        return S_2.g_2.c
    }

    companion object {
        val PROTECTED_STATIC: ProtectedStaticVisibility = ProtectedStaticVisibility("protected_static", true)
    }
}
