// Stand-in for the SQL plugin's MySQL dialect.
package com.intellij.sql.dialects.mysql

import com.intellij.sql.dialects.base.SqlLanguageDialectBase

object MysqlDialect : SqlLanguageDialectBase("MySQL") {
    val INSTANCE = this
}
