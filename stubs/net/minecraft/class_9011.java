package net.minecraft;

/** Stand-in for Minecraft's ScoreboardEntry, not the game: owner, value and display text. */
public record class_9011(String comp_2127, int comp_2128, class_2561 comp_2129) {

	public class_2561 method_55387() {
		return this.comp_2129 != null ? this.comp_2129 : class_2561.method_43470(this.comp_2127);
	}

	public boolean method_55385() {
		return this.comp_2127.startsWith("#");
	}

}
