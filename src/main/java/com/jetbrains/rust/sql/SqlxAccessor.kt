/*
 * Answers whether a resolved Rust element is one of the sqlx query functions or macros that
 * SqlxItems finds.
 */
package com.jetbrains.rust.sql

import org.rust.lang.core.psi.ext.RsElement
import org.rust.lang.core.resolve.KnownItems

class SqlxAccessor(knownItems: KnownItems) {
    private val items = SqlxItems(knownItems)

    fun isQueryCall(call: RsElement): Boolean {
        return items.queryItems.contains(call)
    }
}
