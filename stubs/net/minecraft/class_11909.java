package net.minecraft;

/** Stand-in for Minecraft's Click, not the game: where the mouse was pressed. */
public record class_11909(double x, double y) implements class_11907 {
}
