package net.minecraft;

/** Stand-in for Minecraft's Formatting, not the game: only the colour that the mod uses. */
public enum class_124 {
	/** GREEN */
	field_1060
}
