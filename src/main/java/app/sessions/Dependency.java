/*
 * Value object pairing a mutex with a nullable, reassignable subscriber; equality and hashing both
 * use the two fields.
 */
package app.sessions;

import com.google.firebase.sessions.api.SessionSubscriber;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.sync.Mutex;

public final class Dependency {
    public final Mutex mutex;
    public SessionSubscriber subscriber;

    public Dependency(Mutex mutex) {
        this.mutex = mutex;
        subscriber = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Dependency) {
                Dependency other = (Dependency) o;
                if (mutex.equals(other.mutex) && Intrinsics.areEqual(subscriber, other.subscriber)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the mutex hash times 31 plus the subscriber hash, or plus 0 when subscriber
        // is null. For example, hashes 2 and 5 give 67. Reassigning subscriber changes this value.
        int i = mutex.hashCode() * 31;
        SessionSubscriber subscriber = this.subscriber;
        return i + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + mutex + ", subscriber=" + subscriber + ")";
    }
}
