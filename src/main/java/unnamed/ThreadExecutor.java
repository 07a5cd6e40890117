/*
 * Adapts an ExecutorService to the plain Executor interface; each task goes straight to the
 * service, which decides the threads and the queuing.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Hands each task to the executor service.
 */
public class ThreadExecutor implements Executor
{
    private final ExecutorService service;

    public ThreadExecutor(ExecutorService service)
    {
        this.service = service;
    }

    @Override
    public void execute(Runnable task)
    {
        this.service.execute(task);
    }
}
