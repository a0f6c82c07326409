package app.service.controller;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * Binds one service of the game-centre service app and hands its interface to a worker thread.
 * getService blocks, so it must not run on the main thread, where the connection is delivered.
 */
public final class ServiceConnector<T> {
    /**
     * How long getService waits for onServiceConnected before giving up and returning null.
     */
    private static final long TIMEOUT_MS = 10000;

    /**
     * Turns the service's binder into its interface (an asInterface).
     */
    public interface BinderMapper {
        Object asInterface(IBinder binder);
    }

    private final Context context;
    private final BinderMapper mapper;
    private final String action;
    private final String servicePackage;
    private final String callerPackage;
    /**
     * Guards binder and connected, which are written on the main thread and read by the worker
     * waiting in getService.
     */
    private final Object lock = new Object();
    private boolean bound;
    private boolean connected;
    private IBinder binder;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (lock) {
                binder = service;
                connected = true;
                // Wakes the worker blocked in getService.
                lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (lock) {
                // connected stays true, so a later getService skips the wait and returns at once
                // with whatever binder is held.
                binder = null;
            }
        }
    };

    public ServiceConnector(Context context, BinderMapper mapper, String action, String servicePackage, String callerPackage) {
        this.context = context;
        this.mapper = mapper;
        this.action = action;
        this.servicePackage = servicePackage;
        this.callerPackage = callerPackage;
    }

    /**
     * Binds and waits for the connection; null when the service can't be bound, gives no binder
     * or does not answer in time.
     */
    @SuppressWarnings("unchecked")
    public T getService() {
        Intent intent = new Intent(action);
        intent.setPackage(servicePackage);
        intent.putExtra("packageName", callerPackage);
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            Log.w("ServiceConnector", e);
        }
        if (!bound) {
            return null;
        }
        synchronized (lock) {
            long end = System.currentTimeMillis() + TIMEOUT_MS;
            try {
                // The loop absorbs spurious wake-ups and waits only for the time left, so the
                // total wait stays within TIMEOUT_MS.
                while (!connected && System.currentTimeMillis() < end) {
                    lock.wait(end - System.currentTimeMillis());
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the method then returns whatever binder has
                // arrived, possibly null.
                Thread.currentThread().interrupt();
            }
            return binder == null ? null : (T) mapper.asInterface(binder);
        }
    }

    /**
     * Does nothing unless bindService succeeded.
     */
    public void unbind() {
        if (bound) {
            bound = false;
            context.unbindService(connection);
        }
    }
}
