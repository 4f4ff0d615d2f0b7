// Stand-in for the SQL plugin's dialect mappings: the dialect mapped to each file of a project.
package com.intellij.sql.dialects

import com.intellij.lang.Language
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

class SqlDialectMappings {
    private val mappings = HashMap<VirtualFile, Language>()

    fun setMapping(file: VirtualFile, dialect: Language) {
        mappings[file] = dialect
    }

    fun getConfiguredMapping(file: VirtualFile): Language? = mappings[file]

    companion object {
        private val genericSql = Language("SQL")

        fun getInstance(project: Project): SqlDialectMappings = project.getService(SqlDialectMappings::class.java)

        fun getDefaultSqlDialect(): Language = genericSql
    }
}
