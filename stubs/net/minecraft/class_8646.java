package net.minecraft;

/** Stand-in for Minecraft's ScoreboardDisplaySlot, not the game: the sidebar only. */
public enum class_8646 {
	/** SIDEBAR */
	field_45157
}
