package com.evlavik.hsyp.driver;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric (Application HSYPApplication, launcher SplashActivity) and lets a
 * person drive it from standard input; see the README for the commands.
 */
public class AppMain {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(DriverSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("driver failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
