/*
 * Subclass of Q8.A_2 whose p() always returns the shared MemberScope.a_2.b.
 */
package app.typemapping

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class BuiltInClassDescriptor(
    module: N8.u_2,
    fqName: j9.c_2
) : Q8.A_2(module, fqName) {

    override fun p(): MemberScope = MemberScope.a_2.b
}
