/*
 * Converts a count in a DurationUnit to milliseconds, capped at 4611686018427387903.
 */
package unnamed

import kotlin.time.DurationUnit

open class DurationCompanion : DurationBase(0) {
    companion object {
        // Multiplies value by the unit's length in milliseconds, saturating at 4611686018427387903
        @JvmStatic
        fun multiplySaturated(value: Long, unit: DurationUnit): Long {

            val millisMultiplier: Long

            // The ordinals follow DurationUnit's order, so 2 through 6 are milliseconds through
            // days. Nanoseconds and microseconds throw.
            when (unit.ordinal) {
                2 -> millisMultiplier = 1L
                3 -> millisMultiplier = 1000L
                4 -> millisMultiplier = 60000L
                5 -> millisMultiplier = 3600000L
                6 -> millisMultiplier = 86400000L
                else -> throw IllegalStateException(("Wrong unit for millisMultiplier: " + unit).toString())
            }

            if (value == 0L) {
                return 0L
            }

            if (value == 1L) {
                if (millisMultiplier > 4611686018427387903L) {
                    return 4611686018427387903L
                }
                return millisMultiplier
            }

            if (millisMultiplier == 1L) {
                if (value > 4611686018427387903L) {
                    return 4611686018427387903L
                }
                return value
            } else {
                // The sum of the bit lengths of both factors bounds the product's bit length. For
                // example, 1000 (54 leading zeros) times 60000 (48 leading zeros) gives
                // 128-54-48=26, so the plain product 60000000 is safe.
                val leadingZeros1 = 128
                val leadingZeros2 = java.lang.Long.numberOfLeadingZeros(value)
                val leadingZeros3 = java.lang.Long.numberOfLeadingZeros(millisMultiplier)
                val bitLength = leadingZeros1 - leadingZeros2 - leadingZeros3

                // Below 63 bits the product is under 2^62, so it fits the cap. Above 63 bits it is
                // at least 2^62 and saturates. At exactly 63 bits it cannot overflow a Long but
                // may pass the cap, so it is compared.
                return if (bitLength < 63) {
                    value * millisMultiplier
                } else if (bitLength > 63) {
                    4611686018427387903L
                } else {
                    val allButLastBit = value * millisMultiplier
                    if (allButLastBit > 4611686018427387903L) {
                        return 4611686018427387903L
                    }
                    return allButLastBit
                }
            }
        }
    }
}
