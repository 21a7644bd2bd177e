/*
 * Checks that Dependency and SessionDetails behave as value types: equality and hashCode follow
 * their fields. Setting a subscriber on one Dependency breaks equality with its twin until the
 * twin gets the same subscriber.
 */
package app.sessions

import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class SessionValuesTest {
    @Test
    fun valuesCompareByTheirFields() {
        val mutex = Mutex()
        val dependency = Dependency(mutex)
        val same = Dependency(mutex)
        assertEquals(same, dependency)
        // With no subscriber, the expected hash is the mutex's hash times 31, so the subscriber
        // adds 0. After a subscriber whose hash is 5 is set, the expected hash becomes that
        // product plus 5.
        assertEquals(mutex.hashCode() * 31, dependency.hashCode())
        assertNotEquals(Dependency(Mutex()), dependency)
        val subscriber = object : com.google.firebase.sessions.api.SessionSubscriber { override fun hashCode() = 5 }
        dependency.subscriber = subscriber
        assertNotEquals(same, dependency)
        assertEquals(mutex.hashCode() * 31 + 5, dependency.hashCode())
        same.subscriber = subscriber
        assertEquals(same, dependency)

        assertEquals(SessionDetails("s-1"), SessionDetails("s-1"))
        assertEquals("s-1".hashCode(), SessionDetails("s-1").hashCode())
        assertNotEquals(SessionDetails("s-2"), SessionDetails("s-1"))
    }
}
