import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

/**
 * The visit session of the current server or world; its visits are saved under
 * {@code config/h_chunks/visits/<file stem of the session key>.json}.
 */
public final class VisitStore {

	public static final VisitStore INSTANCE = new VisitStore();

	private final Path dir;
	/** Null until a session has begun. */
	private String sessionKey;

	private VisitStore() {
		this.dir = FabricLoader.getInstance().getConfigDir().resolve("h_chunks").resolve("visits");
	}

	public synchronized void beginSession(class_310 mc) {
		this.sessionKey = ServerIdentity.getSessionKey(mc);
	}

	public synchronized boolean hasActiveSession() {
		return this.sessionKey != null;
	}

	/** Removes the current session's saved visits; other sessions' files stay. */
	public synchronized void clearCurrentSessionVisits() {
		if (this.sessionKey == null) {
			return;
		}
		try {
			Files.deleteIfExists(this.dir.resolve(ServerIdentity.toFileStem(this.sessionKey) + ".json"));
		} catch (IOException ignored) {
		}
	}

}
