/*
 * Provides one single-thread executor for task listeners and a helper that blocks until a task
 * finishes or a wait expires, then returns or throws according to the task's state. The executor
 * is created once in the static initializer, which also registers a shutdown hook for it.
 */
package crashlytics.tasks;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class ExecutorUtils {
   public static final ExecutorService awaitExecutor;

   static {
      AtomicLong threadCount = new AtomicLong(1L);
      CountingThreadFactory threadFactory = new CountingThreadFactory(threadCount);
      ThreadPoolExecutor.DiscardPolicy policy = new ThreadPoolExecutor.DiscardPolicy();
      // One thread, an unbounded queue, and DiscardPolicy, so a task rejected after shutdown is
      // dropped rather than throwing.
      ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory, policy);
      // Callers get the service without the ThreadPoolExecutor setters, so its pool size cannot be
      // changed from outside.
      ExecutorService service = Executors.unconfigurableExecutorService(executor);
      TimeUnit unit = TimeUnit.SECONDS;
      Runtime.getRuntime().addShutdownHook(new Thread(new ExecutorShutdownTask(service, unit), "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));
      awaitExecutor = service;
   }

   // Blocks until the task completes, waiting less on the main thread, then reports its outcome.
   public static void awaitEvenIfOnMainThread(b5.h_2 task) throws InterruptedException, TimeoutException {
      CountDownLatch latch = new CountDownLatch(1);
      A4.h_2 listener = new A4.h_2(20, latch);
      task.h(awaitExecutor, listener);
      if (Looper.getMainLooper() == Looper.myLooper()) {
         // The wait is 3000 ms on the main thread and 4000 ms elsewhere; either way, the checks
         // below run after it ends.
         latch.await(3000L, TimeUnit.MILLISECONDS);
      } else {
         latch.await(4000L, TimeUnit.MILLISECONDS);
      }

      // n() true leads to k(); otherwise l() true throws CancellationException, m() false throws
      // TimeoutException, and anything else throws IllegalStateException built from j().
      if (task.n()) {
         task.k();
      } else {
         if (task.l()) {
            throw new CancellationException("Task is already canceled");
         }

         if (!task.m()) {
            throw new TimeoutException();
         }

         throw new IllegalStateException(task.j());
      }
   }
}
