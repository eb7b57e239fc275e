/*
 * Marker interface for a read-only list of nullable elements.
 */
package unnamed

interface MappedList : List<Any?>
