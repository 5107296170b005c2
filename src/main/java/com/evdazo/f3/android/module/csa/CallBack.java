/*
 * Abstract receiver that BaseTask calls with each finished task's result.
 */
package com.evdazo.f3.android.module.csa;

public abstract class CallBack {
    public abstract void doCallBack(Object result);
}
