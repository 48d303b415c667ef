/*
 * Stand-in for the Qualtrics evaluation callback (SDK not served; see Qualtrics.java).
 */
package com.qualtrics.digital;

import java.util.Map;

public interface IQualtricsProjectEvaluationCallback {
    void run(Map<String, TargetingResult> targetingResults);
}
