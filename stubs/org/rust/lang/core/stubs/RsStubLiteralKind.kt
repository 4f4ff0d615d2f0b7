// Stand-in for the Rust plugin's kinds of literal.
package org.rust.lang.core.stubs

sealed class RsStubLiteralKind {
    class String(val value: kotlin.String) : RsStubLiteralKind()
    class Integer(val value: Long) : RsStubLiteralKind()
}
