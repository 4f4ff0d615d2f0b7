// Stand-in for the Rust plugin's known items: looks a path up among the items of the element's Cargo
// workspace.
package org.rust.lang.core.resolve

import org.rust.cargo.project.workspace.CargoWorkspace
import org.rust.lang.core.psi.ext.RsElement
import org.rust.lang.core.psi.ext.cargoWorkspace

class KnownItems(private val workspace: CargoWorkspace?) {
    fun findItemRaw(path: String, isStd: Boolean): List<RsElement> = workspace?.items?.get(path).orEmpty()
}

val RsElement.knownItems: KnownItems
    get() = KnownItems(cargoWorkspace)
