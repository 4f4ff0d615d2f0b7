// Stand-in for the SQL plugin's base of its dialects.
package com.intellij.sql.dialects.base

import com.intellij.lang.Language

open class SqlLanguageDialectBase(id: String) : Language(id)
