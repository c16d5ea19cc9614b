package net.minecraft;

/** Stand-in for Minecraft's AbstractInput, not the game: what presses a button. */
public interface class_11907 {
}
