/*
 * Rewrites compiled classes in place so that references to the listed support-library types point
 * at their androidx counterparts. For each directory argument, main walks the tree and runs every
 * .class file through an ASM ClassRemapper. One anonymous Remapper drives every file and reads the
 * shared TYPES table twice over: for type references, and for string constants that spell one of
 * those class names with dots. A file is written back only when the produced bytes differ from the
 * bytes read.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step: ARouter 1.5.2, Picasso 2.71828 and AndPermission 1.1.2 were built against the support
 * library; Gradle's Jetifier maps them to androidx. This does the same for the classes under the given
 * folders (class references and the
 * class-name strings ARouter compares against).
 */
public class Jetify {
    /**
     * Keys and values are JVM internal names, with slashes and '$' for nested types. A name
     * missing from the table is left as it is.
     */
    static final Map<String, String> TYPES = Map.ofEntries(
            Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
            Map.entry("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
            Map.entry("android/support/annotation/NonNull", "androidx/annotation/NonNull"),
            Map.entry("android/support/media/ExifInterface", "androidx/exifinterface/media/ExifInterface"),
            Map.entry("android/support/v4/app/AppOpsManagerCompat", "androidx/core/app/AppOpsManagerCompat"),
            Map.entry("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v7/app/AlertDialog", "androidx/appcompat/app/AlertDialog"),
            Map.entry("android/support/v7/app/AlertDialog$Builder", "androidx/appcompat/app/AlertDialog$Builder"));

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                return TYPES.getOrDefault(internalName, internalName);
            }

            // Covers constants such as ldc strings. For example, "android.support.v4.app.Fragment"
            // becomes "android/support/v4/app/Fragment", is found in TYPES, and comes back as
            // "androidx.fragment.app.Fragment".
            @Override
            public Object mapValue(Object value) {
                if (value instanceof String) {
                    String s = (String) value;
                    String mapped = TYPES.get(s.replace('.', '/'));
                    if (mapped != null) {
                        return mapped.replace('/', '.');
                    }
                }
                // Unmatched strings and every other kind of constant go through ASM's default
                // handling.
                return super.mapValue(value);
            }
        };
        for (String dir : args) {
            // Arguments that are not existing directories are skipped without an error.
            if (!Files.isDirectory(Paths.get(dir))) {
                continue;
            }
            List<Path> classes;
            // The walk stream holds open directory handles, so it is closed before any file is
            // rewritten.
            try (Stream<Path> files = Files.walk(Paths.get(dir))) {
                classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : classes) {
                byte[] in = Files.readAllBytes(file);
                // Flags 0 copy the input's frames and stack sizes instead of recomputing them;
                // only names change, so those values stay as they were.
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(in).accept(new ClassRemapper(writer, remapper), 0);
                byte[] out = writer.toByteArray();
                // Files whose bytes come out identical are left untouched.
                if (!java.util.Arrays.equals(in, out)) {
                    Files.write(file, out);
                }
            }
        }
    }
}
