package net.minecraft;

/**
 * Stand-in for Minecraft's IntegratedServer, not the game, folded with SaveProperties (class_5219):
 * the singleplayer world's level name.
 */
public class class_1132 {

	private final String levelName;

	public class_1132(String levelName) {
		this.levelName = levelName;
	}

	public class_1132 method_27728() {
		return this;
	}

	public String method_150() {
		return this.levelName;
	}

}
