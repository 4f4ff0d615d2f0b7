/*
 * Checks the one Rust injector from plugin.xml against hand-built PSI trees. The shared workspace
 * lists the query function and macro under sqlx::query and reads its Cargo env from the mutable
 * cargoEnv map. Each test wraps its literals in an RsFile, which gives them parents and so a file
 * and workspace, then reads each literal's injected language id.
 */
package com.jetbrains.rust.sql

import com.intellij.openapi.project.Project
import com.intellij.sql.dialects.SqlDialectMappings
import com.intellij.sql.dialects.mysql.MysqlDialect
import com.jetbrains.rust.sql.example.rustInjectors
import kotlin.test.*
import org.rust.cargo.project.settings.rustSettings
import org.rust.cargo.project.workspace.CargoConfig
import org.rust.cargo.project.workspace.CargoWorkspace
import org.rust.cargo.project.workspace.EnvValue
import org.rust.lang.core.psi.*
import org.rust.lang.core.resolve.knownItems
import org.rust.lang.core.stubs.RsStubLiteralKind

class SqlxInjectorTest {
    private val project = Project()
    private val query = RsFunction()
    private val queryMacro = RsMacro()
    /**
     * Kept mutable so that a test can change the Cargo env after the workspace is built.
     */
    private val cargoEnv = HashMap<String, EnvValue>()
    private val workspace = CargoWorkspace(CargoConfig(cargoEnv), mapOf("sqlx::query" to listOf(query, queryMacro)))
    /**
     * Fails unless plugin.xml registers exactly one Rust injector.
     */
    private val injector = rustInjectors().single()
    private val sql = RsLitExpr(RsStubLiteralKind.String("SELECT 1"))
    private val second = RsLitExpr(RsStubLiteralKind.String("x"))

    init {
        // Gives query and queryMacro a parent file, so knownItems on them reaches the workspace;
        // otherwise their lateinit parent is never set.
        RsFile(project, workspace, query, queryMacro)
    }

    private fun call(path: RsPath, vararg args: RsExpr) = RsCallExpr(RsPathExpr(path), RsValueArgumentList(*args))

    /**
     * Null when the injector offers no injection.
     */
    private fun injected(literal: RsLitExpr) = injector.getInjection(literal)?.injectedLanguage?.id

    @Test
    fun `the first literal of a sqlx query macro is SQL, no other`() {
        val other = RsLitExpr(RsStubLiteralKind.String("SELECT 2"))
        // Placed in the same workspace but not listed under sqlx::query, so its literal gets no
        // injection.
        val ownMacro = RsMacro()
        RsFile(project, workspace, ownMacro, RsMacroCall(RsPath(queryMacro), RsMacroArgument(sql, second)),
            RsMacroCall(RsPath(ownMacro), RsMacroArgument(other)))
        assertEquals("SQL", injected(sql))
        assertNull(injected(second))
        assertNull(injected(other))
    }

    @Test
    fun `the first argument of a sqlx query function is SQL, no other`() {
        RsFile(project, workspace, call(RsPath(query), sql, second))
        assertEquals("SQL", injected(sql))
        assertNull(injected(second))
    }

    @Test
    fun `the dialect comes from the file's mapping, then the settings, then the Cargo config`() {
        val file = RsFile(project, workspace, call(RsPath(query), sql))
        // An oracle URL maps to none of the listed dialects, so the default SQL dialect is
        // expected.
        cargoEnv["DATABASE_URL"] = EnvValue("oracle://localhost/app")
        assertEquals("SQL", injected(sql))
        cargoEnv["DATABASE_URL"] = EnvValue("sqlite://app.db")
        assertEquals("SQLite", injected(sql))
        // Project settings outrank the Cargo config, and the file mapping below outranks both.
        project.rustSettings.envs = mapOf("DATABASE_URL" to "postgres://localhost/app")
        assertEquals("PostgreSQL", injected(sql))
        SqlDialectMappings.getInstance(project).setMapping(file.virtualFile, MysqlDialect.INSTANCE)
        assertEquals("MySQL", injected(sql))
    }

    @Test
    fun `isQueryCall knows the sqlx query items alone`() {
        val own = RsFunction()
        RsFile(project, workspace, own)
        assertTrue(query.knownItems.sqlx.isQueryCall(query))
        assertFalse(own.knownItems.sqlx.isQueryCall(own))
    }

    @Test
    fun `no injection into a literal that is no string, in an unresolved call, or outside a call`() {
        val number = RsLitExpr(RsStubLiteralKind.Integer(1))
        // A literal that is no string, a path that resolves to null, and an argument list with no
        // call around it.
        RsFile(project, workspace, call(RsPath(query), number), call(RsPath(null), sql), RsValueArgumentList(second))
        assertNull(injected(number))
        assertNull(injected(sql))
        assertNull(injected(second))
    }
}
