package unnamed

import java.util.NoSuchElementException
import kotlin.sequences.Sequence

/**
 * Iterator over either a generated sequence (kind 0) or a slice of another sequence (kind 1).
 *
 * For kind 0, [index] is -2 before the first element, -1 when the next element must be computed,
 * 0 when the sequence is exhausted and 1 when [value] holds the next element.
 * For kind 1, [value] holds the underlying iterator and [index] counts the elements consumed from it.
 */
public class SequenceIterator : Iterator<Any?> {
  val kind: Int

  val source: Sequence<*>

  var index: Int = 0

  var value: Any? = null

  constructor(source: sm1<*>) {
    kind = 0
    this.source = source
    index = -2
  }

  constructor(source: SlicedSequence<*>) {
    kind = 1
    this.source = source
    value = source.source.iterator()
  }

  /**
   * The first call invokes b with no argument, and later calls pass c the previous element. A null
   * result ends the sequence, so elements are never null.
   */
  fun computeNext() {
    val generator = source as sm1<*>
    val next = if (index == -2) {
      (generator.b as () -> Any?).invoke()
    } else {
      (generator.c as (Any) -> Any?).invoke(value!!)
    }
    value = next
    index = if (next == null) 0 else 1
  }

  public override fun hasNext(): Boolean {
    when (kind) {
      0 -> {
        if (index < 0) {
          computeNext()
        }
        return index == 1
      }
      else -> {
        val subSequence = source as SlicedSequence<*>
        val iterator = value as Iterator<*>
        // Skip the elements before the start of the slice
        while (index < subSequence.start && iterator.hasNext()) {
          iterator.next()
          index++
        }
        // The slice ends when index reaches c or the underlying iterator runs out. With b=2 and
        // c=5, elements 2, 3 and 4 are returned.
        return index < subSequence.end && iterator.hasNext()
      }
    }
  }

  public override operator fun next(): Any? {
    when (kind) {
      0 -> {
        if (index < 0) {
          computeNext()
        }
        if (index == 0) {
          throw NoSuchElementException()
        }
        val result = value as Any
        // -1 makes the next hasNext or next compute a fresh element.
        index = -1
        return result
      }
      else -> {
        val subSequence = source as SlicedSequence<*>
        val iterator = value as Iterator<*>
        // Skip the elements before the start of the slice
        while (index < subSequence.start && iterator.hasNext()) {
          iterator.next()
          index++
        }
        if (index >= subSequence.end) {
          throw NoSuchElementException()
        }
        index++
        return iterator.next()
      }
    }
  }
}
