import java.util.List;
import java.util.Locale;

import net.minecraft.class_1132;
import net.minecraft.class_310;
import net.minecraft.class_642;

public final class ServerIdentity {

	/** If the multiplayer hostname matches any of these (exact host or subdomain), always off regardless of saved preference. */
	private static final List<String> SCOREBOARD_REGION_BLOCKED_HOSTS = List.of("donutsmp.net");

	/** If the multiplayer hostname matches any of these, always include region in the session key (exact host or subdomain). */
	private static final List<String> SCOREBOARD_REGION_REQUIRED_HOSTS = List.of("fyresmp.net");

	private ServerIdentity() {
	}

	public static boolean isScoreboardRegionForcedOff(class_310 mc) {
		return mc.method_1558() != null && hostMatchesAnyDomain(mc, SCOREBOARD_REGION_BLOCKED_HOSTS);
	}

	public static boolean isScoreboardRegionForcedOn(class_310 mc) {
		return mc.method_1558() != null && hostMatchesAnyDomain(mc, SCOREBOARD_REGION_REQUIRED_HOSTS);
	}

	/** True when region-in-session is off because this is a local singleplayer world. */
	public static boolean isScoreboardRegionDisabledInSingleplayer(class_310 mc) {
		return mc.method_1496();
	}

	/**
	 * Session namespace for saved data. Optionally suffixed with {@code _} and the scoreboard region tag.
	 * Multiplayer sessions without a region tag use the base key only.
	 */
	public static String getSessionKey(class_310 mc) {
		String base = getBaseSessionKey(mc);
		if (isScoreboardRegionDisabledInSingleplayer(mc)) {
			return base;
		}
		if (mc.method_1558() == null || mc.field_1687 == null) {
			return base;
		}
		// Blocked hosts never get a region suffix, whatever is stored.
		if (hostMatchesAnyDomain(mc, SCOREBOARD_REGION_BLOCKED_HOSTS)) {
			return base;
		}
		boolean forceRegion = isScoreboardRegionForcedOn(mc);
		if (!forceRegion && !HudConfig.INSTANCE.getUseScoreboardSessionKey(mc)) {
			return base;
		}
		String tag = ScoreboardSession.extractRegionTag(mc);
		// Without a region tag the key falls back to the base, e.g. "mp|host" rather than
		// "mp|host_r1".
		if (tag == null || tag.isEmpty()) {
			return base;
		}
		return base + "_" + tag;
	}

	private static boolean hostMatchesAnyDomain(class_310 mc, List<String> domains) {
		String hostname = currentMultiplayerHostname(mc);
		if (hostname == null) {
			return false;
		}
		for (String domain : domains) {
			String d = domain.toLowerCase(Locale.ROOT);
			// The leading dot makes "x.d" match domain "d", while "xd" does not.
			if (hostname.equals(d) || hostname.endsWith("." + d)) {
				return true;
			}
		}
		return false;
	}

	/** Lowercase hostname without port from the active multiplayer server entry. */
	private static String currentMultiplayerHostname(class_310 mc) {
		class_642 multi = mc.method_1558();
		if (multi == null) {
			return null;
		}
		String hostPort = multi.field_3761;
		if (hostPort == null || hostPort.isEmpty()) {
			hostPort = multi.field_3752;
		}
		if (hostPort == null || hostPort.isEmpty()) {
			return null;
		}
		// Drops the port and lowercases: "A.B:25565" gives "a.b".
		return hostPort.split(":")[0].trim().toLowerCase(Locale.ROOT);
	}

	/**
	 * Base server/world key without scoreboard region; used as prefix for {@link #getSessionKey}.
	 */
	public static String getBaseSessionKey(class_310 mc) {
		class_642 multi = mc.method_1558();
		if (multi != null) {
			// Uses the raw entry text, port and case included, so this differs from the hostname
			// used for domain matching.
			String host = multi.field_3761;
			if (host == null || host.isEmpty()) {
				host = multi.field_3752;
			}
			if (host != null && !host.isEmpty()) {
				return "mp|" + host;
			}
		}
		if (mc.method_1496()) {
			class_1132 integrated = mc.method_1576();
			if (integrated != null) {
				return "sp|" + integrated.method_27728().method_150();
			}
		}
		return "unknown";
	}

	public static String toFileStem(String sessionKey) {
		StringBuilder sb = new StringBuilder(sessionKey.length());
		for (int i = 0; i < sessionKey.length(); i++) {
			char c = sessionKey.charAt(i);
			// Letters, digits, '-' and '_' are kept, and every other character becomes '_':
			// "mp|a.b:25565" gives "mp_a_b_25565".
			if (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9' || c == '-' || c == '_') {
				sb.append(c);
			} else {
				sb.append('_');
			}
		}
		if (sb.isEmpty()) {
			return "unknown";
		}
		// Stems over 120 characters are replaced by the hex hashCode of the original key, at most
		// 8 characters.
		if (sb.length() > 120) {
			return Integer.toHexString(sessionKey.hashCode());
		}
		return sb.toString();
	}

}
