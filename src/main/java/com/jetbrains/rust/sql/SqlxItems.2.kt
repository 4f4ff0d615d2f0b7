package com.jetbrains.rust.sql

import org.rust.lang.core.resolve.KnownItems

/**
 * Not cached: every read builds a new accessor around these known items.
 */
val KnownItems.sqlx: SqlxAccessor
    get() {
        return SqlxAccessor(this)
    }
