package app.update

/**
 * Deferred log message; the string is built only when invoked.
 */
internal class PendingUpdateDownloadedLog : () -> Any {
   override fun invoke(): Any {
      return ">>>APPUPDATE : checkPendingUpdate: DOWNLOADED"
   }
}
