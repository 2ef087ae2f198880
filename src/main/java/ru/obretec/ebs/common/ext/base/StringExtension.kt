/*
 * orDefault replaces both null and empty strings; orEmpty replaces only null.
 */
package ru.obretec.ebs.common.ext.base

const val EMPTY = ""

fun String?.orDefault(defValue: String) = if (this.isNullOrEmpty()) defValue else this
fun String?.orEmpty() = if (this == null) "" else this
