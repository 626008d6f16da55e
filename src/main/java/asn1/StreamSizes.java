package asn1;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

/**
 * Estimates the remaining size of input streams.
 */

public class StreamSizes {

	/**
	 * {@link Runtime#maxMemory()} of the running VM.
	 */
	public static final long MAX_MEMORY = Runtime.getRuntime().maxMemory();

	/**
	 * Estimates the remaining size of the {@link InputStream}.
	 *
	 * @param in The stream to estimate
	 *
	 * @return The known limit or size of the stream if it fits into an {@code int},
	 *         otherwise the maximum memory capped at {@link Integer#MAX_VALUE}.
	 */
	public static int estimateLength(InputStream in) {
		// A declared limit wins over every other estimate.
		if (in instanceof LimitedInputStream) {
			return ((LimitedInputStream)in).limit;
		}
		else if (in instanceof org.bouncycastle.asn1.ASN1InputStream) {
			return limitOf((org.bouncycastle.asn1.ASN1InputStream)in);
		}
		else if (in instanceof ByteArrayInputStream) {
			// For a byte array, available() is the exact number of bytes left.
			return ((ByteArrayInputStream)in).available();
		}
		else if (in instanceof FileInputStream) {
			try {
				final FileChannel c = ((FileInputStream)in).getChannel();
				// size() is the whole file's length, not what remains after the current position,
				// so a partly read file is overestimated. A null channel falls through to the
				// memory cap.
				final long remainingSize = c != null? c.size(): Integer.MAX_VALUE;
				// Files of Integer.MAX_VALUE bytes or more, and IOExceptions, fall back to the
				// memory cap.
				if (remainingSize < Integer.MAX_VALUE) {
					return (int) remainingSize;
				}
			} catch (IOException ignored) {}
		}
		// With a 512 MiB heap this gives 536870912. With no heap limit, maxMemory is
		// Long.MAX_VALUE and the result is Integer.MAX_VALUE.
		return MAX_MEMORY > (long)Integer.MAX_VALUE? Integer.MAX_VALUE: (int) MAX_MEMORY;
	}

	/**
	 * The limit an ASN1InputStream was built with (BC keeps it in a field of its own package).
	 */
	private static int limitOf(org.bouncycastle.asn1.ASN1InputStream in) {
		try {
			java.lang.reflect.Field limit = org.bouncycastle.asn1.ASN1InputStream.class.getDeclaredField("limit");
			limit.setAccessible(true);
			return limit.getInt(in);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
