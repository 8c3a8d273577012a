/*
 * Wraps an array in a List view that shows later writes to the array.
 */
package arrays

object ArrayUtils {
  fun <T> asList(array: Array<T>): List<T> = array.asList()
}
