/*
 * Wraps one private AsyncTask and forwards its lifecycle callbacks to overridable hooks on this
 * object, so subclasses keep AsyncTask's behaviour while execute picks the executor. On SDK 11 and
 * later, tasks run on AsyncTask.THREAD_POOL_EXECUTOR and may overlap; earlier versions use plain
 * execute. cancel, get, getStatus and isCancelled all delegate to the same inner task, so each
 * instance can be executed only once.
 */
package com.android.toplist.io;

import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * API 11及以上使用AsyncTask.THREAD_POOL_EXECUTOR并行执行任务
 */
public abstract class ParallelAsyncTask<Params, Progress, Result> {

    private final AsyncTask<Params, Progress, Result> mTask = new AsyncTask<Params, Progress, Result>() {

        @Override
        protected Result doInBackground(final Params... params) {
            return ParallelAsyncTask.this.doInBackground(params);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            ParallelAsyncTask.this.onCancelled();
        }

        @Override
        protected void onCancelled(final Result result) {
            // Does not call super, so AsyncTask's own fallback to onCancelled() is skipped here.
            // The outer onCancelled(Result) supplies that fallback instead, so the hook runs once.
            ParallelAsyncTask.this.onCancelled(result);
        }

        @Override
        protected void onPostExecute(final Result result) {
            super.onPostExecute(result);
            ParallelAsyncTask.this.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ParallelAsyncTask.this.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(final Progress... values) {
            super.onProgressUpdate(values);
            ParallelAsyncTask.this.onProgressUpdate(values);
        }

    };

    /**
     * Runs a bare Runnable on AsyncTask's default executor, not on the thread pool that the
     * instance execute uses.
     */
    public static void execute(final Runnable runnable) {
        AsyncTask.execute(runnable);
    }

    public final boolean cancel(final boolean mayInterruptIfRunning) {
        return mTask.cancel(mayInterruptIfRunning);
    }

    protected abstract Result doInBackground(final Params... params);

    public final AsyncTask<Params, Progress, Result> execute(final Params... params) {
        if (Build.VERSION.SDK_INT >= 11)
            return mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        else
            return mTask.execute(params);
    }

    public final Result get() throws InterruptedException, ExecutionException {
        return mTask.get();
    }

    public final Result get(final long timeout, final TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return mTask.get(timeout, unit);
    }

    public final AsyncTask.Status getStatus() {
        return mTask.getStatus();
    }

    public final boolean isCancelled() {
        return mTask.isCancelled();
    }

    protected void onCancelled() {}

    /**
     * By default this chains to onCancelled(), so a subclass may override either one.
     */
    protected void onCancelled(final Result result) {
        onCancelled();
    }

    protected void onPostExecute(final Result result) {}

    protected void onPreExecute() {}

    protected void onProgressUpdate(final Progress... values) {}

}
