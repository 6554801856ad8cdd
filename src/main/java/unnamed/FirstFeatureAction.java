package unnamed;

/**
 * Action handed to the first feature.
 */
public final class FirstFeatureAction {
}
