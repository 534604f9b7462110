/*
 * Part of the API stand-in server (replaces the app's backend): reads a multipart/form-data body.
 * The file part (name "file") goes to Req.file; text parts become parameters.
 */
package stubs.api;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class Multipart {

    private Multipart() {
    }

    static void parse(byte[] body, String contentType, ApiServer.Req req) {
        int b = contentType.toLowerCase().indexOf("boundary=");
        if (b < 0) throw new ApiServer.ApiError(ApiServer.CODE_FAIL, "缺少multipart boundary");
        String boundary = contentType.substring(b + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            // Each part that has a filename, or is named file, overwrites Req.file, so only the
            // last of several file parts is kept. A full multipart/form-data parser returns every
            // part. Parts are also assumed to be split by CRLF.
            if (fileName != null || "file".equals(name)) {
                req.file = content;
                req.fileName = fileName == null ? "file" : fileName;
                req.fileType = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) req.fileType = line.substring(13).trim();
                }
            } else if (name != null) {
                req.p.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        for (String piece : head.split(";")) {
            String t = piece.trim();
            int eq = t.indexOf('=');
            if (eq > 0 && t.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = t.substring(eq + 1).trim();
                int nl = v.indexOf("\r\n");
                if (nl >= 0) v = v.substring(0, nl);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
