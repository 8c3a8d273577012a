/*
 * Joins values between prefix, middle and suffix strings, using each value's toString form.
 */
package text

object StringFormatter {
  fun formatWithValue(value: Any, prefix: String, suffix: String) = prefix + value + suffix

  fun formatWithValues(first: Any, second: Any, prefix: String, middle: String, suffix: String) =
    prefix + first + middle + second + suffix
}
