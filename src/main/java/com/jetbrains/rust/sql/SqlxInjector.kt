/*
 * Injects SQL into the first string literal of a call or macro call whose target resolves to a
 * sqlx query item. The dialect comes from SqlDialectDetector, which reads DATABASE_URL through
 * findDatabaseUrl below.
 */
package com.jetbrains.rust.sql

import com.intellij.lang.injection.general.Injection
import com.intellij.lang.injection.general.LanguageInjectionContributor
import com.intellij.lang.injection.general.SimpleInjection
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import org.rust.cargo.project.settings.rustSettings
import org.rust.lang.core.psi.RsCallExpr
import org.rust.lang.core.psi.RsFile
import org.rust.lang.core.psi.RsLitExpr
import org.rust.lang.core.psi.RsMacroCall
import org.rust.lang.core.psi.RsPathExpr
import org.rust.lang.core.psi.ext.cargoWorkspace
import org.rust.lang.core.resolve.knownItems
import org.rust.lang.core.stubs.RsStubLiteralKind

private class SqlxInjector : LanguageInjectionContributor {
    override fun getInjection(context: PsiElement): Injection? {
        if (context !is RsLitExpr) return null
        if (context.stubKind !is RsStubLiteralKind.String) return null

        // A literal argument sits inside an argument list, so its grandparent is the macro call or
        // the call expression itself.
        val caller = context.parent.parent
        val callee = when (caller) {
            is RsMacroCall -> {
                val queryString = caller.macroArgument?.litExprList?.firstOrNull()
                // Only the first literal is injected, so in query!("SELECT ...", "x") the second
                // string stays plain Rust.
                if (queryString != context) return null
                caller.path.reference?.resolve()
            }
            is RsCallExpr -> {
                val queryString = caller.valueArgumentList.exprList.firstOrNull()
                if (queryString != context) return null
                (caller.expr as? RsPathExpr)?.path?.reference?.resolve()
            }
            else -> null
        } ?: return null

        if (!callee.knownItems.sqlx.isQueryCall(callee)) return null

        // The prefix and suffix are empty, so the literal's whole text is parsed as SQL.
        return SimpleInjection(SqlDialectDetector.detect(context), "", "", null)
    }
}

internal fun findDatabaseUrl(project: Project, file: RsFile?): String? {
    // A DATABASE_URL set in the project's Rust settings wins over one from the Cargo config env of
    // the file's workspace.
    return project.rustSettings.envs["DATABASE_URL"] ?: file?.cargoWorkspace?.cargoConfig?.env?.get("DATABASE_URL")?.value
}
