package app.download.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanreto.livechat.module.download.message.MessageSnapshot;

import java.util.Collections;

import org.junit.Test;

public class DispatchTaskTest {

    @Test
    public void finishedTaskWaitsForTheDispatcherBeforeRemovingItsId() throws Exception {
        FlowPool pool = new FlowPool(snapshot -> { });
        FlowPool.Flow flow = pool.flows.get(0);
        flow.ids.add(7);
        Thread finishing = new Thread(new DispatchTask(flow, new MessageSnapshot(7)));
        // The dispatcher holds this lock while it scans and adds ids.
        synchronized (pool.flows) {
            finishing.start();
            finishing.join(300);
            assertEquals(Collections.singletonList(7), flow.ids);
        }
        finishing.join();
        assertTrue(flow.ids.isEmpty());
    }
}
