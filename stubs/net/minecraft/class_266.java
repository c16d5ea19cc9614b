package net.minecraft;

/** Stand-in for Minecraft's ScoreboardObjective, not the game. */
public class class_266 {
}
