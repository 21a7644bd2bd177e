/* Stand-in for firebase-sessions' SessionSubscriber under its shrunk name; the callers only compare it. */
package c5;

public interface j {
}
