/*
 * Connects a Play Services task callback to a suspended coroutine.
 */
package app.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Hands the push token task's result to a waiting coroutine: the token, or "" when the task failed
 * or was cancelled, so the log export never waits forever on it.
 */
class TaskResultListener(
    private val continuation: Continuation<String>
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        // A successful task with a null result also resumes with "". The continuation is resumed
        // once per completion call.
        continuation.resume(if (task.isSuccessful) task.result ?: "" else "")
    }
}
