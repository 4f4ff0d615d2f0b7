// Does the IDE's part: runs the injectors that plugin.xml registers for Rust on a small Rust file.
// The first argument, when given, is the DATABASE_URL of the project's Rust settings.
package com.jetbrains.rust.sql.example

import com.intellij.lang.injection.general.LanguageInjectionContributor
import com.intellij.openapi.project.Project
import javax.xml.parsers.DocumentBuilderFactory
import org.rust.cargo.project.settings.rustSettings
import org.rust.cargo.project.workspace.CargoConfig
import org.rust.cargo.project.workspace.CargoWorkspace
import org.rust.lang.core.psi.*
import org.rust.lang.core.stubs.RsStubLiteralKind
import org.w3c.dom.Element

fun rustInjectors(): List<LanguageInjectionContributor> {
    val plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(LanguageInjectionContributor::class.java.getResourceAsStream("/META-INF/plugin.xml"))
    val tags = plugin.getElementsByTagName("languageInjectionContributor")
    return (0 until tags.length).map { tags.item(it) as Element }
        .filter { it.getAttribute("language") == "Rust" }
        .map {
            // The class is private: the IDE makes its constructor accessible.
            val constructor = Class.forName(it.getAttribute("implementationClass")).getDeclaredConstructor()
            constructor.isAccessible = true
            constructor.newInstance() as LanguageInjectionContributor
        }
}

fun main(args: Array<String>) {
    val project = Project()
    args.firstOrNull()?.let { project.rustSettings.envs = mapOf("DATABASE_URL" to it) }

    // The sqlx crate declares a function and a macro at sqlx::query.
    val query = RsFunction()
    val queryMacro = RsMacro()
    val workspace = CargoWorkspace(CargoConfig(emptyMap()), mapOf("sqlx::query" to listOf(query, queryMacro)))
    RsFile(project, workspace, query, queryMacro)

    val strings = listOf("SELECT name FROM users", "alice", "DELETE FROM sessions", "hello")
    val literals = strings.map { RsLitExpr(RsStubLiteralKind.String(it)) }
    // fn greet(..) {}  fn main() { query!(0, 1); query(2); greet(3); }
    val greet = RsFunction()
    RsFile(project, workspace, greet, RsFunction(
        RsMacroCall(RsPath(queryMacro), RsMacroArgument(literals[0], literals[1])),
        RsCallExpr(RsPathExpr(RsPath(query)), RsValueArgumentList(literals[2])),
        RsCallExpr(RsPathExpr(RsPath(greet)), RsValueArgumentList(literals[3]))
    ))

    val injectors = rustInjectors()
    strings.zip(literals).forEach { (string, literal) ->
        val language = injectors.firstNotNullOfOrNull { it.getInjection(literal) }?.injectedLanguage
        println("\"$string\": ${language?.id ?: "no injection"}")
    }
}
