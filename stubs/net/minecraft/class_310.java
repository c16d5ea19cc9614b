package net.minecraft;

/**
 * Stand-in for Minecraft's MinecraftClient, not the game: the one client created, with what the host
 * sets (server entry, integrated server, world) and the screen shown.
 */
public class class_310 {

	private static class_310 instance;

	/** The stand-in's own: the entry of the server joined, and the integrated server of a world. */
	public class_642 serverEntry;
	public class_1132 server;
	public class_638 field_1687;
	public final class_329 field_1705 = new class_329();
	public class_437 field_1755;

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_642 method_1558() {
		return this.serverEntry;
	}

	public class_1132 method_1576() {
		return this.server;
	}

	public boolean method_1496() {
		return this.server != null;
	}

	public void method_1507(class_437 screen) {
		this.field_1755 = screen;
		if (screen != null) {
			screen.method_25423(this, 427, 240);
		}
	}

}
