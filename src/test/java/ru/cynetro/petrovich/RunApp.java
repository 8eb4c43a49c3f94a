package ru.cynetro.petrovich;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collections;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app the way a user would, inside Robolectric: from the launcher, or from a link.
 * After each step it prints the screen as a view tree and saves a PNG of it. Run:
 *   mvn -q test-compile exec:exec@run-app [-Dapp.url=https://shop.example/catalog/12/]
 *       [-Dapp.steps="click:Каталог;type:search_field=brick;back"]
 * System properties: app.url (a link to open instead of the launcher), app.steps (steps split by
 * ';': click:ID_NAME_OR_TEXT, press:ID_NAME_OR_TEXT, type:ID_NAME=TEXT, ime:ID_NAME, allow, back),
 * screen.out=DIR (default target/screens).
 */
public final class RunApp {
    public static void main(String[] args) {
        Thread.currentThread().setContextClassLoader(new SystemFonts(RunApp.class.getClassLoader()));
        Result r = new JUnitCore().run(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getMessage());
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * Robolectric's native graphics take the first "fonts/" on the class path as the system fonts; the app's
     * Kotlin package fonts puts target/classes/fonts/ ahead of the native runtime jar's: hand over a jar's.
     * (Surefire's tests keep the legacy graphics, which read no font files.)
     */
    private static final class SystemFonts extends ClassLoader {
        SystemFonts(ClassLoader parent) {
            super(parent);
        }

        @Override
        public URL getResource(String name) {
            if (!name.equals("fonts/")) return super.getResource(name);
            try {
                for (URL url : Collections.list(getResources(name))) {
                    if (url.getProtocol().equals("jar")) return url;
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return super.getResource(name);
        }
    }
}
