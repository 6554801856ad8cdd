/*
 * Purchase states in a fixed ordinal order; fromOrdinal maps an int back to a state.
 */
package unnamed;

public enum PurchaseState {
	PURCHASED, CANCELLED, REFUNDED, EXPIRED;

	public static PurchaseState fromOrdinal(int ordinal) {
		PurchaseState[] values = PurchaseState.values();
		// Out-of-range input, e.g. -1 or 4, becomes CANCELLED.
		if ((ordinal < 0) || (ordinal >= values.length)) {
			return CANCELLED;
		}
		return values[ordinal];
	}
}
