/*
 * One-shot lifecycle observer: on resume it schedules a LoadRunnable on the main looper 500 ms
 * later, then unregisters itself.
 */
package app.runtime;

import app.channel.LoadRunnable;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleResumeObserver implements DefaultLifecycleObserver {
    public final Lifecycle lifecycle;

    /**
     * The initializer argument is not stored.
     */
    public LifecycleResumeObserver(EmojiCompatInitializer emojiCompatInitializer, Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper())).postDelayed(new LoadRunnable(1), 500L);
        this.lifecycle.removeObserver(this);
    }
}
