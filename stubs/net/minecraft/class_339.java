/*
 * The constructor ignores height, unlike Minecraft's ClickableWidget, which stores it.
 */
package net.minecraft;

/** Stand-in for Minecraft's ClickableWidget, not the game: position, message and whether it is active. */
public abstract class class_339 {

	protected int field_22760;
	protected int field_22761;
	protected int field_22758;
	private class_2561 message;
	public boolean field_22763 = true;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.field_22760 = x;
		this.field_22761 = y;
		this.field_22758 = width;
		this.message = message;
	}

	public int method_46426() {
		return this.field_22760;
	}

	public int method_46427() {
		return this.field_22761;
	}

	public int method_25368() {
		return this.field_22758;
	}

	public class_2561 method_25369() {
		return this.message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	public void method_25348(class_11909 click, boolean doubled) {
	}

	public void method_25357(class_11909 click) {
	}

}
