/*
 * Holds one flag: whether FileManager prefers the app's external files directory over internal
 * storage.
 */
package ru.obretec.ebs.common.storage.base

data class FileManagerConfigurator(val isUseExternalStorage: Boolean)
