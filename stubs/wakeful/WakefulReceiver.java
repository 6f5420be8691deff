package wakeful;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

/*
 * Stand-in for a wakeful broadcast receiver base (the measurement SDK's copy of androidx.legacy's
 * WakefulBroadcastReceiver, not served). Called members only: the wake locks held per request id,
 * and the next id to hand out.
 */
public abstract class WakefulReceiver extends BroadcastReceiver {
    public static final SparseArray activeWakeLocks = new SparseArray();
    public static int nextId = 1;
}
