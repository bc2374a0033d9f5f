/*
 * Checks TaskRaces.firstCompleted on tasks completed by hand through TaskCompletionSource. The
 * first result or exception decides the race, and a later one changes nothing. A cancelled task
 * decides nothing unless both are cancelled. Each test completes its inputs first and then waits
 * through idleUntilDone, so that work queued on the main looper can run.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRacesTest {

    /**
     * Tasks.await refuses the main thread, so this polls instead, running the main looper where
     * a cancellation token delivers its cancellation, until the task completes or time is up.
     */
    private static Task<?> idleUntilDone(Task<?> task, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        // Returns on completion or at the deadline, whichever comes first, so the caller must
        // check the task's state itself. The 200 ms wait below relies on this to show that the
        // race is still open.
        while (!task.isComplete() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return task;
    }

    /**
     * Gives a source whose task is already cancelled: the token is cancelled, and idling the
     * looper lets that cancellation reach the task before the source is returned.
     */
    private static TaskCompletionSource<String> cancelled() {
        CancellationTokenSource cancel = new CancellationTokenSource();
        TaskCompletionSource<String> source = new TaskCompletionSource<>(cancel.getToken());
        cancel.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        return source;
    }

    @Test
    public void firstResultWinsOverALaterOne() throws Exception {
        TaskCompletionSource<String> a = new TaskCompletionSource<>();
        TaskCompletionSource<String> b = new TaskCompletionSource<>();
        Task<?> race = TaskRaces.firstCompleted(a.getTask(), b.getTask());

        b.setResult("b");
        assertEquals("b", idleUntilDone(race, 5000).getResult());
        // A later result from the other task must not replace the first one.
        a.setResult("a");

        assertEquals("b", race.getResult());
    }

    @Test
    public void failurePassesItsExceptionOn() throws Exception {
        TaskCompletionSource<String> a = new TaskCompletionSource<>();
        IllegalStateException failure = new IllegalStateException("lost");
        Task<?> race = TaskRaces.firstCompleted(a.getTask(), new TaskCompletionSource<String>().getTask());

        a.setException(failure);

        // assertSame shows that the very exception object is passed on, not a wrapper around it.
        assertSame(failure, idleUntilDone(race, 5000).getException());
    }

    @Test
    public void oneCancelledTaskLeavesTheOtherOneToDecide() throws Exception {
        TaskCompletionSource<String> b = new TaskCompletionSource<>();
        Task<?> race = TaskRaces.firstCompleted(cancelled().getTask(), b.getTask());
        // A short wait is enough here, because one cancellation must leave the race incomplete.
        assertFalse(idleUntilDone(race, 200).isComplete());

        b.setResult("b");

        assertEquals("b", idleUntilDone(race, 5000).getResult());
    }

    @Test
    public void twoCancelledTasksCancelTheRace() throws Exception {
        Task<?> race = TaskRaces.firstCompleted(cancelled().getTask(), cancelled().getTask());

        // Only the second cancellation settles the race, and it settles as a cancellation rather
        // than as a result or an exception.
        assertTrue(idleUntilDone(race, 5000).isCanceled());
    }
}
