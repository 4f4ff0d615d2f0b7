/*
 * Reads DATABASE_URL for dialect detection. It prefers the project's Rust environment settings
 * over the Cargo config env of the file's workspace.
 */
@file:JvmName("SqlxInjectorKt")

package com.jetbrains.rust.sql

import com.intellij.openapi.project.Project
import org.rust.cargo.project.settings.rustSettings
import org.rust.lang.core.psi.RsFile
import org.rust.lang.core.psi.ext.cargoWorkspace

internal fun findDatabaseUrl(project: Project, file: RsFile?): String? {
    return project.rustSettings.envs["DATABASE_URL"] ?: file?.cargoWorkspace?.cargoConfig?.env?.get("DATABASE_URL")?.value
}
