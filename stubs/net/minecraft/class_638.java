package net.minecraft;

/** Stand-in for Minecraft's ClientWorld, not the game: only its scoreboard. */
public class class_638 {

	private final class_269 scoreboard = new class_269();

	public class_269 method_8428() {
		return this.scoreboard;
	}

}
