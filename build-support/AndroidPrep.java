import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Build step that Maven runs (exec-maven-plugin, JDK source launcher: no compilation, no dependencies) before javac.
 * It does for a JVM-only build what the Android Gradle plugin would do, with Debian's aapt v1 (Android 10) and the
 * API 29 framework-res.apk:
 *
 * <ol>
 *   <li>explodes every AAR that maven-dependency-plugin copied into one folder;
 *   <li>unzips their classes.jar and libs/*.jar into the module's target/classes (so they end up in its jar);
 *   <li>rewrites all res/ folders (the AARs' and a copy of the app's) into what aapt v1 reads: {@code <macro>}
 *       inlined, {@code <id name>} to {@code <item type="id">}, {@code <dimen>30%</dimen>} to
 *       {@code <item type="dimen">}, {@code format} dropped from redeclared android: attrs, android: attrs newer than
 *       the framework-res renamed (declare-styleable: same R field name) or dropped (style items, XML attributes),
 *       inline {@code <aapt:attr>} resources extracted to files of their own, forward {@code @id/} references
 *       turned into {@code @+id/}, {@code <overlayable>} dropped;
 *   <li>merges the library manifests' permissions and components into the app's manifest, and all assets;
 *   <li>runs {@code aapt package} once: the app's R.java (final ids), its R.txt and resources.ap_;
 *   <li>writes an R.java for every library package: the symbols of the library's own R.txt, with the app's ids
 *       (as the Android Gradle plugin does; aapt's --extra-packages would copy the whole R into every package);
 *   <li>writes com/android/tools/test_config.properties, Robolectric's build-system API (binary resources mode).
 * </ol>
 *
 * Arguments are key=value pairs, see {@link #main}. Does nothing when none of its inputs changed.
 */
public final class AndroidPrep {
    private static final String AAPT_NS = "http://schemas.android.com/aapt";
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String TOOLS_NS = "http://schemas.android.com/tools";
    private static final String ANY_FORMAT = "reference|string|integer|float|boolean|color|dimension|fraction";

