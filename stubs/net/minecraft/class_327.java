package net.minecraft;

/** Stand-in for Minecraft's TextRenderer, not the game: nothing is drawn here. */
public class class_327 {
}
