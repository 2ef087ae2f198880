package ru.obretec.ebs.core.oldcore.api.hashverify.exception

/**
 * The app's code is not the one first checked for the installed build.
 */
class HashVerifyException(message: String = "The app's code changed") : Exception(message)
