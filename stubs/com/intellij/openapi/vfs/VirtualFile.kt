// Stand-in for the IDE's virtual file: one for each PSI file, told apart by identity.
package com.intellij.openapi.vfs

class VirtualFile
