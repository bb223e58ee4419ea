/*
 * Handles throwables passed to it as an RxJava Consumer: each non-null one is sent to the crash
 * reporter and then logged as an error tagged "MyApplication"; null is ignored.
 */
package com.selbevik;

import io.reactivex.functions.Consumer;

import com.selbevik.util.CrashReporter;
import com.selbevik.util.LogUtil;

class UndeliverableErrorHandler implements Consumer<Throwable> {

    final MyApplication application;

    UndeliverableErrorHandler(MyApplication application) {
        this.application = application;
    }

    @Override
    public void accept(Throwable e) throws Exception {

        if (e == null) {
            return;
        }

        CrashReporter.reportUmengCrash(e);
        LogUtil.logError("MyApplication", "Undeliverable exception received", e);

    }
}
