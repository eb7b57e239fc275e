/*
 * Creates a new Random the first time each thread asks.
 */
package unnamed

import java.util.Random

internal class RandomThreadLocal : ThreadLocal<Random>() {
  override fun initialValue() = Random()
}
