package unnamed;

/**
 * Created and dropped by CustomApplication's constructor.
 */
public final class AppInitializer {
}
