package ru.obretec.ebs.security.skzi.api

/** The checksums of the environment changed since they were trusted; [files] are the files checked. */
class ChangeCheckSumException(val files: List<IntegrityFile>? = null) : SkziException("Environment checksum changed")
