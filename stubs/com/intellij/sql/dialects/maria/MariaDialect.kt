// Stand-in for the SQL plugin's MariaDB dialect.
package com.intellij.sql.dialects.maria

import com.intellij.sql.dialects.base.SqlLanguageDialectBase

object MariaDialect : SqlLanguageDialectBase("MariaDB") {
    val INSTANCE = this
}
