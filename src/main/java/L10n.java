import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Translations of the settings screen, bundled as {@code assets/h_chunks/lang/<code>.json}; the
 * table of {@code HudConfig.INSTANCE.language} is the one in use.
 */
public final class L10n {

	/** The bundled languages, en_us first. */
	private static final List<String> LANGUAGE_CODES = List.of("en_us", "de_de");

	private static Map<String, String> table = Map.of();

	private L10n() {
	}

	/** The text of the key in the current language, or the key itself where there is none. */
	public static String get(String key) {
		return table.getOrDefault(key, key);
	}

	public static void reload() {
		String resource = "/assets/h_chunks/lang/" + HudConfig.INSTANCE.language + ".json";
		try (Reader r = new InputStreamReader(L10n.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
			table = new Gson().fromJson(r, new TypeToken<Map<String, String>>() {}.getType());
		} catch (IOException ignored) {
		}
	}

	/** Lower case with '-' as '_': "de-DE" gives "de_de". */
	public static String normalizeLangCode(String code) {
		return code.toLowerCase(Locale.ROOT).replace('-', '_');
	}

	public static List<String> getAvailableLanguageCodes() {
		return LANGUAGE_CODES;
	}

}
