package net.minecraft;

/**
 * Stand-in for Minecraft's ButtonWidget, not the game, folded with its Builder (class_7840): a click
 * presses it, and a press runs its action.
 */
public class class_4185 extends class_339 {

	private final class_4241 action;

	private class_4185(class_2561 message, class_4241 action) {
		super(0, 0, 150, 20, message);
		this.action = action;
	}

	public static class_4185 method_46430(class_2561 message, class_4241 action) {
		return new class_4185(message, action);
	}

	public class_4185 method_46434(int x, int y, int width, int height) {
		this.field_22760 = x;
		this.field_22761 = y;
		this.field_22758 = width;
		return this;
	}

	public class_4185 method_46431() {
		return this;
	}

	@Override
	public void method_25348(class_11909 click, boolean doubled) {
		this.method_25306(click);
	}

	public void method_25306(class_11907 input) {
		this.action.onPress(this);
	}

	public interface class_4241 {
		void onPress(class_4185 button);
	}

}
