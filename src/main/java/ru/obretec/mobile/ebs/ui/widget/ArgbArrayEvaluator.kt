/*
 * Animates arrays of ARGB colours by interpolating each pair of elements with ArgbEvaluator at the
 * same fraction.
 */
package ru.obretec.mobile.ebs.ui.widget

import android.animation.ArgbEvaluator
import android.animation.TypeEvaluator

/**
 * позволяет производить transform для [Array] в [Array]
 */
class ArgbArrayEvaluator : TypeEvaluator<Array<Int>> {

    private val argbEvaluator = ArgbEvaluator()

    override fun evaluate(fraction: Float, startValues: Array<Int>, endValues: Array<Int>): Array<Int>? {
        // Arrays of different lengths are rejected before any interpolation.
        if (startValues.size != endValues.size) throw ArrayIndexOutOfBoundsException()
        var index = 0;
        return startValues.map {
            // index tracks the position in endValues alongside map, so element i of the start
            // array blends with element i of the end array.
            argbEvaluator.evaluate(fraction, it, endValues[index]).also { index++ } as Int
        }.toTypedArray()
    }
}
