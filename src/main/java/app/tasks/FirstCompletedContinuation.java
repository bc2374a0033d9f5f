package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Type 14, the only one in use, is the shared continuation of TaskRaces.firstCompleted: the first
 * task to finish with a result or an exception completes the source, and a later one is ignored.
 * A cancelled task only marks the flag, and the second cancellation cancels the token, so the
 * source's task is cancelled when both tasks were.
 */
public final class FirstCompletedContinuation implements Continuation {
    public final int type;
    public final TaskCompletionSource completed;
    public final AtomicBoolean firstComplete;
    public final CancellationTokenSource cts;

    public FirstCompletedContinuation(int type, TaskCompletionSource completed,
                                      AtomicBoolean firstComplete, CancellationTokenSource cts) {
        this.type = type;
        this.completed = completed;
        this.firstComplete = firstComplete;
        this.cts = cts;
    }

    @Override
    public final Object then(Task task) {
        if (task.isSuccessful()) {
            this.completed.trySetResult(task.getResult());
        } else if (task.isCanceled()) {
            if (!this.firstComplete.compareAndSet(false, true)) {
                this.cts.cancel();
            }
        } else {
            this.completed.trySetException(task.getException());
        }
        return Tasks.forResult(null);
    }
}
