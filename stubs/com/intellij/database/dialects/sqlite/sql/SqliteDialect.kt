// Stand-in for the SQL plugin's SQLite dialect.
package com.intellij.database.dialects.sqlite.sql

import com.intellij.sql.dialects.base.SqlLanguageDialectBase

object SqliteDialect : SqlLanguageDialectBase("SQLite") {
    val INSTANCE = this
}
