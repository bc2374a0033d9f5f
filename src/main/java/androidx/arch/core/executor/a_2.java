package androidx.arch.core.executor;

import java.util.concurrent.Executor;

/**
 * Type 1, the only one in use, runs each command on ArchTaskExecutor's disk-IO executor.
 */
public final class a_2 implements Executor {
    public final int type;

    public a_2(int i) {
        this.type = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
    }
}
