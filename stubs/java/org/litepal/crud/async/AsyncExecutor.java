// Stand-in for LitePal 1.x: runs a database task on one background thread at once and hands its
// result to the listener on the main thread. A failing task rethrows on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.FindCallback;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class AsyncExecutor<R> {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "litepal-async");
        t.setDaemon(true);
        return t;
    });

    private volatile Consumer<R> listener;

    /**
     * The task starts here whether or not listen is ever called, and a result posted before listen
     * goes to no one; in LitePal the task starts only when listen is called, each on its own
     * thread.
     */
    AsyncExecutor(Callable<R> task) {
        Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> {
            try {
                R result = task.call();
                main.post(() -> {
                    if (listener != null) {
                        listener.accept(result);
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    throw new IllegalStateException("LitePal async task failed", e);
                });
            }
        });
    }

    public static class FindExecutor extends AsyncExecutor<Object> {
        public FindExecutor(Callable<Object> task) {
            super(task);
        }

        public void listen(FindCallback callback) {
            setListener(r -> callback.onFinish(r));
        }
    }

    public static class FindMultiExecutor extends AsyncExecutor<List<?>> {
        public FindMultiExecutor(Callable<List<?>> task) {
            super(task);
        }

        public void listen(FindMultiCallback callback) {
            setListener(r -> callback.onFinish(r));
        }
    }

    public static class SaveExecutor extends AsyncExecutor<Boolean> {
        public SaveExecutor(Callable<Boolean> task) {
            super(task);
        }

        public void listen(SaveCallback callback) {
            setListener(r -> callback.onFinish(r));
        }
    }

    public static class UpdateOrDeleteExecutor extends AsyncExecutor<Integer> {
        public UpdateOrDeleteExecutor(Callable<Integer> task) {
            super(task);
        }

        public void listen(UpdateOrDeleteCallback callback) {
            setListener(r -> callback.onFinish(r));
        }
    }

    void setListener(Consumer<R> listener) {
        this.listener = listener;
    }
}
