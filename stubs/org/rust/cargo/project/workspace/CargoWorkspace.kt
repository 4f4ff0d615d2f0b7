// Stand-in for the Rust plugin's Cargo workspace: its config's [env], and the items that its crates
// declare, by path.
package org.rust.cargo.project.workspace

import org.rust.lang.core.psi.ext.RsElement

class CargoWorkspace(val cargoConfig: CargoConfig, val items: Map<String, List<RsElement>>)

class CargoConfig(val env: Map<String, EnvValue>)

class EnvValue(val value: String)
