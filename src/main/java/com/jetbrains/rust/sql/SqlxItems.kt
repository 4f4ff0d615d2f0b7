/*
 * Looks up the sqlx query entry points by path and sorts each path's matches into a function or a
 * macro of that name. It gathers the ones it finds into one list, which SqlxAccessor checks for
 * membership. No property caches its result, so every read searches again.
 */
package com.jetbrains.rust.sql

import org.rust.lang.core.psi.RsFunction
import org.rust.lang.core.psi.RsMacro
import org.rust.lang.core.psi.ext.RsElement
import org.rust.lang.core.resolve.KnownItems

/**
 * A new accessor, and with it a new SqlxItems, is built on each read, so no lookup result is
 * reused between calls.
 */
val KnownItems.sqlx: SqlxAccessor
    get() = SqlxAccessor(this)

internal class SqlxItems(private val knownItems: KnownItems) {

    // One path such as sqlx::query can name both a function and a macro. The first match of the
    // wanted kind is taken, and the result is null when none is found.
    val query: RsFunction?
        get() = knownItems.findItemRaw("sqlx::query", isStd = false).firstOrNull { it is RsFunction } as? RsFunction

    // Uses the same path as query but keeps the macro match instead.
    val queryMacro: RsMacro?
        get() = knownItems.findItemRaw("sqlx::query", isStd = false).firstOrNull { it is RsMacro } as? RsMacro

    val queryAs: RsFunction?
        get() = knownItems.findItemRaw("sqlx::query_as", isStd = false).firstOrNull { it is RsFunction } as? RsFunction

    val queryAsMacro: RsMacro?
        get() = knownItems.findItemRaw("sqlx::query_as", isStd = false).firstOrNull { it is RsMacro } as? RsMacro

    // The unchecked variants are looked up only as macros, so no function of these names is ever
    // matched.
    val queryUncheckedMacro: RsMacro?
        get() = knownItems.findItemRaw("sqlx::query_unchecked", isStd = false).firstOrNull { it is RsMacro } as? RsMacro

    val queryAsUncheckedMacro: RsMacro?
        get() = knownItems.findItemRaw("sqlx::query_as_unchecked", isStd = false).firstOrNull { it is RsMacro } as? RsMacro

    val queryScalar: RsFunction?
        get() = knownItems.findItemRaw("sqlx::query_scalar", isStd = false).firstOrNull { it is RsFunction } as? RsFunction

    val queryScalarMacro: RsMacro?
        get() = knownItems.findItemRaw("sqlx::query_scalar", isStd = false).firstOrNull { it is RsMacro } as? RsMacro

    val queryScalarUncheckedMacro: RsMacro?
        get() = knownItems.findItemRaw("sqlx::query_scalar_unchecked", isStd = false).firstOrNull { it is RsMacro } as? RsMacro

    val queryScalarWith: RsFunction?
        get() = knownItems.findItemRaw("sqlx::query_scalar_with", isStd = false).firstOrNull { it is RsFunction } as? RsFunction

    val queryWith: RsFunction?
        get() = knownItems.findItemRaw("sqlx::query_with", isStd = false).firstOrNull { it is RsFunction } as? RsFunction

    val queryAsWith: RsFunction?
        get() = knownItems.findItemRaw("sqlx::query_as_with", isStd = false).firstOrNull { it is RsFunction } as? RsFunction

    val rawSql: RsFunction?
        get() = knownItems.findItemRaw("sqlx::raw_sql", isStd = false).firstOrNull { it is RsFunction } as? RsFunction

    // Missing items are dropped, so without sqlx the list is empty and no call counts as a query.
    // Each read runs all thirteen lookups.
    val queryItems: List<RsElement>
        get() {
            return listOfNotNull(
                query,
                queryMacro,
                queryAs,
                queryAsMacro,
                queryUncheckedMacro,
                queryAsUncheckedMacro,
                queryScalar,
                queryScalarMacro,
                queryScalarUncheckedMacro,
                queryScalarWith,
                queryWith,
                queryAsWith,
                rawSql
            )
        }
}
