// Stand-in for the compat form of window metrics: the same value here.
package viewcompat

object WindowUtils {
  fun convert(value: Any): Any = value
}
