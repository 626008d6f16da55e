/*
 * Holds one decoded barcode: its text, raw bytes, format and detected points, plus a metadata map
 * that is created only when first needed.
 */
package barcode.decode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;

import java.util.EnumMap;
import java.util.Map;

public final class Result {

	public final String text;
	public final byte[] rawBytes;
	public final BarcodeFormat format;
	public Map<ResultMetadataType,Object> metadata;
	public ResultPoint2[] resultPoints;

	public Result(String text, byte[] rawBytes,
								ResultPoint2[] resultPoints, 
								BarcodeFormat format) {
		super();
		
		long timestamp = System.currentTimeMillis();

		this.text = text;
		this.rawBytes = rawBytes;
		this.resultPoints = resultPoints;
		this.format = format;
		this.metadata = null;
		}

	public String toString() {
		return text;
	}

	/**
	 * Creates an EnumMap on first use, so metadata stays null until something is added.
	 */
	public void putMetadata(ResultMetadataType type, Object value) {
		if (metadata == null) {
		  metadata = new EnumMap<>(ResultMetadataType.class);
		}
		metadata.put(type, value);
	}

	/**
	 * A null map is ignored. When no map exists yet, the given map is adopted by reference, so
	 * later putMetadata calls write into the caller's map.
	 */
	public void putAllMetadata(Map<ResultMetadataType,Object> extraMetadata) {
		if (extraMetadata != null) {
		  if (metadata == null) {
		    metadata = extraMetadata;
		  } else {
		    metadata.putAll(extraMetadata);
		  }
		}
	}

	public Result(String text, byte[] rawBytes, int bitLength,
								ResultPoint2[] resultPoints,
								BarcodeFormat format, long timestamp) {
		this.text = text;
		this.rawBytes = rawBytes;
		this.resultPoints = resultPoints;
		this.format = format;
		this.metadata = null;
	}
}
