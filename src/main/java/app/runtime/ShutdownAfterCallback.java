/*
 * Decorator that forwards both outcomes to a delegate and then shuts the executor down. The
 * finally blocks run the shutdown even when the delegate throws, so the loader's thread pool does
 * not outlive the result.
 */
package app.runtime;

import app.channel.MessageChannel;

import com.google.android.gms.internal.measurement.M1_2;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownAfterCallback extends M1_2 {

    public final M1_2 delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownAfterCallback(M1_2 delegate, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = delegate;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void a(Throwable th) {
        try {
            this.delegate.a(th);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public final void b(MessageChannel repo) {
        try {
            this.delegate.b(repo);
        } finally {
            this.executor.shutdown();
        }
    }
}
