// Stand-in (stubs/) for GeckoLib's data ticket.
package software.bernie.geckolib.core.object;

public class DataTicket<D> {
	private final String id;

	public DataTicket(String id, Class<? extends D> type) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
