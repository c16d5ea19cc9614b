package net.minecraft;

/**
 * Stand-in for Minecraft's Team, not the game, folded with AbstractTeam (class_270): a prefix and a
 * suffix around the names of its members.
 */
public class class_268 {

	private final class_2561 prefix;
	private final class_2561 suffix;

	public class_268(class_2561 prefix, class_2561 suffix) {
		this.prefix = prefix;
		this.suffix = suffix;
	}

	public static class_2561 method_1142(class_268 team, class_2561 name) {
		return team == null ? name
				: class_2561.method_43470(team.method_1144().getString() + name.getString() + team.method_1136().getString());
	}

	public class_2561 method_1144() {
		return this.prefix;
	}

	public class_2561 method_1136() {
		return this.suffix;
	}

}
