package unnamed

import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A value animated by a damped [spring], stepped once per frame by its thread's
 * [FrameAnimationHandler] (DispatchRunnable3 id 5). Every new value goes to [property].
 * Float.MAX_VALUE in [pendingPosition] means no new target is waiting.
 */
class SpringAnimator(private val property: (Float) -> Unit) {
    var value = 0.0f
    var velocity = 0.0f
    var minValue = -Float.MAX_VALUE
    var maxValue = Float.MAX_VALUE
    val spring = Spring()
    var pendingPosition = Float.MAX_VALUE
    var endRequested = false
    var running = false
    var startValueSet = false

    /** Uptime of the last frame; 0 before the first frame. */
    var lastFrameTime = 0L

    /** Told when the animation ends; a finished listener leaves a null slot, removed afterwards. */
    val endListeners = ArrayList<SeekEndListener?>()

    fun setPropertyValue(value: Float) {
        property(value)
    }

    /** A mass on a spring pulled toward [finalPosition] (stiffness 1500, damping ratio 0.5). */
    class Spring(var stiffness: Double = 1500.0, var dampingRatio: Double = 0.5) {
        var finalPosition = Double.MAX_VALUE

        /** Below these the mass counts as at rest: a change of 1 is the smallest visible one. */
        var valueThreshold = 0.75
        var velocityThreshold = valueThreshold * 62.5

        /** Where the mass is and how fast it moves [timeElapsed] ms after the given state. */
        fun updateValues(lastValue: Double, lastVelocity: Double, timeElapsed: Long): MassState {
            val naturalFreq = sqrt(stiffness)
            val deltaT = timeElapsed / 1000.0
            val lastDisplacement = lastValue - finalPosition
            val displacement: Double
            val currentVelocity: Double
            if (dampingRatio > 1) {
                // Overdamped: two real exponentials
                val root = naturalFreq * sqrt(dampingRatio * dampingRatio - 1)
                val gammaPlus = -dampingRatio * naturalFreq + root
                val gammaMinus = -dampingRatio * naturalFreq - root
                val coeffB = (gammaMinus * lastDisplacement - lastVelocity) / (gammaMinus - gammaPlus)
                val coeffA = lastDisplacement - coeffB
                displacement = coeffA * exp(gammaMinus * deltaT) + coeffB * exp(gammaPlus * deltaT)
                currentVelocity = coeffA * gammaMinus * exp(gammaMinus * deltaT) + coeffB * gammaPlus * exp(gammaPlus * deltaT)
            } else if (dampingRatio == 1.0) {
                // Critically damped
                val coeffB = lastVelocity + naturalFreq * lastDisplacement
                val decay = exp(-naturalFreq * deltaT)
                displacement = (lastDisplacement + coeffB * deltaT) * decay
                currentVelocity = (lastDisplacement + coeffB * deltaT) * decay * -naturalFreq + coeffB * decay
            } else {
                // Underdamped: a decaying oscillation
                val dampedFreq = naturalFreq * sqrt(1 - dampingRatio * dampingRatio)
                val sinCoeff = (dampingRatio * naturalFreq * lastDisplacement + lastVelocity) / dampedFreq
                val decay = exp(-dampingRatio * naturalFreq * deltaT)
                displacement = decay * (lastDisplacement * cos(dampedFreq * deltaT) + sinCoeff * sin(dampedFreq * deltaT))
                currentVelocity = displacement * -naturalFreq * dampingRatio +
                    decay * (-dampedFreq * lastDisplacement * sin(dampedFreq * deltaT) + dampedFreq * sinCoeff * cos(dampedFreq * deltaT))
            }
            return MassState((displacement + finalPosition).toFloat(), currentVelocity.toFloat())
        }
    }

    class MassState(val value: Float, val velocity: Float)

    companion object {
        private val frameHandlers = ThreadLocal<FrameAnimationHandler>()

        /** The calling thread's frame handler, created on first use. */
        @JvmStatic
        fun getFrameHandler(): FrameAnimationHandler =
            frameHandlers.get() ?: FrameAnimationHandler().also { frameHandlers.set(it) }
    }
}
