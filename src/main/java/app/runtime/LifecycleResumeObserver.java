package app.runtime;

import app.channel.LoadRunnable;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.o_2;

public final class LifecycleResumeObserver implements DefaultLifecycleObserver {
    public final o_2 owner;

    public LifecycleResumeObserver(EmojiCompatInitializer emojiCompatInitializer, o_2 lifecycle) {
        this.owner = lifecycle;
    }

    /**
     * Posts LoadRunnable(1) to the main looper 500 ms after resume. API 28 and up use
     * AsyncHandlers.create; older versions use a plain main-looper Handler.
     */
    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        (Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper())).postDelayed(new LoadRunnable(1), 500L);
        this.owner.b(this);
    }
}
