/*
 * Checks how semantic versions are ordered, their default value and the limit of 255 per
 * component. It also checks that SynchronizedLazy retries a failed initializer and then caches the
 * result.
 */
package libs

import app.core.types.SemanticVersion
import app.core.types.SynchronizedLazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreTypesTest {
    @Test
    fun versionsOrderByMajorThenMinorThenPatch() {
        assertTrue(SemanticVersion(1, 6, 10) < SemanticVersion(1, 7, 0))
        // 255 is a valid component.
        assertTrue(SemanticVersion(2, 0, 0) > SemanticVersion(1, 255, 255))
        assertEquals(SemanticVersion(1, 6, 10), SemanticVersion.DEFAULT_VERSION)
    }

    @Test(expected = IllegalArgumentException::class)
    fun componentsPast255AreRejected() {
        SemanticVersion(1, 256, 0)
    }

    @Test
    fun lazyRetriesAFailedInitializerAndThenKeepsTheValue() {
        var calls = 0
        val lazy = SynchronizedLazy { calls++; if (calls == 1) throw IllegalStateException("first") else "v$calls" }
        // The first read throws and leaves no value stored.
        runCatching { lazy.value }
        assertFalse(lazy.isInitialized())
        assertEquals("v2", lazy.value)
        assertEquals("v2", lazy.value)
        // The third read used the cached value, so the initializer ran only twice.
        assertEquals(2, calls)
    }
}
