package unnamed;

/**
 * One boost step that kills a single app and is labelled with its name.
 */
final class KillAppTask implements BoostStep {
	final private AppItem app;

	KillAppTask(AppItem app) {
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
