// Stand-in for the Rust plugin's PSI. A path resolves to the element that it was built with.
package org.rust.lang.core.psi

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import org.rust.cargo.project.workspace.CargoWorkspace
import org.rust.lang.core.psi.ext.RsElement
import org.rust.lang.core.stubs.RsStubLiteralKind

/**
 * Takes its workspace as an argument, while the Rust plugin's RsFile finds it through the
 * project's Cargo model.
 */
class RsFile(project: Project, val workspace: CargoWorkspace, vararg items: PsiElement) :
    PsiFile(project, *items), RsElement

class RsFunction(vararg body: PsiElement) : PsiElement(*body), RsElement

class RsMacro : PsiElement(), RsElement

open class RsExpr(vararg children: PsiElement) : PsiElement(*children), RsElement

class RsLitExpr(val stubKind: RsStubLiteralKind?) : RsExpr()

class RsPathExpr(val path: RsPath) : RsExpr(path)

class RsCallExpr(val expr: RsExpr, val valueArgumentList: RsValueArgumentList) : RsExpr(expr, valueArgumentList)

class RsValueArgumentList(vararg exprs: RsExpr) : PsiElement(*exprs), RsElement {
    val exprList = exprs.toList()
}

class RsMacroCall(val path: RsPath, val macroArgument: RsMacroArgument) : PsiElement(path, macroArgument), RsElement

class RsMacroArgument(vararg litExprs: RsLitExpr) : PsiElement(*litExprs), RsElement {
    val litExprList = litExprs.toList()
}

class RsPath(target: RsElement?) : PsiElement(), RsElement {
    val reference = RsPathReference(target)
}

class RsPathReference(private val target: RsElement?) {
    fun resolve() = target
}
