/*
 * Wraps an exception log so it can travel between Android components as a Parcelable, with the
 * parcelize plugin generating the parcel code from the constructor property. Equality and hashing
 * defer to the wrapped log.
 */
package ru.obretec.mobile.ebs.model.entity.support

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.obretec.ebs.core.exception.ExceptionLog

@Parcelize
class SupportInfo(val exceptionLog: ExceptionLog) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SupportInfo) {
            return false
        }
        if (exceptionLog != other.exceptionLog) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return exceptionLog.hashCode()
    }

    override fun toString(): String {
        return "SupportInfo(exceptionLog=$exceptionLog)"
    }
}
