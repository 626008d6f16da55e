/*
 * Reads and writes files in a private app directory from Context.getDir, and reports failure
 * through return values rather than exceptions. writeString encodes text and passes it to
 * writeStream, which replaces any existing file by copying the stream in 1024-byte chunks.
 * openFile returns a stream on an existing file. readToString drains such a stream as UTF-8 text
 * and closes it.
 */
package app.platform;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class IoUtils {

    // Write in internal storage
    public static boolean writeString(Context context, String value, String filename, String directory) {
        // Encodes with the platform default charset and returns writeStream's success flag.
        return writeStream(context, new ByteArrayInputStream(value.getBytes()), filename, directory);
    }

    // Write file in internal storage
    public static boolean writeStream(
            final Context context,
            final InputStream inputStream,
            final String filename,
            final String directory) {
        //saving the data on the application directory
        boolean saved = false;
        // Declared outside the try so the finally block can close it when the copy fails partway.
        FileOutputStream fos = null;
        try {
            // On Android, getDir creates the directory if it does not exist yet.
            File dir = context.getDir(directory, Context.MODE_PRIVATE);
            // Removes any earlier file first; the delete result is ignored because the file is
            // recreated next either way.
            new File(dir, filename).delete();
            File wallFile = new File(dir, filename);
            fos = new FileOutputStream(wallFile);
            byte[] buf = new byte[1024];
            int len;
            // Copies until read returns -1. The input stream is left open, so closing it stays
            // with the caller.
            while ((len = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            // Set only after every byte is written and flushed; any exception leaves it false
            // after printing the stack trace.
            saved = true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return saved;
    }

    // Delete a file in internal storage
    public static boolean deleteFile(final Context context, final String filename,
                                     final String directory) {
        File dir = context.getDir(directory, Context.MODE_PRIVATE);
        // True only when a file existed and was removed.
        return new File(dir, filename).delete();
    }

    // Read file from internal storage
    public static InputStream openFile(final Context context, final String filename, final String directory) {
        InputStream in = null;
        File dir = context.getDir(directory, Context.MODE_PRIVATE);
        File wallFile = new File(dir, filename);

        // A missing file gives null rather than an exception.
        if (!wallFile.exists()) {
            return null;
        }

        File f = context.getDir(directory, Context.MODE_PRIVATE); //Creating an internal dir;
        File file = new File(f, filename);

        // The caller owns the returned stream and must close it, for example through readToString;
        // if opening still fails, null is returned.
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return in;
    }

    /**
     * Returns null both for a null stream and for any failure while reading, because the outer
     * catch swallows every exception.
     */
    public static String readToString(InputStream is) throws IOException {
        try {
            if (null != is) {
                Writer writer = new StringWriter();

                char[] buffer = new char[1024];
                try {
                    // The buffered reader decodes the bytes as UTF-8, 1024 characters at a time.
                    Reader reader = new BufferedReader(
                            new InputStreamReader(is, "UTF-8"));
                    int n;
                    while ((n = reader.read(buffer)) != -1) {
                        writer.write(buffer, 0, n);
                    }
                } finally {
                    // Closing in finally releases the stream even when reading fails partway.
                    is.close();
                }
                return writer.toString();

            }

        } catch (Exception e) {

        }
        return null;
    }

}
