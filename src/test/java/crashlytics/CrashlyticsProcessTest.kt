/*
 * Covers listing the running processes that share the app's uid, and how the rollouts listener
 * handles assignment states. The first test seeds the ActivityManager shadow with two app
 * processes and one process under another uid. It then checks the names, flags and pids returned
 * by the accessors of each listed entry. The second test checks that an overlong value is
 * persisted cut to 256 characters, and that passing the same state again persists nothing.
 */
package crashlytics

import android.app.ActivityManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import k6.o_2
import n7.RolloutAssignment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrashlyticsProcessTest {

    private fun process(name: String, pid: Int, uid: Int) = ActivityManager.RunningAppProcessInfo(name, pid, null).also {
        it.uid = uid
        it.importance = 100
    }

    @Test
    fun onlyTheAppsUidIsListedAndItsOwnProcessIsTheDefault() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val uid = context.applicationInfo.uid
        val own = context.applicationInfo.processName
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The process under uid + 1 must be left out, and the two app processes are expected in
        // the order they were given.
        shadowOf(manager).setProcesses(listOf(process(own, 11, uid), process("$own:sync", 12, uid), process("other", 13, uid + 1)))

        val processes = ProcessUtils.getSameUidProcesses(context)
        assertEquals(listOf(own, "$own:sync"), processes.map { it.a() })
        assertEquals(listOf(true, false), processes.map { it.d() })
        assertEquals(listOf(11, 12), processes.map { it.b() })
    }

    @Test
    fun rolloutValuesAreCutTo256AndOnlyAChangeIsPersisted() {
        val metadata = o_2()
        val listener = CrashlyticsRolloutsListener(metadata)
        // The 300-character value exceeds the limit, so the persisted value has length 256 while
        // its rollout id is kept as given.
        val state = n7.e(setOf(RolloutAssignment("r1", "v1", "key", "x".repeat(300), 3L)))
        listener.a(state)
        assertEquals(256, metadata.persisted!!.single().parameterValue.length)
        assertEquals("r1", metadata.persisted!!.single().rolloutId)

        // Clearing persisted shows whether the identical second state writes again; the test
        // expects it to stay null.
        metadata.persisted = null
        listener.a(state)
        assertNull(metadata.persisted)
    }
}
