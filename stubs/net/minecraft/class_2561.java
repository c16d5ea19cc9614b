package net.minecraft;

/**
 * Stand-in for Minecraft's Text, not the game, folded with MutableText (class_5250): plain text and
 * one formatting.
 */
public class class_2561 {

	private final String text;
	public class_124 formatting;

	private class_2561(String text) {
		this.text = text;
	}

	public static class_2561 method_43470(String text) {
		return new class_2561(text);
	}

	public static class_2561 method_43473() {
		return new class_2561("");
	}

	public class_2561 method_27692(class_124 formatting) {
		this.formatting = formatting;
		return this;
	}

	public String getString() {
		return this.text;
	}

}
