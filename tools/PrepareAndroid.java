// Build step of the pom (generate-sources), run with the JDK's source launcher.
// Unpacks the AAR libraries into target/classes and target/test-classes, compiles the app's and the
// libraries' resources with Debian's aapt, writes each package's R class with aapt's numbers and
// tells Robolectric where the manifest and the resource apk are.
// usage: java tools/PrepareAndroid.java <basedir> <android-all jar>
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Prepares the Android resources and generated sources that a plain JVM build and its tests need.
 * It unpacks library archives into the class folders, compiles the app's and libraries' resources
 * with aapt into one resource apk, and writes R classes, a route table and a test configuration
 * that points at the manifest and apk. main fixes the order: a stamp check can skip everything
 * except the route index; otherwise unpacking comes first, then the framework stub and the aapt
 * run, whose R.txt symbols feed writeRClasses. The static paths base and target are set by main,
 * and the helpers that resolve paths read them. The framework stub is built once per target folder
 * and reused, while the unpacked libraries, appres and generated R sources are rebuilt on each
 * full run.
 */
public class PrepareAndroid {
    /**
     * Framework resource apk passed as an include to all three aapt calls, and dumped by
     * frameworkStub to learn which types and names it already has.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** Packages of the app whose R comes from aapt (the others have a committed R.java). */
    static final List<String> APP_PACKAGES = List.of("com.torvato.app", "com.example.module_dyk_second",
            "com.example.module_lzq_xiaozujian_touxiang", "com.jalsator.module_canvas_lxz", "com.dev.module_anniversary");

    /**
     * Set by main before any other method runs; the helpers that resolve paths would fail on null
     * if called earlier.
     */
    static Path base, target;

