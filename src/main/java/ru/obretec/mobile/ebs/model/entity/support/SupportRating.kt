/*
 * Pairs an employee id with a rating level. Both are private and have no constructor parameter or
 * setter here, so a new instance holds 0 and null and nothing in this class changes them. Equality
 * and hashing use both fields, and a null rating adds 0 to the hash.
 */
package ru.obretec.mobile.ebs.model.entity.support

/** Рейтинг для сотрудника согласно его ID */
class SupportRating {

    private var employeeId: Int = 0

    private var ratingType: SupportRatingType? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SupportRating) {
            return false
        }
        if (employeeId != other.employeeId) {
            return false
        }
        return ratingType == other.ratingType
    }

    override fun hashCode(): Int {
        var res = employeeId.hashCode()
        res = 31 * res + (ratingType?.hashCode() ?: 0)
        return res
    }

    override fun toString(): String {
        return "SupportRating(employeeId=$employeeId, ratingType=$ratingType)"
    }
}
