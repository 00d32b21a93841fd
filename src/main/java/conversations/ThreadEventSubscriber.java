package conversations;

import auth.AuthManager;

import app.remote.HotAnchorMapper;

import bj.j_2;
import bj.u_2;

import callbacks.CallEndCallback;

import com.facebook.t_2;
import com.facebook.w_2;
import com.facebook.y_2;

import handlers.AutonavRecorder;

import java.util.ArrayList;

import app.network.v_2;

/**
 * Subscribes to thread added and thread updated events.
 */
public final class ThreadEventSubscriber {

    /*
     |--------------------------------------------------------------------------
     | Fields
     |--------------------------------------------------------------------------
     */

    public final ArrayList notifications = new ArrayList<>();

    /*
     |--------------------------------------------------------------------------
     | Methods
     |--------------------------------------------------------------------------
     */

    public ThreadEventSubscriber() {
        // Both subscriptions filter events on the io scheduler and deliver results on the
        // scheduler from pi.a_2.
        v_2 io = mj.a_2.c;

        // Newly added
        bj.v_2 addedSource = AuthManager.events().source().n(io).k(io);
        // Keeps only private-thread-added events and hands the mapped result to this subscriber.
        new u_2<>(new j_2<>(addedSource, new p1.c_2(p1.b_2.PrivateThreadAdded)), new t_2(4))
            .k(pi.a_2.a())
            .l(new AutonavRecorder(this, 21), new w_2(23), ui.a_2.c);

        // Update
        bj.v_2 updatedSource = AuthManager.events().source().n(io).k(io);
        // Keeps only thread-details-updated events, mapped and handled separately from additions.
        new u_2<>(new j_2<>(updatedSource, new p1.c_2(p1.b_2.ThreadDetailsUpdated)), new HotAnchorMapper(3))
            .k(pi.a_2.a())
            .l(new CallEndCallback(this, 20), new y_2(21), ui.a_2.c);
    }

}