    /**
     * Expects at least two arguments; fewer makes the array reads throw.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Files.createDirectories(target.resolve("tmp")); // java.io.tmpdir of the test and start JVMs (pom: stub.jvm)
        Path androidAll = Paths.get(args[1]);

        // The stamp holds the last successful key, so an unchanged key skips unpacking and aapt;
        // the route index is still rewritten because stampKey does not cover src/main/java, where
        // the @Route annotations live.
        Path stamp = target.resolve("prepare.stamp");
        String key = stampKey();
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)) {
            System.out.println("PrepareAndroid: resources unchanged");
            writeRouteIndex();
            return;
        }
        List<Lib> libs = new ArrayList<>();
        // Only main libraries are kept in libs, so only their resources and R.txt reach aapt and
        // the R classes.
        for (Path aar : list(target.resolve("aars/main"))) libs.add(unpack(aar, target.resolve("classes"), true));
        // A test archive whose file name is also a main archive is skipped, so its classes are not
        // unpacked a second time into test-classes.
        Set<Path> mainAars = list(target.resolve("aars/main")).stream().map(Path::getFileName).collect(Collectors.toSet());
        for (Path aar : list(target.resolve("aars/test")))
            if (!mainAars.contains(aar.getFileName())) unpack(aar, target.resolve("test-classes"), false);
        // The stub must exist before aapt runs, because runAapt includes it next to the framework
        // apk.
        Path stub = frameworkStub(androidAll);
        Map<String, String> symbols = runAapt(libs, stub);
        // Writing the R classes deletes generated-sources/r, so the route index, which lives in
        // that tree, is written after it.
        writeRClasses(libs, symbols);
        writeRouteIndex();
        // This properties file points the tests at the manifest, the resource apk and the package
        // name.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=com.torvato.app\n");
        // Written last, so a run that throws leaves the old stamp and the next run redoes the
        // work.
        Files.writeString(stamp, key);
    }

    /**
     * Builds a text key of the inputs: archives by file name and size, and the files under res,
     * assets, the manifest and tools by relative path, modification time and size. Listing and
     * walk results are sorted, so the same inputs give the same key.
     */
    static String stampKey() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (String d : List.of("aars/main", "aars/test")) for (Path p : list(target.resolve(d))) sb.append(p.getFileName()).append(Files.size(p)).append('\n');
        for (String d : List.of("src/main/res", "src/main/assets", "src/main/AndroidManifest.xml", "tools")) {
            Path p = base.resolve(d);
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
                    sb.append(base.relativize(f)).append(Files.getLastModifiedTime(f).toMillis()).append(Files.size(f)).append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * pkg is null when the manifest is absent or has no package attribute; res is null when there
     * is no res folder; rtxt may point at a file that does not exist.
     */
    record Lib(String name, String pkg, Path res, Path rtxt) {}

    /** Unzips an AAR; its classes go straight into the given class folder. */
    static Lib unpack(Path aar, Path classes, boolean withRes) throws IOException {
        // Strips the .aar suffix, so lib.aar unpacks into target/aar/lib.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar/" + name);
        // Clears the earlier unpack so files removed from a new archive version do not linger.
        deleteTree(dir);
        // Only resources, R.txt, the manifest and the jars are extracted; anything else in the
        // archive is ignored.
        unzip(Files.newInputStream(aar), dir, n -> n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")
                || n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")));
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        jars.addAll(list(dir.resolve("libs")));
        // Each jar is merged into the shared class folder, leaving out manifests, multi-release
        // copies and module descriptors; same-named files are overwritten by later jars.
        for (Path j : jars) unzip(Files.newInputStream(j), classes, n -> !n.equals("META-INF/MANIFEST.MF")
                && !n.startsWith("META-INF/versions/") && !n.endsWith("module-info.class"));
        String pkg = null;
        Path mf = dir.resolve("AndroidManifest.xml");
        if (Files.exists(mf)) {
            // Takes the first package="..." in the manifest text.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(mf));
            if (m.find()) pkg = m.group(1);
        }
        Path res = dir.resolve("res");
        // Only resources that aapt will compile are rewritten; test archives are unpacked with
        // withRes false.
        if (withRes && Files.isDirectory(res)) filterRes(res);
        return new Lib(name, pkg, Files.isDirectory(res) ? res : null, dir.resolve("R.txt"));
    }

    /**
     * Matches a self-closing id declaration, such as <id name="x"/>.
     */
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\s+([^>]*?)name=\"android:([^\"]+)\"([^>]*)>");
    /**
     * Matches a dimen whose value is a percentage, such as 50%.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([0-9.]+%)\\s*</dimen>");

    /** Rewrites the aapt2-only syntax of a library's resources into what aapt 1 reads. */
    static void filterRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // Macros are gathered from every file before any rewriting, so a use in one file can
        // resolve a macro defined in another.
        Map<String, String> macros = new HashMap<>();
        for (Path f : files) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            String dir = f.getParent().getFileName().toString();
            if (dir.startsWith("values")) {
                // <id name="x"/> becomes <item type="id" name="x"/>.
                s = ID.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // Macro definitions are dropped once collected; their uses are replaced below.
                s = MACRO.matcher(s).replaceAll("");
                // <dimen name="w">50%</dimen> becomes <item type="dimen" format="fraction"
                // name="w">50%</item>.
                s = PERCENT_DIMEN.matcher(s).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // Drops the format of android: attribute declarations: <attr
                // name="android:textColor" format="color"/> loses the format, its whitespace
                // collapses, and " />" becomes "/>", giving <attr name="android:textColor"/>.
                Matcher m = ANDROID_ATTR.matcher(s);
                StringBuilder sb = new StringBuilder();
                // quoteReplacement keeps a $ or backslash in the rebuilt tag from being read as a
                // group reference.
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(("<attr " + m.group(1) + "name=\"android:" + m.group(2) + "\"" + m.group(3) + ">")
                        .replaceAll("\\s*format=\"[^\"]*\"", " ").replaceAll("\\s+", " ").replace(" >", ">").replace(" />", "/>")));
                m.appendTail(sb);
                s = sb.toString();
            }
            // Turns every @id reference in a layout into a declaring @+id, so an id used before it
            // is declared elsewhere still gets created.
            if (dir.startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
            // Up to three passes, so a macro whose value names another macro also resolves; a use
            // is replaced only when followed by '<' or wrapped in quotes.
            for (int i = 0; i < 3 && s.contains("@macro/"); i++)
                for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
            // Unchanged files are not rewritten.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    /**
     * aapt 10 knows the API 29 framework only. The resources that later APIs added (android:lStar,
     * the system colours, ...) are compiled into a second framework apk at their real ids.
     */
    static Path frameworkStub(Path androidAll) throws Exception {
        // The stub is reused once built; nothing here deletes fwstub, so a new android-all jar is
        // picked up only after that folder is removed.
        Path dir = target.resolve("fwstub"), apk = dir.resolve("stub.apk");
        if (Files.exists(apk)) return apk;
        Map<String, Integer> typeIds = new HashMap<>();
        Set<String> known = new HashSet<>();
        // Captures the type byte after 0x01, the type name, a private marker and the entry name; a
        // line such as spec resource 0x01010000 android:attr/x: gives type attr, byte 01 and name
        // x.
        Pattern spec = Pattern.compile("spec resource 0x01(..)....\\s+android:\\^?([a-z]+)(-private)?/([^:]+):");
        for (String line : run(List.of("aapt", "dump", "resources", FRAMEWORK), true).split("\n")) {
            Matcher m = spec.matcher(line);
            if (!m.find()) continue;
            // Type ids come only from public types, but private entries still count as known so
            // they are not added again.
            if (m.group(3) == null) typeIds.put(m.group(2), Integer.parseInt(m.group(1), 16));
            // Dots become underscores so the names compare with R field names.
            known.add(m.group(2) + "/" + m.group(4).replace('.', '_'));
        }
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // A null parent keeps class lookups inside the android-all jar.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "id", "style", "string", "dimen", "color", "drawable", "integer", "bool", "fraction")) {
                Integer tid = typeIds.get(type);
                if (tid == null) continue;
                for (Field f : cl.loadClass("android.R$" + type).getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    int id = f.getInt(null);
                    // Skips fields the framework apk already has and fields whose type byte
                    // differs from the dumped type id; with attr at 0x01, id 0x0101054a passes
                    // since (id >> 16) & 0xff is 0x01.
                    if (known.contains(type + "/" + f.getName()) || ((id >> 16) & 0xff) != tid) continue;
                    // Style fields use underscores where resource names use dots.
                    String n = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    // The values are placeholders; only the names and the ids from public.xml are
                    // used by the app's compile.
                    values.append(switch (type) {
                        case "attr" -> "<attr name=\"" + n + "\"/>";
                        case "id" -> "<item type=\"id\" name=\"" + n + "\"/>";
                        case "style" -> "<style name=\"" + n + "\"/>";
                        case "string" -> "<string name=\"" + n + "\">" + n + "</string>";
                        case "dimen" -> "<dimen name=\"" + n + "\">0dp</dimen>";
                        case "color", "drawable" -> "<" + type + " name=\"" + n + "\">#ff000000</" + type + ">";
                        case "integer" -> "<integer name=\"" + n + "\">0</integer>";
                        case "bool" -> "<bool name=\"" + n + "\">false</bool>";
                        default -> "<fraction name=\"" + n + "\">0%</fraction>";
                    }).append('\n');
                    // Pins each added resource to the id the android-all jar gives it.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, n, id));
                }
            }
        }
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        // Declares package android, so the stub's entries are android: resources like the
        // framework's.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(),
                "-I", FRAMEWORK, "-F", apk.toString()), false);
        return apk;
    }

    /**
     * The app's res plus values/public.xml, which pins each resource the app ships to the number a
     * committed R.java gives it (pinned ids are declared in values too, as aapt wants).
     */
    static Path appRes() throws IOException {
        // Copies the app's res into target/appres, then adds the two generated values files beside
        // the copies.
        Path res = base.resolve("src/main/res"), out = target.resolve("appres");
        deleteTree(out);
        Files.createDirectories(out.resolve("values"));
        if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path t = out.resolve(res.relativize(f).toString());
                Files.createDirectories(t.getParent());
                Files.copy(f, t);
            }
        }
        // Maps type/name with dots as underscores to the resource's written name.
        Map<String, String> shipped = resNames(res, new HashSet<>());
        Map<String, String> pins = new TreeMap<>();
        // Reads committed R.java files line by line; each field takes the type of the nearest
        // class line above it.
        Pattern cls = Pattern.compile("class (\\w+) \\{"), field = Pattern.compile("public static int (\\w+) = (\\d+);");
        try (Stream<Path> s = Files.walk(base.resolve("src/main/java"))) {
            for (Path f : s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                String type = null;
                for (String line : Files.readAllLines(f)) {
                    Matcher m = cls.matcher(line);
                    if (m.find()) type = m.group(1);
                    m = field.matcher(line);
                    // Pins only fields of shipped resources, never attr or styleable; int drawable
                    // icon = 2131230805 yields drawable/icon at 0x7f080055. A later R.java
                    // overwrites an earlier pin for the same key.
                    if (m.find() && type != null && !type.equals("attr") && !type.equals("styleable") && shipped.containsKey(type + "/" + m.group(1)))
                        pins.put(type + "/" + shipped.get(type + "/" + m.group(1)), String.format("0x%08x", Long.parseLong(m.group(2))));
                }
            }
        }
        StringBuilder pub = new StringBuilder("<resources>\n"), ids = new StringBuilder("<resources>\n");
        for (Map.Entry<String, String> e : pins.entrySet()) {
            String[] tn = e.getKey().split("/");
            pub.append("<public type=\"").append(tn[0]).append("\" name=\"").append(tn[1]).append("\" id=\"").append(e.getValue()).append("\"/>\n");
            // Pinned ids are also declared, since a public entry needs a defined resource.
            if (tn[0].equals("id")) ids.append("<item type=\"id\" name=\"").append(tn[1]).append("\"/>\n");
        }
        Files.writeString(out.resolve("values/public.xml"), pub + "</resources>\n");
        Files.writeString(out.resolve("values/pinned_ids.xml"), ids + "</resources>\n");
        return out;
    }

    /**
     * Compiles app and library resources in one aapt run, writing the apk, R.java sources and a
     * text symbol table, and returns the table keyed by type/name.
     */
    static Map<String, String> runAapt(List<Lib> libs, Path stub) throws Exception {
        Path rtxt = target.resolve("rtxt"), java = target.resolve("aapt-java");
        Files.createDirectories(rtxt);
        Files.createDirectories(java);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
        // appRes rebuilds the appres folder on each call.
        cmd.addAll(List.of("-S", appRes().toString()));
        for (Lib l : libs) if (l.res() != null) cmd.addAll(List.of("-S", l.res().toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        // Two includes: the framework apk and the stub with the newer framework resources.
        cmd.addAll(List.of("-I", FRAMEWORK, "-I", stub.toString(), "-J", java.toString(),
                "--output-text-symbols", rtxt.toString(), "-F", target.resolve("resources.ap_").toString()));
        run(cmd, false);
        Map<String, String> symbols = new LinkedHashMap<>();
        // A line such as int drawable icon 0x7f080055 is keyed drawable/icon; lines with fewer
        // than four fields are skipped. The map keeps the file's order.
        for (String line : Files.readAllLines(rtxt.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) symbols.put(p[1] + "/" + p[2], line);
        }
        return symbols;
    }

    /**
     * Writes one R class per package: a library gets the names from its own R.txt, but its values
     * come from the combined aapt symbols, so they match the ids in the resource apk.
     */
    static void writeRClasses(List<Lib> libs, Map<String, String> symbols) throws IOException {
        Path out = target.resolve("generated-sources/r");
        deleteTree(out);
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Lib l : libs) {
            // Libraries without a package or an R.txt get no R class.
            if (l.pkg() == null || !Files.exists(l.rtxt())) continue;
            Set<String> keys = byPackage.computeIfAbsent(l.pkg(), k -> new LinkedHashSet<>());
            for (String line : Files.readAllLines(l.rtxt())) {
                String[] p = line.split(" ", 4);
                if (p.length == 4) keys.add(p[1] + "/" + p[2]);
            }
        }
        Set<String> own = appSymbols(symbols);
        // Each listed app package gets the app's own symbols; put replaces any library entry with
        // the same package.
        for (String pkg : APP_PACKAGES) byPackage.put(pkg, own);
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String line = symbols.get(key);
                // A library name that the combined run does not define is left out.
                if (line == null) continue;
                String[] p = line.split(" ", 4);
                // An int[] value such as {0x7f010001,0x7f010002} is written as {
                // 0x7f010001,0x7f010002 }.
                String value = p[0].equals("int[]") ? "{ " + p[3].replaceAll("[{}]", "").trim() + " }" : p[3];
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static ").append(p[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            Path f = out.resolve(e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n").toString());
        }
    }

    /**
     * ARouter's route table, as its annotation processor would write it: each @Route(path = "...")
     * of the sources, mapped to the class it annotates.
     */
    static void writeRouteIndex() throws IOException {
        // Takes each @Route path and the first class name after it; Kotlin and Java both match
        // because only "class Name" is needed.
        Pattern route = Pattern.compile("@Route\\(\\s*path\\s*=\\s*\"([^\"]+)\"[^)]*\\)[\\s\\S]*?\\bclass\\s+(\\w+)");
        Pattern pkg = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE);
        StringBuilder sb = new StringBuilder();
        for (Path f : javaAndKotlinSources()) {
            String text = Files.readString(f);
            Matcher p = pkg.matcher(text), m = route.matcher(text);
            // Files without a package line add no routes.
            if (!p.find()) continue;
            while (m.find()) sb.append("        ROUTES.put(\"").append(m.group(1)).append("\", \"").append(p.group(1)).append('.').append(m.group(2)).append("\");\n");
        }
        // Written inside the tree writeRClasses clears, so it must run after writeRClasses.
        Path out = target.resolve("generated-sources/r/com/alibaba/android/arouter/routes/RouteIndex.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, "package com.alibaba.android.arouter.routes;\n\npublic final class RouteIndex {\n"
                + "    public static final java.util.Map<String, String> ROUTES = new java.util.HashMap<>();\n    static {\n" + sb + "    }\n}\n");
    }

    static List<Path> javaAndKotlinSources() throws IOException {
        try (Stream<Path> s = Files.walk(base.resolve("src/main/java"))) {
            return s.filter(f -> f.toString().endsWith(".kt") || f.toString().endsWith(".java")).collect(Collectors.toList());
        }
    }

    /** The symbols that the app's own src/main/res declares. */
    static Set<String> appSymbols(Map<String, String> symbols) throws IOException {
        Set<String> styleables = new HashSet<>();
        Map<String, String> names = resNames(base.resolve("src/main/res"), styleables);
        Set<String> keys = new LinkedHashSet<>();
        for (String k : symbols.keySet()) {
            String n = k.substring(k.indexOf('/') + 1);
            if (names.containsKey(k) || (k.startsWith("styleable/") && styleables.stream().anyMatch(st -> n.startsWith(st + "_")))) keys.add(k);
        }
        return keys;
    }

    /** type/name of every resource a res folder declares. */
    static Map<String, String> resNames(Path res, Set<String> styleables) throws IOException {
        Map<String, String> names = new HashMap<>();
        if (!Files.isDirectory(res)) return names;
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        Pattern value = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|bool|integer|array|attr|declare-styleable|plurals|fraction|drawable|item)\\b([^>]*?)name=\"([^\"]+)\"([^>]*)>");
        Pattern type = Pattern.compile("type=\"([a-z]+)\"");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Strips qualifiers: drawable-hdpi becomes drawable.
                String dir = f.getParent().getFileName().toString().split("-")[0];
                // Cuts the name at the first dot: icon.9.png gives icon.
                String file = f.getFileName().toString().replaceAll("\\..*$", "");
                if (!dir.equals("values")) names.put(dir + "/" + file, file);
                if (!f.toString().endsWith(".xml")) continue;
                String text = Files.readString(f);
                Matcher m = plusId.matcher(text);
                while (m.find()) names.put("id/" + m.group(1).replace('.', '_'), m.group(1));
                if (!dir.equals("values")) continue;
                m = value.matcher(text);
                while (m.find()) {
                    String t = m.group(1), n = m.group(3).replace('.', '_'), original = m.group(3);
                    // An <item> takes its type from its type attribute and is skipped when it has
                    // none.
                    if (t.equals("item")) {
                        Matcher tm = type.matcher(m.group(2) + m.group(4));
                        if (!tm.find()) continue;
                        t = tm.group(1);
                    }
                    // string-array and integer-array count as array.
                    if (t.endsWith("array")) t = "array";
                    if (t.equals("declare-styleable")) { styleables.add(n); t = "styleable"; }
                    // android: entries, such as attributes reused inside a declare-styleable,
                    // belong to the framework and are not recorded.
                    if (n.startsWith("android:")) continue;
                    names.put(t + "/" + n, original);
                }
            }
        }
        return names;
    }

    /**
     * Runs a command with stderr merged into stdout; all output is read before waitFor so a full
     * pipe cannot stall the process.
     */
    static String run(List<String> cmd, boolean capture) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        Process p = pb.start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // Known noise and indented lines are dropped from the printed output.
        if (!capture) {
            for (String l : out.split("\n"))
                if (!l.isBlank() && !l.contains("entry count inconsistent") && !l.contains("Package not found for resource")
                        && !l.contains("is not defined for default locale") && !l.startsWith("    "))
                    System.out.println("aapt: " + l);
        }
        // A non-zero exit throws with the first three command words and the full output.
        if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd.subList(0, Math.min(3, cmd.size()))) + "\n" + out);
        return out;
    }

    interface NameFilter { boolean accept(String name); }

    /**
     * Extracts the entries the filter accepts into dir, overwriting existing files; the given
     * stream is closed when done.
     */
    static void unzip(InputStream in, Path dir, NameFilter filter) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                Path f = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dir are skipped.
                if (!f.startsWith(dir)) continue;
                Files.createDirectories(f.getParent());
                Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * A missing folder gives an empty list; results are sorted so processing order is stable.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    /**
     * Deletes in reverse sorted order so children go before their parents.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
