/*
 * Gathers mutable settings for one particle system on a KonfettiView; position and velocity draw
 * from one shared Random.
 */
package com.gardalio.bitslice

import android.graphics.Color
import nl.dionsegijn.konfetti.KonfettiView
import java.util.Random

class ConfettiBuilder (val konfettiView: KonfettiView) {

    private val random = Random()

    var emitter: Emitter? = null
    var position = Location(random)
    var velocity = Velocity(random)
    var colors = intArrayOf(Color.RED)
    var sizes = arrayOf(Size())
    var shapes = arrayOf(Shape.RECT)
    var rotation = Rotation()

    /**
     * Replaces the sizes array and returns this builder for chaining.
     */
    fun withSizes(vararg possibleSizes: Size) = apply {
        sizes = possibleSizes.filterIsInstance<Size>().toTypedArray()
    }
}
