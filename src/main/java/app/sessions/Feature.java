/*
 * Three feature constants, held in the feature field of DependencyContinuation.
 */
package app.sessions;

public enum Feature {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI;

    Feature() {}
}
