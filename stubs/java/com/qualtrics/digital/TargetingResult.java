/*
 * Stand-in for a Qualtrics intercept's targeting result (SDK not served; see Qualtrics.java).
 */
package com.qualtrics.digital;

public class TargetingResult {
    private final boolean passed;

    public TargetingResult(boolean passed) {
        this.passed = passed;
    }

    public boolean passed() {
        return passed;
    }
}
