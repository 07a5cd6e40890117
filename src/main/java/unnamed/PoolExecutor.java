package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Hands each task to a pool of threads.
 */
public class PoolExecutor extends ThreadExecutor
{
    public PoolExecutor(ExecutorService service)
    {
        super(service);
    }
}
