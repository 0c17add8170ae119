/* Stand-in for Cockroach (com.wanjian:cockroach): not served by the registry; written from the app's
   calls. The app only calls uninstall(); nothing installs a crash guard here, so there is nothing
   to undo. */
package com.wanjian.cockroach;

public final class Cockroach {

    private Cockroach() {
    }

    public static synchronized void uninstall() {
        // No crash guard was installed by this stand-in.
    }
}
