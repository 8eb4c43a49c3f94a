/*
 * Stand-in for robohorse's GPVersionChecker (com.github.robohorse:gpversionchecker, served by no
 * registry this build uses): the check of the app's version on Google Play. There is no store to
 * ask here, so the check finds no newer version and shows nothing. Only the members the old main
 * screen calls (on phones older than Lollipop with Google services).
 */
package com.robohorse.gpversionchecker;

import android.app.Activity;

import com.robohorse.gpversionchecker.domain.CheckingStrategy;

public final class GPVersionChecker {

    private GPVersionChecker() {
    }

    public static class Builder {
        public Builder(Activity activity) {
        }

        public Builder showDialog(boolean showDialog) {
            return this;
        }

        public Builder setCheckingStrategy(CheckingStrategy checkingStrategy) {
            return this;
        }

        /** Runs the check: without a store to ask, no newer version is found and no dialog is shown. */
        public void create() {
        }
    }
}
