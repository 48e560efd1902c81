package inject;

/** Is told of a provider once it is available (see core.holder.LazyProvider). */
public interface ProviderHandler {
    void handle(Provider provider);
}
