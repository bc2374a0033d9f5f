package functions;

/** A deferred body that yields its result when invoked. */
public interface ResultSupplier {
    Object invoke();
}
