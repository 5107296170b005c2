package com.evdazo.f3.android.module.csa;

import android.content.Context;
import android.os.AsyncTask;

import com.evdazo.f3.android.util.base.LogUtil;

/**
 * Runs doWork off the UI thread and hands its result to the CallBack passed as the first execute
 * argument. Any exception is logged, kept in exception and delivered as a null result.
 */
public abstract class BaseTask<T> extends AsyncTask<Object, Object, T> {
    public Context context;
    public Exception exception;

    private CallBack callback;

    protected BaseTask() {
    }
    public BaseTask(Context context) {
        this.context = context;

    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected T doInBackground(Object... params) {
        try
        {
            // params[0] must be a CallBack; the whole params array, including it, is then passed
            // to doWork.
            callback = (CallBack) params[0];
            return doWork(params);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            exception = e;
            LogUtil.d("BaseTask Exception....");
        }

        return null;
    }

    @Override
    protected void onPostExecute(T result) {
        super.onPostExecute(result);
        // Runs on the UI thread; result is null when doWork threw.
        callback.doCallBack(result);
    }

    public abstract T doWork(Object... params) throws Exception;
}
