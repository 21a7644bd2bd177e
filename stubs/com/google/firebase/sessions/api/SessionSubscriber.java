/* Stand-in for firebase-sessions' SessionSubscriber; the callers only compare it. */
package com.google.firebase.sessions.api;

public interface SessionSubscriber {
}
