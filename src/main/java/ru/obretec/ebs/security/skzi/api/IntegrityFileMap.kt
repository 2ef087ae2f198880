/*
 * Stores per-file integrity results keyed by path. Adding a path again replaces its entry, and
 * files copies the current values.
 */
package ru.obretec.ebs.security.skzi.api

import androidx.annotation.Keep

@Keep
class IntegrityFileMap : HashMap<String, IntegrityFile>() {

    fun add(path: String, actSum: String, expSum: String, status: Int) {
        this[path] = IntegrityFile(path, actSum, expSum, IntegrityFile.Status.fromCode(status))
    }

    val files: List<IntegrityFile>
        get() = this.values.toList()
}
