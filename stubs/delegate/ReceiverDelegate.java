package delegate;

import analytics.ReceiverHost;

/* Stand-in for the measurement SDK's receiver delegate (analytics are not rebuilt): keeps its host. */
public class ReceiverDelegate {
    public final ReceiverHost host;

    public ReceiverDelegate(ReceiverHost host) {
        this.host = host;
    }
}
