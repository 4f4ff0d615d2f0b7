// Stand-in for the SQL plugin's PostgreSQL dialect.
package com.intellij.sql.dialects.postgres

import com.intellij.sql.dialects.base.SqlLanguageDialectBase

object PgDialect : SqlLanguageDialectBase("PostgreSQL") {
    val INSTANCE = this
}
