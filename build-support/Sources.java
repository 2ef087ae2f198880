import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Build step (JDK source launcher, run by exec-maven-plugin): mirrors the source folders into one folder that the
 * compilers read, leaving out the paths listed in the exclude file (one path a line, relative to the first source
 * folder; blank lines and lines starting with # are skipped). Files no longer wanted are removed from the mirror.
 *
 * <p>Arguments: the exclude file, the output folder, then the source folders.
 */
public final class Sources {
    public static void main(String[] args) throws Exception {
        Set<String> excluded = new HashSet<>();
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            line = line.strip();
            if (!line.isEmpty() && !line.startsWith("#")) {
                excluded.add(line);
            }
        }
        Path out = Path.of(args[1]);
        Set<Path> wanted = new HashSet<>();
        for (int i = 2; i < args.length; i++) {
            Path root = Path.of(args[i]);
            if (!Files.isDirectory(root)) {
                continue;
            }
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : s.filter(Files::isRegularFile).toList()) {
                    String rel = root.relativize(f).toString();
                    if (excluded.contains(rel)) {
                        continue;
                    }
                    Path t = out.resolve(rel);
                    wanted.add(t);
                    if (!Files.exists(t) || Files.getLastModifiedTime(t).compareTo(Files.getLastModifiedTime(f)) != 0
                            || Files.size(t) != Files.size(f)) {
                        Files.createDirectories(t.getParent());
                        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                    }
                }
            }
        }
        if (Files.isDirectory(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path f : s.filter(Files::isRegularFile).toList()) {
                    if (!wanted.contains(f)) {
                        Files.delete(f);
                    }
                }
            }
        }
        System.out.println("[sources] " + wanted.size() + " files to compile, " + excluded.size() + " excluded");
    }
}
