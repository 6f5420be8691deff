/*
 * Registers a receiver with the exported flag, so broadcasts from other apps can reach it; the
 * caller still has to unregister it.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/** Receiver registration for Android 13 and later, which asks for an export flag. */
public final class ImageDefaults {

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
