/*
 * Gives each thread its own Random through a thread-local holder.
 */
package unnamed

import java.util.Random

internal class RandomProvider : JavaRandomWrapper() {

  private val threadLocal = RandomThreadLocal()

  override fun current(): Random = threadLocal.get()
}
