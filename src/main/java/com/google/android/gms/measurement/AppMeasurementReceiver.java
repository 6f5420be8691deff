/*
 * Receives broadcasts and forwards just one decoded action to a service started by explicit class
 * name, holding a wake lock while that service starts. onReceive lazily creates a ReceiverDelegate
 * bound to this receiver and fetches the MeasurementService logger. It then logs and drops null
 * intents or other actions before building the service intent. Request ids and their wake locks
 * live in WakefulReceiver's static state, which this code updates only while synchronized on
 * activeWakeLocks.
 */
package com.google.android.gms.measurement;

import delegate.ReceiverDelegate;

import wakeful.WakefulReceiver;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

import strings.StringDecoder;

import analytics.Logger;
import analytics.ReceiverHost;
import analytics.MeasurementService;

public final class AppMeasurementReceiver extends WakefulReceiver implements ReceiverHost {

    /**
     * Created on the first onReceive; later broadcasts to the same receiver object reuse it.
     */
    public ReceiverDelegate receiverDelegate;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (receiverDelegate == null) {
            receiverDelegate = new ReceiverDelegate(this);
        }

        ReceiverDelegate delegate = receiverDelegate;
        delegate.getClass();

        Logger logger = MeasurementService.getInstance(context, null, null).logger;
        // Runs before the null-intent test, so it happens even for intents that are then dropped.
        MeasurementService.checkInitialized(logger);

        if (intent == null) {
            logger.warn.log(StringDecoder.decode("ScKit-f068c2e256f24edc131f53543ecbade32fe58620adb202450d08e0664e8f11201225aff41376d958d23a693a80378487", "ScKit-11610f373921a21b"));
            return;
        }

        String action = intent.getAction();
        logger.verbose.logWithArg(action, StringDecoder.decode("ScKit-765ef9db9fd1d86c91246454350357ec8d2a1348ca4d0efab263571bff2379cd", "ScKit-11610f373921a21b"));

        String serviceAction = StringDecoder.decode("ScKit-f3da92c69bc8f187d293e127524f19fd2cef260b969cb5bbe44bb2b5f40113613ac1ab66e4da6a31b3d51108ff06dc69", "ScKit-11610f373921a21b");

        // Calling equals on the constant means a null action fails the match and returns rather
        // than throwing.
        if (!serviceAction.equals(action)) {
            String loggedAction = StringDecoder.decode("ScKit-a4e833684698e3e0ecb769aab28dcf867a93dc066b0a25a58b0c6c4c4205f09fdd3da1d84a769a4c972786c5e9a62d14", "ScKit-8f18bb7a7505c259");
            // A second, separately decoded action is logged as a warning before returning; any
            // other action is ignored silently.
            if (loggedAction.equals(action)) {
                logger.warn.log(StringDecoder.decode("ScKit-14ecb3823b609ef7382e0a83dfb4900132269d014b4ae5d54d5e8ad04d49df80fc0c9a99564f2401cd9f5e2324177d42", "ScKit-8f18bb7a7505c259"));
            }
            return;
        }

        // setClassName with a Context resolves the class in the calling app's package. The action
        // set next is the same one just accepted.
        Intent serviceIntent = new Intent().setClassName(
                context,
                StringDecoder.decode("ScKit-f3da92c69bc8f187d293e127524f19fd2cef260b969cb5bbe44bb2b5f401136111da5f33c36cb6b063b42d5de8888673e04c56c331100c747ec29dcaeca4bd15", "ScKit-11610f373921a21b")
        );
        serviceIntent.setAction(
                StringDecoder.decode("ScKit-f3da92c69bc8f187d293e127524f19fd2cef260b969cb5bbe44bb2b5f40113613ac1ab66e4da6a31b3d51108ff06dc69", "ScKit-11610f373921a21b")
        );

        logger.verbose.log(StringDecoder.decode("ScKit-75308ef2d685dd69f8db540b19b2b55ecac40fd5cf2272f545b1f56c65592b2c", "ScKit-11610f373921a21b"));

        // The host stored by the delegate is cast back to AppMeasurementReceiver; the result is
        // only null-checked and not used further.
        AppMeasurementReceiver self = (AppMeasurementReceiver) delegate.host;
        self.getClass();

        String wakeLockTag = StringDecoder.decode("ScKit-058a52c9da2906a9f632875b05eab625648c57ab3786cd17d109bfb27bf7d3de", "ScKit-11610f373921a21b");
        SparseArray wakeLocks = WakefulReceiver.activeWakeLocks;

        // Start the service under a fresh request id and hold a wake lock for it until it finishes.
        synchronized (wakeLocks) {
            // Ids wrap. With nextId at 2147483647 that value becomes requestId, and the increment
            // overflows to -2147483648, so the counter restarts at 1.
            int requestId = WakefulReceiver.nextId;
            int nextId = requestId + 1;
            WakefulReceiver.nextId = nextId;
            if (nextId <= 0) {
                WakefulReceiver.nextId = 1;
            }
            serviceIntent.putExtra(
                    StringDecoder.decode("ScKit-3f0496958acdb19218cd3e77da75cea8cba260185f261f3942a95493501d3980661747fa4f09de6414051f8993afab7d", "ScKit-11610f373921a21b"),
                    requestId
            );

            ComponentName componentName = context.startService(serviceIntent);
            // A null result means no service was started, so no lock is taken and the id is simply
            // consumed.
            if (componentName != null) {
                String systemServiceName = StringDecoder.decode("ScKit-c8b6146fec4b826052d049524800335e", "ScKit-8f18bb7a7505c259");
                PowerManager powerManager = (PowerManager) context.getSystemService(systemServiceName);
                // The lock name is the decoded tag followed by the service's short component name.
                String wakeLockName = new StringBuilder(wakeLockTag)
                        .append(componentName.flattenToShortString())
                        .toString();
                PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockName);
                // Without reference counting one release frees it however often it was acquired;
                // the 60000 ms timeout also releases it after a minute if nothing else does.
                wakeLock.setReferenceCounted(false);
                wakeLock.acquire(60000L);
                // Stored under the request id while still holding the monitor, so readers that
                // synchronize on activeWakeLocks see it.
                wakeLocks.put(requestId, wakeLock);
            }
        }
    }
}
