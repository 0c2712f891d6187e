/*
 * Stub server: a local stand-in for the remote hosts the app calls (media.example, cdn.example,
 * static.app/avatars/assets.example, i0/i1/i2.hdslb.com, the wxqcloud thumbnail hosts, zz.obeishi.com,
 * config.example). The hosts file beside it points those names at the bind address.
 * Run by the JDK source launcher (start.sh does it):
 *   java stubs/server/StubServer.java <files-dir> [bind-address, default 127.0.0.1] [keystore.p12]
 * HTTP on port 80, HTTPS on 443 (PKCS12 keystore, password changeit, default target/stub/keystore.p12).
 * GET serves <files-dir>/<host>/<path>, 404 otherwise. A host that mirrors another is a symlink there
 * (cdn.example -> media.example, whose /AI绘画/images/ takes the meme images as plain files).
 * POST https://zz.obeishi.com/api/Core/write_poetry35 (HTTPS only; form fields core_id and con, con a JSON
 * array of lines) renders the lines' texts into a PNG and answers {"code":200,"data":"data:image/png;base64,..."};
 * without text or with bad JSON the code is 400.
 * Request lines are read here: raw UTF-8 bytes are decoded first, then %XX.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import javax.imageio.ImageIO;
import javax.net.ssl.*;

public class StubServer {
    static Path root;
    static final ExecutorService pool = Executors.newCachedThreadPool();

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        root = Paths.get(args[0]).toAbsolutePath().normalize();
        InetAddress bind = InetAddress.getByName(args.length > 1 ? args[1] : "127.0.0.1");
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args.length > 2 ? args[2] : "target/stub/keystore.p12")) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        ServerSocket http = new ServerSocket(80, 50, bind);
        ServerSocket https = ssl.getServerSocketFactory().createServerSocket(443, 50, bind);
        System.out.println("stub server on " + bind.getHostAddress() + ":80 and :443, files " + root);
        pool.execute(() -> accept(https, true));
        accept(http, false);
    }

    static void accept(ServerSocket server, boolean secure) {
        while (true) {
            try {
                Socket s = server.accept();
                pool.execute(() -> {
                    try (s) {
                        handle(s.getInputStream(), s.getOutputStream(), secure);
                    } catch (IOException e) {
                        System.out.println("connection: " + e);
                    }
                });
            } catch (IOException e) {
                System.out.println("accept: " + e);
            }
        }
    }

    static void handle(InputStream raw, OutputStream out, boolean secure) throws IOException {
        InputStream in = new BufferedInputStream(raw);
        String[] request = readLine(in).split(" ");
        if (request.length != 3) return;
        Map<String, String> headers = new HashMap<>();
        for (String h; !(h = readLine(in)).isEmpty(); ) {
            int colon = h.indexOf(':');
            if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
        }
        String host = headers.getOrDefault("host", "").replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        String target = request[1];
        int q = target.indexOf('?');
        String path = percentDecode(q < 0 ? target : target.substring(0, q), false);
        // Only a Content-Length body is read: a chunked request body, which HTTP allows, comes
        // through as an empty body here.
        byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
        System.out.println(request[0] + " " + host + path);
        if (secure && request[0].equals("POST") && host.equals("zz.obeishi.com") && path.equals("/api/Core/write_poetry35")) {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(body, StandardCharsets.ISO_8859_1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) form.put(percentDecode(pair.substring(0, eq), true), percentDecode(pair.substring(eq + 1), true));
            }
            respond(out, 200, "application/json; charset=utf-8", writePoetry(form).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Path file = root.resolve(host).resolve(path.replaceFirst("^/+", "")).normalize();
        if ((request[0].equals("GET") || request[0].equals("HEAD")) && file.startsWith(root.resolve(host))
                && !host.isEmpty() && Files.isRegularFile(file)) {
            byte[] data = Files.readAllBytes(file);
            // A HEAD reply here carries Content-Length 0 instead of the file's length, unlike
            // HTTP, which has HEAD send the same header fields a GET would.
            respond(out, 200, contentType(file, data), request[0].equals("HEAD") ? null : data);
        } else {
            respond(out, 404, "text/plain; charset=utf-8", "not found\n".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One line of the request head, raw bytes decoded as UTF-8, without the CRLF. */
    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) break;
            line.write(b);
        }
        return line.toString(StandardCharsets.UTF_8).replaceFirst("\r$", "");
    }

    /** %XX (and '+' for form fields) decoded as UTF-8 bytes. */
    static String percentDecode(String s, boolean plusIsSpace) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < b.length; i++) {
            if (b[i] == '%' && i + 2 < b.length && Character.digit(b[i + 1], 16) >= 0 && Character.digit(b[i + 2], 16) >= 0) {
                out.write(Character.digit(b[i + 1], 16) * 16 + Character.digit(b[i + 2], 16));
                i += 2;
            } else {
                out.write(plusIsSpace && b[i] == '+' ? ' ' : b[i]);
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    static void respond(OutputStream out, int code, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + (body == null ? 0 : body.length) + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        if (body != null) out.write(body);
        out.flush();
    }

    static String contentType(Path file, byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "image/png";
        if (d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) return "image/jpeg";
        if (d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "image/gif";
        String name = file.getFileName().toString();
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    /** The text-to-image API: every line's text, one under the other, black on white. */
    static String writePoetry(Map<String, String> form) {
        List<String> lines = new ArrayList<>();
        try {
            Object con = new Json(form.getOrDefault("con", "")).parseAll();
            if (!(con instanceof List) || form.getOrDefault("core_id", "").isEmpty()) return "{\"code\":400,\"msg\":\"bad request\"}";
            for (Object line : (List<?>) con) {
                Object val = line instanceof Map ? ((Map<?, ?>) line).get("val") : null;
                if (val instanceof String) lines.add(((String) val).trim());
                // a line of options: the chosen option's val; "不填" (leave empty) adds nothing
                if (val instanceof List) for (Object option : (List<?>) val) {
                    Object v = option instanceof Map ? ((Map<?, ?>) option).get("val") : null;
                    if (v instanceof String && !v.equals("不填")) lines.add(((String) v).trim());
                }
            }
        } catch (IllegalArgumentException e) {
            return "{\"code\":400,\"msg\":\"bad json\"}";
        }
        lines.removeIf(String::isEmpty);
        if (lines.isEmpty()) return "{\"code\":400,\"msg\":\"no text\"}";
        String all = String.join("", lines);
        Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 40);
        if (font.canDisplayUpTo(all) >= 0) {
            for (Font f : GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts()) {
                if (f.canDisplayUpTo(all) < 0) {
                    font = f.deriveFont(Font.PLAIN, 40f);
                    break;
                }
            }
        }
        BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        FontMetrics fm = probe.getGraphics().getFontMetrics(font);
        int width = 40;
        for (String l : lines) width = Math.max(width, fm.stringWidth(l));
        BufferedImage img = new BufferedImage(width + 40, lines.size() * fm.getHeight() + 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(font);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        for (int i = 0; i < lines.size(); i++) g.drawString(lines.get(i), 20, 20 + i * fm.getHeight() + fm.getAscent());
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "{\"code\":200,\"data\":\"data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"}";
    }

    /** A small JSON reader: objects become Maps, arrays Lists, numbers Doubles; IllegalArgumentException on bad input. */
    static class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        Object parseAll() {
            Object v = value();
            ws();
            if (i != s.length()) throw new IllegalArgumentException("trailing text at " + i);
            return v;
        }

        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        char next() {
            if (i >= s.length()) throw new IllegalArgumentException("unexpected end");
            return s.charAt(i++);
        }

        void expect(char c) { if (next() != c) throw new IllegalArgumentException("expected " + c + " at " + (i - 1)); }

        Object value() {
            ws();
            if (i >= s.length()) throw new IllegalArgumentException("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.startsWith("}", i)) { i++; return m; }
                do {
                    ws();
                    String k = string();
                    ws();
                    expect(':');
                    m.put(k, value());
                    ws();
                } while (next() == ',' || fail(i - 1, '}'));
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.startsWith("]", i)) { i++; return l; }
                do {
                    l.add(value());
                    ws();
                } while (next() == ',' || fail(i - 1, ']'));
                return l;
            }
            if (c == '"') return string();
            for (String word : new String[] {"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            try {
                // The scan also passes number forms that JSON forbids, since Double.valueOf takes
                // them: a leading '+', a leading or trailing '.', or leading zeros. So "[+1]"
                // parses to [1.0] and "[01]" to [1.0] instead of failing.
                return Double.valueOf(s.substring(start, i));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("bad value at " + start);
            }
        }

        /** False when the closing bracket is at pos (ends the loop), else an error. */
        boolean fail(int pos, char close) {
            if (s.charAt(pos) == close) return false;
            throw new IllegalArgumentException("expected , or " + close + " at " + pos);
        }

        String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c; (c = next()) != '"'; ) {
                // Raw control characters inside a string are kept as they are, where JSON requires
                // them to be escaped.
                if (c != '\\') { b.append(c); continue; }
                char e = next();
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u':
                        if (i + 4 > s.length()) throw new IllegalArgumentException("bad escape");
                        b.append((char) Integer.parseInt(s.substring(i, i += 4), 16));
                        break;
                    // Any other escaped character is kept as itself, so \q gives q. JSON allows
                    // only the escapes listed above plus \", \\ and \/.
                    default: b.append(e);
                }
            }
            return b.toString();
        }
    }
}
