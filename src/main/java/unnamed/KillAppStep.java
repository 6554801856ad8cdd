/*
 * BoostStep that kills one AppItem when run; its label uses the app's display name.
 */
package unnamed;

final class KillAppStep implements BoostStep {
	final private AppItem app;

	KillAppStep(AppItem app) {
		this.app = app;
	}

	@Override
	public final String getLabel() {
		return String.format("Killing %s...", app.getLabel());
	}

	@Override
	public final void run() {
		app.kill();
	}
}
