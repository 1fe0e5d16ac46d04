package backend;

/**
 * The paths one part of the app calls. Each part keeps one class named {@code <Part>Routes} in this package;
 * {@link Backend} finds and registers every such class when it starts.
 */
public interface Routes {
    void register(Backend backend);
}
