package app.gallery;

/**
 * Process-wide display size in pixels, filled by SplashActivity and read by the later screens.
 */
public class ScreenConfig {

    public static ScreenConfig instance;

    public int width;
    public int height;

    public static ScreenConfig getInstance() {
        if (instance == null) {
            instance = new ScreenConfig();
        }
        return instance;
    }
}
