package app.gallery;

/**
 * The shared state object that the screens make sure exists.
 */
public class SharedState {

    public static SharedState instance;
}
