/*
 * Builds t_2 process records for the app's uid from ActivityManager and picks the current process
 * by pid. When the pid is not listed, it falls back to a record built from the platform process
 * name.
 */
package crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import l6.f0_2
import l6.t_2

object ProcessUtils {
    fun createProcessInfo(processName: String, defaultPid: Int = 0, importance: Int = 0): t_2 {
        return t_2.a_2().run {
            a = processName ?: throw NullPointerException("Null processName")
            b = defaultPid
            c = importance
            // Records built directly here always get d set to false.
            d = false
            a()
        }
    }

    fun getSameUidProcesses(context: Context): ArrayList<t_2> {
        val uid = context.applicationInfo.uid
        val processName = context.applicationInfo.processName
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list gives an empty result. Null entries and
        // processes with another uid are dropped.
        val sameUidProcesses = activityManager?.runningAppProcesses.orEmpty().filterNotNull()
            .filter { p -> p.uid == uid }

        return sameUidProcesses.map { p -> t_2.a_2().run {
            // A listed process with a null name throws NullPointerException, which aborts the
            // whole list.
            a = p.processName ?: throw NullPointerException("Null processName")
            b = p.pid
            c = p.importance
            // d is true only for processes whose name equals the application's declared
            // processName.
            d = p.processName == processName
            a()
        } }.let { ArrayList(it) }
    }

    fun getCurrentProcess(context: Context): f0_2.e.d_2.a_2.c {
        val pid = Process.myPid()
        val processInfo = getSameUidProcesses(context).find { p -> p.b() == pid }
        // Below API 33 the name comes from Application.getProcessName, or an empty string if that
        // is null. From 33 on it comes from Process.myProcessName. Importance defaults to 0.
        return processInfo ?: createProcessInfo(
            processName = if (
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
            ) Application.getProcessName()
                ?: "" else
                Process.myProcessName(), defaultPid = pid
        )
    }
}
