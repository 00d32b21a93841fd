/*
 * Holds a shared worker pool and a map from event name to listener lists. Publish tasks read this
 * map and run the listeners on the pool's threads.
 */
package event;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import io.reactivex.internal.schedulers.RxThreadFactory;

public class EventPool {

    public final ThreadPoolExecutor executor;
    public final HashMap<String, LinkedList<EventListener>> listenersByKey;

    public EventPool() {
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        // Core and maximum sizes are both 10 and the queue is unbounded, so extra tasks wait in
        // the queue instead of adding threads.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(10, 10, 5, TimeUnit.SECONDS, workQueue, new RxThreadFactory("EventPool"));
        // Lets even core threads stop after 5 idle seconds, so an unused pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.executor = threadPoolExecutor;
        this.listenersByKey = new HashMap<>();
    }
}
