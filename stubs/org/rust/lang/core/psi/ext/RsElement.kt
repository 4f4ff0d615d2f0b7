// Stand-in for the Rust plugin's PSI element, and the Cargo workspace of the file that it is in.
package org.rust.lang.core.psi.ext

import com.intellij.psi.PsiFile
import org.rust.cargo.project.workspace.CargoWorkspace
import org.rust.lang.core.psi.RsFile

interface RsElement {
    val containingFile: PsiFile
}

val RsElement.cargoWorkspace: CargoWorkspace?
    get() = (containingFile as? RsFile)?.workspace
