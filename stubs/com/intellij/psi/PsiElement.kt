// Stand-in for the IDE's PSI: each node, built by hand, knows its parent, and through it its file.
package com.intellij.psi

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

open class PsiElement(vararg children: PsiElement) {
    lateinit var parent: PsiElement

    init {
        children.forEach { it.parent = this }
    }

    open val project: Project get() = parent.project
    open val containingFile: PsiFile get() = parent.containingFile
}

open class PsiFile(override val project: Project, vararg children: PsiElement) : PsiElement(*children) {
    override val containingFile: PsiFile get() = this
    val virtualFile = VirtualFile()
}
