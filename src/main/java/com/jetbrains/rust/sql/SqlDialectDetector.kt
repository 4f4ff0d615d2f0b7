/*
 * Chooses the SQL language for a string inside a Rust file. A dialect mapping configured for the
 * file's virtual file takes priority. Otherwise the scheme of the DATABASE_URL returned by
 * findDatabaseUrl selects one of four dialects. If there is no match, the IDE's default SQL
 * dialect is used.
 */
package com.jetbrains.rust.sql

import com.intellij.database.dialects.sqlite.sql.SqliteDialect
import com.intellij.lang.Language
import com.intellij.psi.PsiElement
import com.intellij.sql.dialects.SqlDialectMappings
import com.intellij.sql.dialects.base.SqlLanguageDialectBase
import com.intellij.sql.dialects.maria.MariaDialect
import com.intellij.sql.dialects.mysql.MysqlDialect
import com.intellij.sql.dialects.postgres.PgDialect
import org.rust.lang.core.psi.RsFile

internal object SqlDialectDetector {
    private val schemaDriverToDialect = mapOf<String, SqlLanguageDialectBase>(
        "mysql" to MysqlDialect.INSTANCE,
        "postgres" to PgDialect.INSTANCE,
        "sqlite" to SqliteDialect.INSTANCE,
        "mariadb" to MariaDialect.INSTANCE
    )

    fun detect(context: PsiElement): Language {
        val project = context.project

        run {
            val configuredDialect = SqlDialectMappings.getInstance(project).getConfiguredMapping(context.containingFile.virtualFile)
            if (configuredDialect != null) return configuredDialect
        }

        val databaseUrl = findDatabaseUrl(project, context.containingFile as? RsFile)
        // The URL scheme (the part before the first ':') names the database driver
        val schemaDriver = databaseUrl?.split(":")?.first()

        if (schemaDriver != null) {
            val dialectBase = schemaDriverToDialect[schemaDriver]
            if (dialectBase != null) return dialectBase
        }
        return SqlDialectMappings.getDefaultSqlDialect()
    }
}
