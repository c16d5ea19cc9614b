package net.minecraft;

/** Stand-in for Minecraft's InGameHud, not the game: keeps the last overlay message. */
public class class_329 {

	public class_2561 overlayMessage;

	public void method_1758(class_2561 message, boolean tinted) {
		this.overlayMessage = message;
	}

}
