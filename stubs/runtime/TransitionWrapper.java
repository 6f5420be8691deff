package runtime;

/* Stand-in for the type c_2.e() returns (its library is not known): it keeps the owner. */
public class TransitionWrapper {
    public final Object owner;

    public TransitionWrapper(Object owner) {
        this.owner = owner;
    }
}
