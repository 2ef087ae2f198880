package ru.obretec.ebs.security.skzi.api

import java.io.File

/** One file of the integrity check: its actual and expected checksums and the outcome. */
class IntegrityFile(val path: String, val actSum: String, val expSum: String, val status: Status) {

    val fileName: String get() = File(path).name

    val sum: String get() = actSum

    /** Outcome codes of the SKZI's integrity check for one file (0: checksum as expected). */
    enum class Status(val code: Int) {
        SUCCESS(0),
        CHANGED(1),
        MISSING(2),
        UNKNOWN(-1);

        val isSuccess: Boolean get() = this == SUCCESS

        companion object {
            fun fromCode(code: Int): Status = values().firstOrNull { it.code == code } ?: UNKNOWN
        }
    }
}
