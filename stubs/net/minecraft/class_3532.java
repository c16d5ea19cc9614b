package net.minecraft;

/** Stand-in for Minecraft's MathHelper, not the game: the two clamps that the mod calls. */
public final class class_3532 {

	private class_3532() {
	}

	public static int method_15340(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	public static double method_15350(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}

}
