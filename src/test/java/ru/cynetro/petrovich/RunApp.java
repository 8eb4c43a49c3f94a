package ru.cynetro.petrovich;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app the way a user would, inside Robolectric: from the launcher, or from a link.
 * After each step it prints the screen as a view tree and saves a PNG of it. Run:
 *   mvn -q test-compile exec:exec@run-app [-Dapp.url=https://shop.example/catalog/12/]
 *       [-Dapp.steps="click:Catalog;type:search_field=brick;back"]
 * System properties: app.url (a link to open instead of the launcher), app.steps (steps split by
 * ';': click:ID_NAME_OR_TEXT, type:ID_NAME=TEXT, back), screen.out=DIR (default target/screens).
 */
public final class RunApp {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getMessage());
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
