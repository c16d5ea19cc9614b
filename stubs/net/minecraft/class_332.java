package net.minecraft;

/** Stand-in for Minecraft's DrawContext, not the game: nothing is drawn here. */
public class class_332 {

	public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
	}

}
