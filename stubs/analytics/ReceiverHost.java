package analytics;

/* Stand-in for the measurement SDK's receiver host interface (analytics are not rebuilt). */
public interface ReceiverHost {
}
