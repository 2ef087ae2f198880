/*
 * Checks that PrefsKeyStorage values persist between instances and that prefix removal works, and
 * that SecurePrefsKeyStorage stores only ciphertext yet reads the plaintext back.
 */
package ru.obretec.ebs.security.storage

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.obretec.ebs.common.storage.base.PrefsKeyStorage

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyStorageTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun committedValuesReachAnotherStorageOfTheSameNameAndPrefixRemovalKeepsTheRest() {
        PrefsKeyStorage(context, "app").putString("user.id", "42").putString("user.name", "Иван")
            .putLong("launches", 3).commit()
        // A new instance with the same name sees the values that the first one committed.
        val again = PrefsKeyStorage(context, "app")
        assertEquals("42", again.getString("user.id"))
        // Removing the "user." prefix drops both user keys, while "launches" keeps its 3, so the
        // default 0 is not used.
        again.removeByPrefix("user.").commit()
        assertFalse(again.containsKey("user.name"))
        assertEquals(3L, again.getLong("launches", 0))
    }

    @Test
    fun secureStorageKeepsOnlyCiphertextAndReadsItBack() {
        SecurePrefsKeyStorage(context, "secure").putString("token", "secret-token").commit()
        // Reads the raw shared preferences under the same name and key; the !! fails the test if
        // nothing was written under the plain key.
        val raw = context.getSharedPreferences("secure", Context.MODE_PRIVATE).getString("token", null)!!
        assertFalse(raw.contains("secret-token"))
        assertEquals("secret-token", SecurePrefsKeyStorage(context, "secure").getString("token"))
        // A missing key gives null, or the given default when one is passed.
        assertNull(SecurePrefsKeyStorage(context, "secure").getString("missing"))
        assertTrue(SecurePrefsKeyStorage(context, "secure").getString("missing", "x") == "x")
    }
}