    private static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");
    private static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
    private static final Pattern FRACTION_DIMEN =
            Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-+0-9.]+%p?)\\s*</dimen>");
    private static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*?\\bname=\"android:([A-Za-z0-9_]+)\"[^>]*?>");
    private static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    private static final Pattern STYLE_ITEM =
            Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*(?:/>|>.*?</item>)", Pattern.DOTALL);
    private static final Pattern XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
    private static final Pattern OVERLAYABLE = Pattern.compile("<overlayable\\b.*?</overlayable>\\s*", Pattern.DOTALL);

    private final Map<String, String> opt;
    private final Path work;
    private final Map<String, Integer> fixes = new TreeMap<>();
    private final Set<String> droppedAttrs = new TreeSet<>();

    private AndroidPrep(Map<String, String> opt) {
        this.opt = opt;
        this.work = Path.of(opt.get("androidDir"));
    }

    /**
     * Keys: aars (folder of *.aar), androidDir (work folder), classes (where the AAR classes and
     * test_config.properties go), manifest, res, assets (may be missing), rJava (R.java output root), apk (the
     * resources.ap_ to write), aapt, framework, minSdk, targetSdk, maxResVersion (default 29: res folders for newer
     * APIs are skipped), self (this file; for the up-to-date check).
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new LinkedHashMap<>();
        for (String a : args) {
            int eq = a.indexOf('=');
            opt.put(a.substring(0, eq), a.substring(eq + 1));
        }
        new AndroidPrep(opt).run();
    }

    private void run() throws Exception {
        Path classes = Path.of(opt.get("classes"));
        Path stamp = work.resolve("inputs.sha256");
        Path classesList = classes.resolve("META-INF/aar-classes.list"); // what we unzipped there last time
        String hash = inputsHash();
        if (hash.equals(readOrEmpty(stamp)) && Files.exists(classesList) && Files.exists(Path.of(opt.get("apk")))) {
            System.out.println("[android-prep] up to date");
            return;
        }
        long t0 = System.nanoTime();
        deleteTree(work);
        Files.createDirectories(work);
        if (Files.exists(classesList)) { // an AAR removed or upgraded must not leave its classes behind
            for (String f : Files.readAllLines(classesList)) {
                Files.deleteIfExists(classes.resolve(f));
            }
        }

        // 1+2: explode the AARs, their classes into target/classes
        List<String> unzipped = new ArrayList<>();
        List<Lib> libs = explode(Path.of(opt.get("aars")), work.resolve("aar"), classes, unzipped);

        // 3: resources that aapt v1 reads
        Set<String> frameworkAttrs = frameworkAttrs();
        Path appRes = work.resolve("res-app");
        copyTree(Path.of(opt.get("res")), appRes);
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(appRes); // first -S wins
        libs.stream().filter(l -> l.res != null).forEach(l -> resDirs.add(l.res));
        int maxRes = Integer.parseInt(opt.getOrDefault("maxResVersion", "29"));
        for (Path res : resDirs) { // what aapt's --max-res-version skips is not worth fixing (and not counted)
            try (Stream<Path> s = Files.list(res)) {
                for (Path d : s.toList()) {
                    Matcher v = Pattern.compile("-v(\\d+)$").matcher(d.getFileName().toString());
                    if (v.find() && Integer.parseInt(v.group(1)) > maxRes) {
                        deleteTree(d);
                        count("res folders for API > " + maxRes + " skipped", 1);
                    }
                }
            }
        }
        Map<String, String> macros = new TreeMap<>();
        for (Path res : resDirs) {
            fixValues(res, frameworkAttrs, macros);
        }
        for (Path res : resDirs) {
            fixXmlFiles(res, frameworkAttrs, macros);
        }

        // 4: manifest, assets, aapt
        Path manifest = mergedManifest(libs);
        Path rJava = Path.of(opt.get("rJava"));
        deleteTree(rJava);
        Files.createDirectories(rJava);
        List<String> cmd = new ArrayList<>(List.of(opt.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "--max-res-version", String.valueOf(maxRes),
                "-M", manifest.toString(), "-I", opt.get("framework")));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Path assets = mergedAssets(libs);
        if (assets != null) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.addAll(List.of("-J", rJava.toString(), "-F", opt.get("apk"), "--output-text-symbols", work.toString()));
        System.out.println("[android-prep] " + String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed (exit " + p.exitValue() + ")");
        }
        int rPackages = writeLibraryRClasses(work.resolve("R.txt"), libs, rJava);
        // the app's own parts that import an R of their own package get a copy of the app's R
        String appPackage = manifestPackage(manifest);
        Path appR = rJava.resolve(appPackage.replace('.', '/')).resolve("R.java");
        for (String extra : opt.getOrDefault("extraRPackages", "").split(",")) {
            if (!extra.isBlank() && !extra.equals(appPackage)) {
                Path r = rJava.resolve(extra.replace('.', '/')).resolve("R.java");
                Files.createDirectories(r.getParent());
                Files.writeString(r, Files.readString(appR).replaceFirst("package " + Pattern.quote(appPackage) + ";",
                        "package " + extra + ";"));
            }
        }

        // 5: Robolectric's build-system API
        Path cfg = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + Path.of(opt.get("apk")).toAbsolutePath() + "\n"
                + "android_custom_package=" + manifestPackage(manifest) + "\n");

        Files.createDirectories(classesList.getParent());
        Files.write(classesList, unzipped);
        Files.writeString(stamp, hash);
        System.out.printf("[android-prep] %d AARs, R classes for the app + %d library packages, fixes for aapt v1: %s%s, %.1fs%n",
                libs.size(), rPackages, fixes,
                droppedAttrs.isEmpty() ? "" : " (android: attrs unknown to framework-res: " + droppedAttrs + ")",
                (System.nanoTime() - t0) / 1e9);
    }

    private void count(String fix, int n) {
        if (n > 0) {
            fixes.merge(fix, n, Integer::sum);
        }
    }

    // ---------------------------------------------------------------- AARs

    private record Lib(String name, Path dir, String pkg, Path res, boolean hasR) {}

    private static List<Lib> explode(Path aarDir, Path into, Path classes, List<String> unzipped) throws IOException {
        List<Lib> libs = new ArrayList<>();
        if (!Files.isDirectory(aarDir)) {
            return libs;
        }
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().toList();
        }
        Files.createDirectories(classes);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = into.resolve(name);
            unzip(aar, dir, e -> true, null);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) {
                jars.add(dir.resolve("classes.jar"));
            }
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                unzip(jar, classes, e -> !e.equals("META-INF/MANIFEST.MF") && !e.endsWith("module-info.class")
                        && !e.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"), unzipped);
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            String pkg = Files.exists(manifest) ? manifestPackage(manifest) : null;
            Path res = dir.resolve("res");
            boolean hasRes = Files.isDirectory(res) && countFiles(res) > 0;
            Path rTxt = dir.resolve("R.txt");
            boolean hasR = pkg != null && Files.exists(rTxt) && Files.size(rTxt) > 0; // no resources: no R class
            libs.add(new Lib(name, dir, pkg, hasRes ? res : null, hasR));
        }
        return libs;
    }

    private static void unzip(Path zip, Path dest, Predicate<String> include, List<String> record) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) {
                    throw new IOException("bad zip entry " + e.getName() + " in " + zip);
                }
                if (e.isDirectory() || !include.test(e.getName())) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                if (record != null) {
                    record.add(e.getName());
                }
            }
        }
    }

    // ---------------------------------------------------------------- resources

    /** values* files: collects and removes macros; rewrites what aapt v1 rejects. */
    private void fixValues(Path res, Set<String> frameworkAttrs, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res, true)) {
            String s = Files.readString(f);
            Matcher m = MACRO.matcher(s);
            while (m.find()) {
                macros.put(m.group(1), m.group(2).trim());
            }
            String t = replaceCounting(MACRO, s, x -> "", "<macro> inlined");
            t = replaceCounting(OVERLAYABLE, t, x -> "", "<overlayable> dropped");
            t = replaceCounting(ID_TAG, t, x -> "<item type=\"id\" name=\"" + x.group(1) + "\"/>", "<id> to <item type=id>");
            t = replaceCounting(FRACTION_DIMEN, t,
                    x -> "<item name=\"" + x.group(1) + "\" type=\"dimen\">" + x.group(2) + "</item>",
                    "<dimen>N%</dimen> to <item type=dimen>");
            t = replace(ATTR_TAG, t, a -> {
                String name = a.group(1);
                String tag = FORMAT.matcher(a.group()).replaceAll("");
                if (frameworkAttrs.contains(name)) {
                    count("format dropped from android: attr", tag.equals(a.group()) ? 0 : 1);
                    return tag;
                }
                // android:X that this framework-res lacks: a private attr "android_X" keeps the R.styleable field
                // name (Foo_android_X) that the library's bytecode reads
                count("unknown android: attr in declare-styleable renamed", 1);
                droppedAttrs.add(name);
                return tag.replace("name=\"android:" + name + "\"", "name=\"android_" + name + "\" format=\"" + ANY_FORMAT + "\"");
            });
            t = replace(STYLE_ITEM, t, x -> {
                if (frameworkAttrs.contains(x.group(1))) {
                    return x.group();
                }
                count("unknown android: style item dropped", 1);
                droppedAttrs.add(x.group(1));
                return "";
            });
            if (!t.equals(s)) {
                Files.writeString(f, t);
            }
        }
    }

    /** Every XML file outside values*: macro references, unknown android: attributes, @id/, aapt:attr. */
    private void fixXmlFiles(Path res, Set<String> frameworkAttrs, Map<String, String> macros) throws Exception {
        for (Path f : xmlFiles(res, false)) {
            String s = Files.readString(f);
            String t = s;
            for (int i = 0; i < 10 && MACRO_REF.matcher(t).find(); i++) {
                t = replace(MACRO_REF, t, m -> {
                    String v = macros.get(m.group(1));
                    if (v == null) {
                        throw new IllegalStateException("undefined macro " + m.group() + " in " + f);
                    }
                    return v;
                });
            }
            t = replace(XML_ATTR, t, x -> {
                if (frameworkAttrs.contains(x.group(1))) {
                    return x.group();
                }
                count("unknown android: XML attribute dropped", 1);
                droppedAttrs.add(x.group(1));
                return "";
            });
            // aapt v1 compiles XML files one at a time: "@id/x" before the "@+id/x" that declares it fails
            t = replaceCounting(Pattern.compile("=\"@id/"), t, x -> "=\"@+id/", "@id/ to @+id/");
            if (!t.equals(s)) {
                Files.writeString(f, t);
            }
            if (t.contains(AAPT_NS)) {
                extractInlineResources(f);
            }
        }
        for (Path f : xmlFiles(res, true)) { // macro references in values (styles etc.)
            String s = Files.readString(f);
            String t = s;
            for (int i = 0; i < 10 && MACRO_REF.matcher(t).find(); i++) {
                t = replace(MACRO_REF, t, m -> macros.getOrDefault(m.group(1), m.group()));
            }
            if (!t.equals(s)) {
                Files.writeString(f, t);
            }
        }
    }

    /** aapt2's {@code <aapt:attr name="android:drawable">...</aapt:attr>}: the child becomes a file of its own. */
    private void extractInlineResources(Path file) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(file.toFile());
        NodeList found = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        List<Element> attrs = new ArrayList<>();
        for (int i = 0; i < found.getLength(); i++) {
            Element e = (Element) found.item(i);
            boolean nested = false;
            for (Node p = e.getParentNode(); p != null; p = p.getParentNode()) {
                nested |= AAPT_NS.equals(p.getNamespaceURI()) && "attr".equals(p.getLocalName());
            }
            if (!nested) { // nested ones are handled when their extracted file is processed
                attrs.add(e);
            }
        }
        String base = file.getFileName().toString().replaceFirst("\\.xml$", "");
        String type = file.getParent().getFileName().toString().split("-")[0]; // same type as the file, like aapt2
        int n = 0;
        for (Element attr : attrs) {
            Element parent = (Element) attr.getParentNode();
            String qname = attr.getAttribute("name");
            String prefix = qname.contains(":") ? qname.substring(0, qname.indexOf(':')) : null;
            String ns = prefix == null ? null : attr.lookupNamespaceURI(prefix);
            Element content = null;
            for (Node c = attr.getFirstChild(); c != null && content == null; c = c.getNextSibling()) {
                content = c instanceof Element e ? e : null;
            }
            String name = base + "_aapt_inline_" + n++;
            Document out = dbf.newDocumentBuilder().newDocument();
            Element root = (Element) out.importNode(content, true);
            out.appendChild(root);
            NamedNodeMap rootAttrs = doc.getDocumentElement().getAttributes();
            for (int i = 0; i < rootAttrs.getLength(); i++) {
                Node a = rootAttrs.item(i);
                if (a.getNodeName().startsWith("xmlns:") && !root.hasAttribute(a.getNodeName())) {
                    root.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getNodeName(), a.getNodeValue());
                }
            }
            Path target = file.resolveSibling(name + ".xml");
            write(out, target);
            if (out.getElementsByTagNameNS(AAPT_NS, "attr").getLength() > 0) {
                extractInlineResources(target);
            }
            parent.removeChild(attr);
            parent.setAttributeNS(ns, qname, "@" + type + "/" + name);
            count("<aapt:attr> extracted to a file", 1);
        }
        write(doc, file);
    }

    /** android: attribute names in the framework-res that aapt links against. */
    private Set<String> frameworkAttrs() throws Exception {
        Process p = new ProcessBuilder(opt.get("aapt"), "dump", "resources", opt.get("framework"))
                .redirectErrorStream(true).start();
        Set<String> names = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+):");
        try (InputStream in = p.getInputStream()) {
            new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().forEach(l -> {
                Matcher m = spec.matcher(l);
                if (m.find()) {
                    names.add(m.group(1));
                }
            });
        }
        if (p.waitFor() != 0 || names.isEmpty()) {
            throw new IllegalStateException("cannot list the attrs of " + opt.get("framework"));
        }
        return names;
    }

    /**
     * One R class per library package, holding the symbols listed in the library's R.txt with the values aapt gave
     * them in the app (its R.txt). A symbol the app does not have (stale in the library's R.txt, or only defined in
     * a res folder for API > maxResVersion) gets 0 / an empty array, so that class loading never fails on it.
     */
    private int writeLibraryRClasses(Path appRTxt, List<Lib> libs, Path rJava) throws IOException {
        Map<String, String> values = new HashMap<>(); // "type name" -> value
        for (String line : Files.readAllLines(appRTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) {
                values.put(p[1] + " " + p[2], p[3]);
            }
        }
        Map<String, Map<String, Map<String, String>>> byPackage = new TreeMap<>(); // pkg -> type -> name -> decl
        int missing = 0;
        for (Lib lib : libs) {
            if (!lib.hasR) {
                continue;
            }
            for (String line : Files.readAllLines(lib.dir.resolve("R.txt"))) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) {
                    continue;
                }
                String value = values.get(p[1] + " " + p[2]);
                if (value == null) {
                    missing++;
                    value = p[0].equals("int[]") ? "{ }" : "0";
                }
                byPackage.computeIfAbsent(lib.pkg, k -> new TreeMap<>()).computeIfAbsent(p[1], k -> new TreeMap<>())
                        .putIfAbsent(p[2], "public static final " + p[0] + " " + p[2] + " = " + value + ";");
            }
        }
        for (var pkg : byPackage.entrySet()) {
            StringBuilder java = new StringBuilder("/* Generated by AndroidPrep from the library's R.txt. */\n")
                    .append("package ").append(pkg.getKey()).append(";\n\npublic final class R {\n    private R() {}\n");
            for (var type : pkg.getValue().entrySet()) {
                java.append("\n    public static final class ").append(type.getKey()).append(" {\n")
                        .append("        private ").append(type.getKey()).append("() {}\n");
                type.getValue().values().forEach(d -> java.append("        ").append(d).append('\n'));
                java.append("    }\n");
            }
            Path out = rJava.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java.append("}\n"));
        }
        count("library R symbols without a resource (set to 0)", missing);
        return byPackage.size();
    }

    // ---------------------------------------------------------------- manifest, assets

    /**
     * A small manifest merger: the app's manifest plus, from every library manifest, its permissions and the
     * application's attributes, components and meta-data (e.g. androidx.startup's InitializationProvider),
     * {@code ${applicationId}} replaced, {@code tools:} attributes dropped, uses-sdk added (Gradle takes it from the
     * build file). The app's own declarations win.
     */
    private Path mergedManifest(List<Lib> libs) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document app = dbf.newDocumentBuilder().parse(Path.of(opt.get("manifest")).toFile());
        Element root = app.getDocumentElement();
        Element application = firstChild(root, "application");
        if (application == null) {
            application = app.createElement("application");
            root.appendChild(application);
        }
        for (Lib lib : libs) {
            Path m = lib.dir.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) {
                continue;
            }
            Element libRoot = dbf.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
            for (Element child : children(libRoot)) {
                switch (child.getTagName()) {
                    case "application" -> {
                        NamedNodeMap attrs = child.getAttributes();
                        for (int i = 0; i < attrs.getLength(); i++) {
                            Node a = attrs.item(i);
                            if (ANDROID_NS.equals(a.getNamespaceURI())
                                    && !application.hasAttributeNS(ANDROID_NS, a.getLocalName())) {
                                application.setAttributeNS(ANDROID_NS, a.getNodeName(), a.getNodeValue());
                            }
                        }
                        for (Element component : children(child)) {
                            mergeInto(application, component, lib.pkg);
                        }
                    }
                    case "uses-sdk", "queries", "instrumentation" -> { }
                    default -> mergeInto(root, child, lib.pkg);
                }
            }
        }
        if (firstChild(root, "uses-sdk") == null) {
            Element sdk = app.createElement("uses-sdk");
            sdk.setAttributeNS(ANDROID_NS, "android:minSdkVersion", opt.get("minSdk"));
            sdk.setAttributeNS(ANDROID_NS, "android:targetSdkVersion", opt.get("targetSdk"));
            root.insertBefore(sdk, root.getFirstChild());
        }
        cleanUp(root, root.getAttribute("package"));
        Path out = work.resolve("AndroidManifest.xml");
        write(app, out);
        return out;
    }

    /** Adds {@code lib} under {@code parent} unless an element with its tag and android:name is there already. */
    private static void mergeInto(Element parent, Element lib, String libPkg) {
        if ("remove".equals(lib.getAttributeNS(TOOLS_NS, "node"))) {
            return;
        }
        String name = lib.getAttributeNS(ANDROID_NS, "name");
        if (name.startsWith(".")) {
            name = libPkg + name;
            lib.setAttributeNS(ANDROID_NS, "android:name", name);
        }
        for (Element existing : children(parent)) {
            if (existing.getTagName().equals(lib.getTagName())
                    && existing.getAttributeNS(ANDROID_NS, "name").equals(name)) {
                for (Element c : children(lib)) {
                    if (!c.getAttributeNS(ANDROID_NS, "name").isEmpty()) {
                        mergeInto(existing, c, libPkg); // e.g. each library's meta-data of InitializationProvider
                    }
                }
                return;
            }
        }
        parent.appendChild(parent.getOwnerDocument().importNode(lib, true));
    }

    private static void cleanUp(Element e, String appPkg) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Node a = attrs.item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI()) || TOOLS_NS.equals(a.getNodeValue())) {
                e.removeAttributeNode((Attr) a);
            } else if (a.getNodeValue().contains("${applicationId}")) {
                a.setNodeValue(a.getNodeValue().replace("${applicationId}", appPkg));
            }
        }
        for (Element c : children(e)) {
            cleanUp(c, appPkg);
        }
    }

    /** Assets of every AAR, then the app's (which win), in one folder for aapt's single -A. */
    private Path mergedAssets(List<Lib> libs) throws IOException {
        Path out = work.resolve("assets");
        for (Lib lib : libs) {
            copyTree(lib.dir.resolve("assets"), out);
        }
        copyTree(Path.of(opt.getOrDefault("assets", "src/main/assets")), out);
        return countFiles(out) > 0 ? out : null;
    }

    // ---------------------------------------------------------------- helpers

    private static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element el) {
                out.add(el);
            }
        }
        return out;
    }

    private static Element firstChild(Element e, String tag) {
        return children(e).stream().filter(c -> c.getTagName().equals(tag)).findFirst().orElse(null);
    }

    private static void write(Document doc, Path file) throws Exception {
        var tf = TransformerFactory.newInstance().newTransformer();
        tf.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        try (var os = Files.newOutputStream(file)) {
            tf.transform(new DOMSource(doc), new StreamResult(os));
        }
    }

    private static String manifestPackage(Path manifest) throws IOException {
        Matcher m = PACKAGE.matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    private static String replace(Pattern p, String s, Function<Matcher, String> f) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private String replaceCounting(Pattern p, String s, Function<Matcher, String> f, String fix) {
        int[] n = {0};
        String t = replace(p, s, m -> {
            n[0]++;
            return f.apply(m);
        });
        count(fix, n[0]);
        return t;
    }

    private static List<Path> xmlFiles(Path res, boolean values) throws IOException {
        if (!Files.isDirectory(res)) {
            return List.of();
        }
        try (Stream<Path> s = Files.walk(res, 2)) {
            return s.filter(f -> f.toString().endsWith(".xml")
                    && f.getParent().getFileName().toString().startsWith("values") == values).sorted().toList();
        }
    }

    private static long countFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return 0;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).count();
        }
    }

    private static void copyTree(Path from, Path to) throws IOException {
        Files.createDirectories(to);
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.toList()) {
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) {
                    Files.createDirectories(t);
                } else {
                    Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            s.sorted((a, b) -> b.getNameCount() - a.getNameCount()).forEach(f -> {
                try {
                    Files.delete(f);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }

    private static String readOrEmpty(Path f) throws IOException {
        return Files.exists(f) ? Files.readString(f) : "";
    }

    /** Everything this step reads: options, this file, the AARs, the app's manifest, res and assets. */
    private String inputsHash() throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(opt.toString().getBytes(StandardCharsets.UTF_8));
        List<Path> inputs = new ArrayList<>();
        for (String key : List.of("manifest", "framework", "aars", "res", "assets", "self")) {
            Path p = Path.of(opt.getOrDefault(key, key.equals("assets") ? "src/main/assets" : "-"));
            if (Files.isDirectory(p)) {
                try (Stream<Path> s = Files.walk(p)) {
                    s.filter(Files::isRegularFile).sorted().forEach(inputs::add);
                }
            } else if (Files.exists(p)) {
                inputs.add(p);
            }
        }
        for (Path f : inputs) {
            md.update((f + "|" + Files.size(f) + "|" + Files.getLastModifiedTime(f).toMillis() + "\n")
                    .getBytes(StandardCharsets.UTF_8));
        }
        return HexFormat.of().formatHex(md.digest());
    }
}
