package unnamed;

/**
 * One boost feature: its display name resource, the count last found for it and its action.
 */
public final class Feature {

	public int nameRes;
	public int count;
	private Object action;

	public final Feature setAction(Object action) {
		this.action = action;
		return this;
	}
}
