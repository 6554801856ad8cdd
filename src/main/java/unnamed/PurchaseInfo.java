/*
 * Mutable record of one purchase: its sku, title, description, state, token, time and order id.
 * copy builds a field-by-field duplicate through the private constructor, and clone returns that
 * copy. equals compares all seven fields, with a null string equal only to null, and toString
 * shows just the sku.
 */
package unnamed;

public final class PurchaseInfo {

	public String sku;
	public String title;
	public String description;
	public PurchaseState state;
	public String token;
	public long purchaseTime;
	public String orderId;
	
	public PurchaseInfo(){}
	
	private PurchaseInfo(String sku, String title, String description,
			PurchaseState state, String token, long time, String orderId){
		this.sku = sku;
		this.title = title;
		this.description = description;
		this.state = state;
		this.token = token;
		this.purchaseTime = time;
		this.orderId = orderId;
	}
	
	public final PurchaseInfo copy(){
		PurchaseInfo info = new PurchaseInfo(
				this.sku, 
				this.title, 
				this.description, 
				this.state, 
				this.token, 
				this.purchaseTime, 
				this.orderId);
		return info;
	}
	
	@Override
	public final Object clone() {
		return this.copy();
	}	
	
	@Override
	public final boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}
		if(thatObject == null){
			return false;
		}
		// The exact class check means only another PurchaseInfo can be equal.
		if(getClass() != thatObject.getClass()){
			return false;
		}
		PurchaseInfo that = (PurchaseInfo) thatObject;
		if (this.orderId == null) {
		    if (that.orderId != null) {
		      return false;
		    }
		} else if (!this.orderId.equals(that.orderId)) {
		      return false;
		}
		if (this.token == null) {
		    if (that.token != null) {
		      return false;
		    }
		} else if (!this.token.equals(that.token)) {
		      return false;
		}
		if (this.sku == null) {
			if (that.sku != null) {
				return false;
			}
		} else if (!this.sku.equals(that.sku)) {
			return false;
		}
		if (this.description == null) {
			if (that.description != null) {
				return false;
			}
		} else if (!this.description.equals(that.description)) {
			return false;
		}
		if (this.title == null) {
			if (that.title != null) {
				return false;
			}
		} else if (!this.title.equals(that.title)) {
			return false;
		}
		// Reference comparison is enough for the state because each enum constant exists once.
		if (this.state != that.state) {
			return false;
		}
		if (this.purchaseTime != that.purchaseTime) {
			return false;
		}
		return true;
	}
	
	@Override
	public final String toString() {
		return String.valueOf(sku);
	}
	
}
