package ru.obretec.mobile.ebs.common.liveness

/**
 * Orders sizes by area. The product is taken as Long so that large sizes cannot overflow.
 */
class SizesByAreaComparator : Comparator<Size> {
    override fun compare(lhs: Size, rhs: Size): Int =
        java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
}
