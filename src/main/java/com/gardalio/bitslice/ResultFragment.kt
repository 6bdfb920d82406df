/*
 * Shows a finished quiz's score and elapsed time, passed in through the fragment's arguments.
 * newInstance stores the quiz and duration in a Bundle; onViewCreated reads them back, binds the
 * views and hands a QuizTimerTask to UiUtils.runWhenPreDraw, and the companion's onQuizTimer
 * routes into showResult. showResult colours the background by pass or fail, starts a confetti
 * system for a pass, and formats the duration as hours, minutes and seconds.
 */
package com.gardalio.bitslice

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nl.dionsegijn.konfetti.KonfettiView
import java.util.Locale
import java.util.concurrent.TimeUnit

class ResultFragment : BaseFragment() {

    companion object {

        /**
         * Keys QUIZ and DURATION must match the ones read back in onViewCreated.
         */
        @JvmStatic
        fun newInstance(quiz: Quiz, duration: Long): ResultFragment {
            val args = Bundle().apply {
                putParcelable("QUIZ", quiz)
                putLong("DURATION", duration)
            }
            return ResultFragment().apply { arguments = args }
        }

        /**
         * Shows the result of quiz, which took time ms, in owner's views.
         */
        @JvmStatic
        fun onQuizTimer(owner: ResultFragment, quiz: Quiz, time: Long) {
            owner.showResult(quiz, time)
        }
    }

    lateinit var scoreView: TextView
    lateinit var timerView: TextView
    lateinit var konfettiView: KonfettiView
    lateinit var backgroundView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both reads assume newInstance set the arguments; otherwise the !! throws.
        val quiz = arguments!!.getParcelable<Quiz>("QUIZ")
        val duration = arguments!!.getLong("DURATION")
        // The lateinit views must be bound here before showResult runs, or accessing them throws.
        scoreView = view.findViewById(R.id.score_view)
        timerView = view.findViewById(R.id.timer_view)
        konfettiView = view.findViewById(R.id.confetti_view)
        backgroundView = view.findViewById(R.id.bg)
        UiUtils.runWhenPreDraw(view, QuizTimerTask.create(this, quiz!!, duration))
    }

    private fun showResult(quiz: Quiz, duration: Long) {
        // For 8 questions the pass mark is 6.0, so 6 correct passes and 5 fails.
        val correct = quiz.countCorrect()
        val total = quiz.questionCount
        scoreView.text = correct.toString()
        // Below 75 % of the questions answered correctly counts as a failed attempt
        if (correct < total * 0.75) {
            backgroundView.setBackgroundColor(ContextCompat.getColor(context!!, R.color.result_failed))
        } else {
            backgroundView.setBackgroundColor(ContextCompat.getColor(context!!, R.color.result_passed))
            val builder = ConfettiBuilder(konfettiView)
            builder.colors = intArrayOf(
                ContextCompat.getColor(context!!, R.color.confetti_light),
                ContextCompat.getColor(context!!, R.color.confetti_dark)
            )
            // Angles from 0 to 359 degrees, converted to radians, spread particles in almost every
            // direction.
            builder.velocity.minAngle = Math.toRadians(0.0)
            builder.velocity.maxAngle = Math.toRadians(359.0)
            builder.velocity.minSpeed = 2.0f
            val maxSpeed = 3.0f
            // Negative speeds are clamped to zero
            builder.velocity.maxSpeed = if (maxSpeed < 0.0f) 0.0f else maxSpeed
            builder.rotation.enabled = true
            builder.shapes = arrayOf(Shape.RECT, Shape.CIRCLE).filterIsInstance<Shape>().toTypedArray()
            // withSizes returns the same builder, so particleSystem and builder are one object.
            val particleSystem = builder.withSizes(Size(12, 6.0f), Size(16, 6.0f))
            // Emit from a strip just above the top edge, spanning the whole width
            particleSystem.position.minX = -50.0f
            // Uses the view's width at this moment; at width 0 the strip spans only -50 to 50.
            particleSystem.position.maxX = konfettiView.width + 50.0f
            particleSystem.position.minY = -50.0f
            particleSystem.position.maxY = -50.0f
            val emitter = ContinuousEmitter(
                particleSystem.position,
                particleSystem.velocity,
                particleSystem.sizes,
                particleSystem.shapes,
                particleSystem.colors,
                particleSystem.rotation
            )
            emitter.particleLimit = -1
            emitter.durationMillis = 15000L
            // Five nanoseconds truncates to 0 milliseconds here.
            emitter.intervalMillis = TimeUnit.NANOSECONDS.toMillis(5L)
            particleSystem.emitter = emitter
            val targetView = particleSystem.konfettiView
            // Registering the system and invalidating makes the view redraw with it.
            targetView.systems.add(particleSystem)
            if (targetView.onParticleSystemUpdateListener != null) {
                targetView.systems.size
            }
            targetView.invalidate()
        }
        // Negative durations count by magnitude; e.g. 3725000 ms gives 3725 s, shown as 01:02:05.
        val seconds = Math.abs(duration) / 1000L
        // Durations of 86400 s, a full day, or more are shown as 00:00:00; Locale.ENGLISH keeps
        // Western digits.
        timerView.text = if (seconds >= 86400L) "00:00:00"
        else String.format(
            Locale.ENGLISH, "%02d:%02d:%02d",
            seconds / 3600L, seconds % 3600L / 60L, seconds % 60L
        )
    }
}
