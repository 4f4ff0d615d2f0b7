// Stand-in for the IDE's general language injection API.
package com.intellij.lang.injection.general

import com.intellij.lang.Language
import com.intellij.psi.PsiElement

interface LanguageInjectionContributor {
    fun getInjection(context: PsiElement): Injection?
}

/**
 * Declares only the language, unlike the IDE's Injection, which also gives a prefix and suffix.
 */
interface Injection {
    val injectedLanguage: Language?
}

class SimpleInjection(
    override val injectedLanguage: Language,
    val prefix: String,
    val suffix: String,
    val supportId: String?
) : Injection
