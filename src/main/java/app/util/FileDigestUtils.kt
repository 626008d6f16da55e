/*
 * Static helpers that compute a file's MD5 as 32 hex characters and convert between date strings
 * and epoch milliseconds with SimpleDateFormat patterns.
 */
package app.util

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object FileDigestUtils {
    @JvmStatic
    fun md5(updateFile: File): String {
        val digester = MessageDigest.getInstance("MD5")
        // Opened before the try, so a missing file throws FileNotFoundException straight to the
        // caller rather than the wrapped RuntimeException.
        val inputStream = FileInputStream(updateFile)
        val buffer = ByteArray(8192)
        try {
            var read: Int
            // read returns -1 at end of stream; only positive counts are fed to the digest.
            do {
                read = inputStream.read(buffer)
                if (read > 0) {
                    digester.update(buffer, 0, read)
                }
            } while (read != -1)
            val md5sum = digester.digest()
            // Signum 1 keeps the value positive; toString(16) drops leading zeros, so %32s pads
            // with spaces that become 0, e.g. a digest starting 0x0a keeps its "0a" prefix.
            val bigInt = BigInteger(1, md5sum)
            val output = bigInt.toString(16)
            return String.format("%32s", output).replace(' ', '0')
        } catch (e: IOException) {
            throw RuntimeException("Unable to process file for MD5", e)
        } finally {
            try {
                inputStream.close()
            } catch (e: IOException) {
                // A close failure is only logged, so it doesn't replace the returned hash or an
                // exception already thrown.
                AppLogHolder.log.error(e) {
                    "Exception on closing MD5 input stream"
                }
            }
        }
    }


    @JvmStatic
    fun parseDate(value: String, format: String?): Long {
        // value must match format: parse throws ParseException otherwise, and the result is epoch
        // milliseconds in the default time zone.
        val inputFormat = SimpleDateFormat(format)
        return inputFormat.parse(value).time
    }

    @JvmStatic
    fun formatDate(dateString: Long, format: String?): String {
        val outputFormat = SimpleDateFormat(format)
        // The Long is read as epoch milliseconds and printed in the default time zone, e.g. 0 with
        // yyyy-MM-dd gives 1970-01-01 under UTC.
        val date = Date(dateString)
        return try {
            outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

}
