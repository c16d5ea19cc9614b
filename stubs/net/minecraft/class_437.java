/*
 * Holds a screen's title, client, size and widgets; unlike Minecraft's Screen, this stub's render
 * draws nothing.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Screen, not the game: a title and its widgets in order. */
public abstract class class_437 {

	public final class_2561 field_22785;
	protected class_310 field_22787;
	public int field_22789;
	public int field_22790;
	protected class_327 field_22793;
	private final List<class_339> children = new ArrayList<>();

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	public void method_25423(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22789 = width;
		this.field_22790 = height;
		this.method_25426();
	}

	protected void method_25426() {
	}

	protected <T extends class_339> T method_37063(T widget) {
		this.children.add(widget);
		return widget;
	}

	protected void method_37067() {
		this.children.clear();
	}

	public List<class_339> method_25396() {
		return this.children;
	}

	public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
	}

	public void method_25419() {
		this.field_22787.method_1507(null);
	}

}
