/*
 * Replaces ARouter's ClassUtils.getFileNameByPackageName under Robolectric, so route discovery
 * lists class names from the test class path. Every class-path root that holds the package's
 * directory is read, either as a jar's entries or as a directory's files. The fully qualified
 * names of the class files found there are gathered into one set.
 */
package com.ixvatro.host;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter's route discovery: on a device ARouter lists its generated route
 * classes from the APK's dex files; here they are listed from the class path.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils")
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        // A set, so a class found under two roots is listed once.
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> roots = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("jar".equals(root.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        // Keeps only classes directly in the package: with path a/b, a/b/C.class
                        // passes, but a/b/c/D.class fails because a slash follows the prefix.
                        if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                            // Drops the six characters of .class and turns slashes into dots, so
                            // a/b/C.class gives a.b.C.
                            classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            } else {
                // Null when the root can't be listed; subdirectories are not descended into.
                File[] files = new File(root.toURI()).listFiles();
                if (files != null) {
                    for (File file : files) {
                        String name = file.getName();
                        if (name.endsWith(".class")) {
                            classNames.add(packageName + "." + name.substring(0, name.length() - 6));
                        }
                    }
                }
            }
        }
        return classNames;
    }
}
