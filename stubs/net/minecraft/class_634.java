package net.minecraft;

/** Stand-in for Minecraft's ClientPlayNetworkHandler, not the game: handed to the join event. */
public class class_634 {
}
