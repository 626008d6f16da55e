/*
 * Converts between strings and UTF-8 bytes. Decoding builds a fresh decoder for each call and, on
 * success, restores the buffer's position, so callers can read the same bytes again.
 */
package net.elvilio;

import com.mixpanel.android.java_websocket.exceptions.InvalidDataException;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

public class Utf8Coder {
	/**
	 * Shared by every decode call for both malformed and unmappable input; with REPORT, bad bytes
	 * raise an exception instead of being replaced.
	 */
	public static CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
	/**
	 * Decodes the ByteBuffer into a string
	 */
        public static String decodeUtf8(ByteBuffer buf) throws InvalidDataException {
		CharsetDecoder decoder = Charset.forName("UTF8").newDecoder();
		decoder.onMalformedInput(codingErrorAction);
		decoder.onUnmappableCharacter(codingErrorAction);
		try {
			((Buffer) buf).mark();
			String s = decoder.decode(buf).toString();
			((Buffer) buf).reset();
			return s;
		} catch (CharacterCodingException e) {
			// 1007: close code for data that is not valid UTF-8
			throw new InvalidDataException(1007, e);
		}
	}

	public static byte[] encodeUtf8(String text) {
		try {
			// Every Java platform is required to support UTF-8, so the catch below is not expected
			// to run.
			return text.getBytes("UTF8");
		} catch (UnsupportedEncodingException e) {
			// should never happen
			throw new RuntimeException(e);
		}
	}
	
}
