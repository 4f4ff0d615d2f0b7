// Stand-in for the Rust plugin's project settings: the environment set for the project.
package org.rust.cargo.project.settings

import com.intellij.openapi.project.Project

class RustProjectSettingsService {
    var envs: Map<String, String> = emptyMap()
}

val Project.rustSettings: RustProjectSettingsService
    get() = getService(RustProjectSettingsService::class.java)
