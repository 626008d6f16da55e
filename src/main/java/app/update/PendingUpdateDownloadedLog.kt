/*
 * Singleton that builds the fixed log line for a downloaded pending update.
 */
package app.update

internal object PendingUpdateDownloadedLog : () -> Any {
   override fun invoke(): Any {
      return ">>>APPUPDATE : checkPendingUpdate: DOWNLOADED"
   }
}
