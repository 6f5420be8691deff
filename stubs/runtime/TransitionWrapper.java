package runtime;

/* Stand-in for the type MiscHelpers.e() returns (its library is not known): it keeps the owner. */
public class TransitionWrapper {
    public final Object owner;

    public TransitionWrapper(Object owner) {
        this.owner = owner;
    }
}
