package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Holds a result made on another thread until it is done.
 */
final class ResultHolder
{
    volatile Object result;
    private final CountDownLatch latch = new CountDownLatch(1);

    void done()
    {
        this.latch.countDown();
    }

    void await() throws InterruptedException
    {
        this.latch.await();
    }
}
