package net.minecraft;

/** Stand-in for Minecraft's SliderWidget, not the game: a click sets the value from its x position. */
public abstract class class_357 extends class_339 {

	protected double field_22753;

	public class_357(int x, int y, int width, int height, class_2561 message, double value) {
		super(x, y, width, height, message);
		this.field_22753 = value;
	}

	protected abstract void method_25346();

	protected abstract void method_25344();

	@Override
	public void method_25348(class_11909 click, boolean doubled) {
		this.field_22753 = class_3532.method_15350((click.x() - this.field_22760) / this.field_22758, 0.0, 1.0);
		this.method_25344();
		this.method_25346();
	}

}
