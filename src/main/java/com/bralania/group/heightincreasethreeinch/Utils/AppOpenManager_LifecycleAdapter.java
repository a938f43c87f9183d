/*
 * Forwards process lifecycle events to an AppOpenManager. Only ON_START is passed on, as a call to
 * its onStart, and calls made for any event are ignored. When a logger is given, the call happens
 * only if the logger approves it.
 */
package com.bralania.group.heightincreasethreeinch.Utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

  final AppOpenManager owner;

    AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void callMethods(LifecycleOwner owner,Lifecycle.Event event,boolean onAny,MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                this.owner.onStart();
            }
            return;
        }
    }
}
