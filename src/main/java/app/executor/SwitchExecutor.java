package app.executor;

import java.util.concurrent.Executor;

/**
 * Routing is fixed by mode at construction. Mode is never range-checked, so any value other than 0
 * takes the default branch.
 */
public final class SwitchExecutor implements Executor {
    public final int mode;

    public SwitchExecutor(final int mode) {
        this.mode = mode;
    }
    
    // Mode 0 runs the task on the calling thread; any other mode hands it to the shared background executor.
    @Override
    public final void execute(final Runnable runnable) {
        switch (this.mode) {
            case 0: {
                runnable.run();
                return;
            }
            default: {
                androidx.arch.core.executor.ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
            }
        }
    }
}
