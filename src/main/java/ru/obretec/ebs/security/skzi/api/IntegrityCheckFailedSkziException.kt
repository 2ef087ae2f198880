package ru.obretec.ebs.security.skzi.api

/** The integrity check of the app's files failed with [code]; [files] are the files checked. */
class IntegrityCheckFailedSkziException(val code: Int, val files: List<IntegrityFile>? = null) :
    SkziException("Integrity check failed: $code")
