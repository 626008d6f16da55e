/*
 * A singleton that supplies a fixed log message when a permission is granted.
 */
package app.ui

object PermissionGrantedLogger: () -> Any {
  override fun invoke(): Any {
    return ">>>Map - Permission granted"
  }
}
