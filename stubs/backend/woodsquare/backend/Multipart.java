// Stands in for the condo backend's upload handling: parses the multipart/form-data bodies the
// app builds (fault reports, defect reports, community posts) into fields and files.
package woodsquare.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import woodsquare.backend.CondoBackend.HttpError;

final class Multipart {

    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }

        String md5() {
            try {
                return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    final List<Part> parts = new ArrayList<>();
    /** Text fields by name (the last value wins); {@link #values} gives every value in order. */
    final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, List<String>> allValues = new LinkedHashMap<>();
    /** Parts that carry a filename. */
    final List<Part> files = new ArrayList<>();

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    static Multipart parse(String contentType, byte[] body) {
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!contentType.toLowerCase().startsWith("multipart/") || !bm.find()) {
            throw new HttpError(415, "A multipart/form-data body is required");
        }
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Multipart mp = new Multipart();
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) throw new HttpError(400, "Malformed multipart body");
        while (true) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipCrlf(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) throw new HttpError(400, "Malformed multipart body");
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            mp.addPart(Arrays.copyOfRange(body, start, end));
            pos = next;
        }
        return mp;
    }

    private void addPart(byte[] raw) {
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int h = indexOf(raw, sep, 0);
        if (h < 0) throw new HttpError(400, "Malformed multipart part");
        String headers = new String(raw, 0, h, StandardCharsets.UTF_8);
        byte[] data = Arrays.copyOfRange(raw, h + sep.length, raw.length);
        String name = null;
        String filename = null;
        String type = null;
        for (String line : headers.split("\r\n")) {
            String lower = line.toLowerCase();
            if (lower.startsWith("content-disposition:")) {
                Matcher n = NAME.matcher(line);
                if (n.find()) name = n.group(1);
                Matcher f = FILENAME.matcher(line);
                if (f.find()) filename = f.group(1);
            } else if (lower.startsWith("content-type:")) {
                type = line.substring("content-type:".length()).trim();
            }
        }
        Part part = new Part(name, filename, type, data);
        parts.add(part);
        if (filename != null) files.add(part);
        else if (name != null) {
            fields.put(name, part.text());
            allValues.computeIfAbsent(name, k -> new ArrayList<>()).add(part.text());
        }
    }

    List<String> values(String name) {
        return allValues.getOrDefault(name, List.of());
    }

    /**
     * Checks each uploaded file against the "checksum" fields the app sends after it, in the same
     * order (lower-case hex MD5 of the bytes).
     */
    void checkChecksums() {
        List<String> sums = values("checksum");
        for (int i = 0; i < files.size() && i < sums.size(); i++) {
            if (!sums.get(i).trim().equalsIgnoreCase(files.get(i).md5())) {
                throw new HttpError(400, "Checksum mismatch for " + files.get(i).filename);
            }
        }
        if (sums.size() < files.size()) throw new HttpError(400, "A checksum is required for every file");
    }

    String field(String name) {
        return fields.get(name);
    }

    String required(String name) {
        String v = fields.get(name);
        if (v == null || v.trim().isEmpty()) throw new HttpError(400, name + " is required");
        return v;
    }

    Long longField(String name) {
        String v = fields.get(name);
        if (v == null || v.trim().isEmpty()) return null;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Invalid " + name + ": " + v);
        }
    }

    /** Files whose part name starts with the prefix. */
    List<Part> files(String prefix) {
        List<Part> out = new ArrayList<>();
        for (Part p : files) if (p.name != null && p.name.startsWith(prefix)) out.add(p);
        return out;
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') return i + 2;
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
