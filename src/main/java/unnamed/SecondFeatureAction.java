package unnamed;

/**
 * Action handed to the second feature.
 */
public final class SecondFeatureAction {
}
