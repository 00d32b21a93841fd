/*
 * Keeps the latest chat connection state and pushes changes to listeners. The constructor seeds
 * the state from network availability, then subscribes to the auth event stream and keeps only six
 * listed state types. On each event that differs from the stored state, it replaces the stored
 * state and calls every registered listener with the new value. The single instance lives in
 * InstanceHolder.
 */
package app.login;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.DimensionUtils;

import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.Observable;
import events.ConnectionState;
import events.ConnectionStateEvent;
import auth.AuthManager;
import events.ConnectionStateFilter;
import io.reactivex.functions.Consumer;
import functions.RxConsumers;
import io.reactivex.internal.operators.observable.ObservableFilter;

/**
 * Follows the chat connection state; MiApp creates the one it holds at its start and listens to it.
 */
public final class ConnectionStateMonitor {
    /**
     * Seeded in the constructor; after that, only events that pass the filter change it.
     */
    public ConnectionState connectionState = ConnectionState.Disconnected;
    /**
     * Raw list of ConnectionStateListener. It may be null or empty, in which case changes are
     * recorded but no listener is called.
     */
    public ArrayList listeners;


    /**
     * Holder class: the JVM initializes it on first access to instance, so the monitor is built
     * lazily and only once.
     */
    public static final class InstanceHolder {
        public static final ConnectionStateMonitor instance = new ConnectionStateMonitor();
    }

    public  interface ConnectionStateListener{
         void onConnectionStateChanged(ConnectionState state) ;

    }

    public ConnectionStateMonitor() {
        connectionState = (DimensionUtils.isNetworkAvailable(MiApp.instance)) ? ConnectionState.Connected : ConnectionState.Disconnected;
        Observable networkStatusStream = AuthManager.events().sourceOnMain();

        Observable statusSubscriber = new ObservableFilter<>(networkStatusStream, new ConnectionStateFilter(new ConnectionState[]{
                ConnectionState.Connected,
                ConnectionState.Authenticated,
                ConnectionState.Disconnected,
                ConnectionState.Reconnecting,
                ConnectionState.ConnectConflict,
                ConnectionState.ReconnectNotAuthorized}));


        statusSubscriber.subscribe(new Consumer<ConnectionStateEvent>() {
            @Override
            public final void accept(ConnectionStateEvent status) {
                ConnectionState newState = status.type;
                // Repeated events are dropped. Connected followed by Connected calls no listener,
                // while Connected followed by Reconnecting notifies each listener once with
                // Reconnecting.
                if (connectionState != newState) {
                    connectionState = newState;
                    if (listeners != null && listeners.size() > 0) {
                        Iterator iterator = listeners.iterator();
                        while (iterator.hasNext()) {
                            ((ConnectionStateListener) iterator.next()).onConnectionStateChanged(newState);
                        }
                    }
                }
            }
        }, RxConsumers.ON_ERROR_MISSING, RxConsumers.EMPTY_ACTION);
    }
}
