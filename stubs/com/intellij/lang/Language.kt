// Stand-in for the IDE's language, known by its id.
package com.intellij.lang

open class Language(val id: String)
