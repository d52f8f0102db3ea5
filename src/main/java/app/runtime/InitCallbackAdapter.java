/*
 * Adapter that routes a loader's outcome to the load controller held in InitState. A failure is
 * passed to the controller, while success stores the channel, builds a Processor over it and
 * notifies every pending init callback.
 */
package app.runtime;

import app.channel.MessageChannel;
import app.channel.Processor;

import androidx.emoji2.text.EmojiCompat;

import com.google.android.gms.internal.measurement.M1_2;

import java.util.ArrayList;

import processing.SpanMaker;

public final class InitCallbackAdapter extends M1_2 {

    public final InitState state;

    public InitCallbackAdapter(InitState state) {
        this.state = state;
    }

    @Override
    public final void a(Throwable th) {
        ((LoadController) this.state.host).onLoadFailed(th);
    }

    @Override
    public final void b(MessageChannel repo) {
        InitState initState = this.state;
        initState.loaderState = repo;
        initState.initializer = new Processor((MessageChannel) initState.loaderState, new SpanMaker(21), ((LoadController) initState.host).processorConfig);
        LoadController controller = (LoadController) initState.host;
        ArrayList list = new ArrayList<>();
        // Setting the state and draining initCallbacks happen under one write lock, so other
        // holders of the lock see both changes together.
        controller.initLock.writeLock().lock();
        try {
            controller.loadState = EmojiCompat.LOAD_STATE_SUCCEEDED;
            list.addAll(controller.initCallbacks);
            controller.initCallbacks.clear();
        } finally {
            controller.initLock.writeLock().unlock();
        }
        // Listeners are notified later on the main handler, outside the lock, from the drained
        // copy.
        controller.mainHandler.post(new CallbackRunnable(list, controller.loadState, null));
    }
}
