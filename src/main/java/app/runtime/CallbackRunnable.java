/*
 * Task that delivers one deferred callback, chosen by kind. Kind 0 reports an init outcome to a
 * snapshot of listeners, kind 1 passes the int state to a receiver, and any other kind forwards
 * the state to a holder's status listener if one is set.
 */
package app.runtime;

import androidx.emoji2.text.EmojiCompat;

import holders.ListenerHolder;

import java.util.ArrayList;
import java.util.List;

import state.StateReceiver;

import status.StatusListener;

import webview.pigeon.Guards;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int state;

    public CallbackRunnable(Object target, int state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    /**
     * This constructor always uses kind 0 and copies the list, so later changes to the caller's
     * list don't change who is notified. The Throwable argument is not stored.
     */
    public CallbackRunnable(List list, int loadState, Throwable th) {
        this.kind = 0;
        Guards.checkNotNull(list, "initCallbacks cannot be null");
        this.target = new ArrayList(list);
        this.state = loadState;
    }

    @Override
    public final void run() {
        int failedIndex = 0;
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) this.target;
                int size = arrayList.size();
                int successIndex = 0;
                // The loop body runs once because both branches return. Only LOAD_STATE_SUCCEEDED
                // counts as success; every other value calls onFailed on each listener.
                while (true) {
                    // The state was fixed at construction, so every listener in this batch sees
                    // the same outcome even if the load state changes before run.
                    int loadState = this.state;
                    if (loadState != EmojiCompat.LOAD_STATE_SUCCEEDED) {
                        while (failedIndex < size) {
                            ((InitListener) arrayList.get(failedIndex)).onFailed();
                            failedIndex++;
                        }
                        return;
                    } else {
                        while (successIndex < size) {
                            ((InitListener) arrayList.get(successIndex)).onInitialized();
                            successIndex++;
                        }
                        return;
                    }
                }
            case 1:
                ((StateReceiver) this.target).onState(this.state);
                return;
            default:
                // The listener is read from the holder at run time, not at posting, and a null
                // listener drops the state silently.
                StatusListener listener = (StatusListener) ((ListenerHolder) this.target).listener;
                if (listener != null) {
                    listener.onStatus(this.state);
                }
                return;
        }
    }
}
