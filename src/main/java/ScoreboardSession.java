import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_266;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_8646;
import net.minecraft.class_9011;

/** Reads the region from the sidebar, for the session key of servers that split into regions. */
public final class ScoreboardSession {

	/** "Region: EU" in any case, the colon optional; the value is group 1. */
	private static final Pattern REGION_LINE = Pattern.compile("(?i)\\s*region\\b\\s*:?\\s*(.+)");

	/** Top of the sidebar first, as it is drawn: higher value, then owner name. */
	private static final Comparator<class_9011> SIDEBAR_ORDER = Comparator.comparingInt(class_9011::comp_2128).reversed()
			.thenComparing(class_9011::comp_2127, String.CASE_INSENSITIVE_ORDER);

	private ScoreboardSession() {
	}

	/** The region of the first sidebar line "Region: value", trimmed and lower-cased; null without one. */
	public static String extractRegionTag(class_310 mc) {
		if (mc.field_1687 == null) {
			return null;
		}
		class_269 scoreboard = mc.field_1687.method_8428();
		class_266 sidebar = scoreboard.method_1189(class_8646.field_45157);
		if (sidebar == null) {
			return null;
		}
		for (class_9011 entry : scoreboard.method_1184(sidebar).stream().filter(e -> !e.method_55385()).sorted(SIDEBAR_ORDER).toList()) {
			// The line as shown: team prefix, name and suffix, with the § formatting codes removed.
			String line = class_268.method_1142(scoreboard.method_1164(entry.comp_2127()), entry.method_55387()).getString().replaceAll("§.", "");
			Matcher m = REGION_LINE.matcher(line);
			if (m.matches()) {
				return m.group(1).trim().toLowerCase(Locale.ROOT);
			}
		}
		return null;
	}

}
