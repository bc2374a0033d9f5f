/*
 * Races two Play services tasks: one continuation instance, which holds a result source, a shared
 * flag and a cancellation source, is attached to both inputs, and the caller receives the result
 * source's task.
 */
package app.tasks;

import androidx.arch.core.executor.ArchTaskExecutor;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskRaces {

  /**
   * Continuations registered by firstCompleted run on this IO thread executor.
   */
  public static final Executor executor = ArchTaskExecutor.getIOThreadExecutor();

  /**
   * Returns a [Task] that is completed by a shared continuation attached to both [a] and [b].
   */
  public static Task firstCompleted(Task a, Task b) {
    CancellationTokenSource cts = new CancellationTokenSource();
    // The source is built on the token, so cancelling cts also cancels the returned task.
    TaskCompletionSource completed = new TaskCompletionSource(cts.getToken());
    AtomicBoolean firstComplete = new AtomicBoolean(false);
    FirstCompletedContinuation continuation =
        new FirstCompletedContinuation(14, completed, firstComplete, cts);

    a.continueWithTask(executor, continuation);
    b.continueWithTask(executor, continuation);

    return completed.getTask();
  }
}
