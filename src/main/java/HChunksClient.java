import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

/** The client entrypoint: loads the settings, and begins the visit session on joining a server or world. */
public final class HChunksClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		HudConfig.INSTANCE.load();
		ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> VisitStore.INSTANCE.beginSession(client));
	}

}
