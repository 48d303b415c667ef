/*
 * Stand-in for the Qualtrics survey SDK (com.qualtrics:digital), which the package registries do not serve.
 * Only the members the app calls. There is no survey service here: a project has no intercepts, so evaluation
 * answers with none and nothing is ever displayed; properties and view visits are kept in memory.
 */
package com.qualtrics.digital;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Qualtrics {

    private static final Qualtrics INSTANCE = new Qualtrics();

    private final Properties properties = new Properties();
    private final Map<String, Integer> viewVisits = new HashMap<>();
    private String brandId;
    private String projectId;

    private Qualtrics() {
    }

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public synchronized void initializeProject(String brandId, String projectId, Context context) {
        this.brandId = brandId;
        this.projectId = projectId;
    }

    /**
     * Ids of the intercepts the project set up; none without the survey service.
     */
    public List<String> getInitializedIntercepts() {
        return Collections.emptyList();
    }

    public Properties getProperties() {
        return properties;
    }

    public synchronized void registerViewVisit(String viewName) {
        Integer count = viewVisits.get(viewName);
        viewVisits.put(viewName, count == null ? 1 : count + 1);
    }

    public synchronized int getViewCount(String viewName) {
        Integer count = viewVisits.get(viewName);
        return count == null ? 0 : count;
    }

    public void evaluateProject(IQualtricsProjectEvaluationCallback callback) {
        Map<String, TargetingResult> results = new HashMap<>();
        for (String interceptId : getInitializedIntercepts()) {
            results.put(interceptId, new TargetingResult(false));
        }
        callback.run(results);
    }

    public boolean displayIntercept(Context context, String interceptId) {
        return false;
    }

    public static final class Properties {
        private final Map<String, String> values = new HashMap<>();

        public synchronized void setString(String key, String value) {
            values.put(key, value);
        }

        public synchronized String getString(String key) {
            return values.get(key);
        }
    }
}
