package ru.obretec.mobile.ebs.common.liveness

/**
 * Orders sizes as screens, whatever their orientation: by the longer side, then by the shorter one.
 */
class ScreenSizeComparator : Comparator<Size> {
    override fun compare(lhs: Size, rhs: Size): Int =
        compareValuesBy(lhs, rhs, { maxOf(it.width, it.height) }, { minOf(it.width, it.height) })
}
