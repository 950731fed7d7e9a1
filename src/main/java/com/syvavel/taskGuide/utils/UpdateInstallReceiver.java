/*
 * Reports the next package install to a single static listener, after which the receiver
 * unregisters itself. Each register call stores its listener in place of the previous one and
 * registers a new receiver instance.
 */
package com.syvavel.taskGuide.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Objects;

public class UpdateInstallReceiver extends BroadcastReceiver {
    static OnInstallListener onInstallListener;

    public interface OnInstallListener {
        void onInstallCallback();
    }

    public UpdateInstallReceiver() {
    }

    public static void register(Context context,OnInstallListener listener) {
        onInstallListener = listener;
        UpdateInstallReceiver updateInstallReceiver = new UpdateInstallReceiver();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so this scheme is needed for them to match
        // the filter.
        intentFilter.addDataScheme("package");
        context.registerReceiver(updateInstallReceiver, intentFilter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent with no action makes requireNonNull throw here.
        switch (Objects.requireNonNull(intent.getAction())) {
            // An app update also sends PACKAGE_ADDED, so updates count as installs here.
            case Intent.ACTION_PACKAGE_ADDED:
                if (onInstallListener != null)
                    onInstallListener.onInstallCallback();
                // One install is reported for each register call.
                context.unregisterReceiver(this);
                break;
            // These actions, and removals, fall through without notifying, and the receiver stays
            // registered.
            case Intent.ACTION_PACKAGE_CHANGED:
            case Intent.ACTION_PACKAGE_REPLACED:
            case Intent.ACTION_PACKAGE_RESTARTED:
                break;
        }
    }
}
