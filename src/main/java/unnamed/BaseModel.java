package unnamed;

/**
 * Common base of the model classes.
 */
public class BaseModel {
}
