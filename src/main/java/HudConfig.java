/*
 * Holds one shared set of HUD settings and keeps it in a pretty-printed JSON file. load copies
 * each non-null field of a boxed-field DTO over the current values, and save writes a snapshot of
 * the current values back. Both run normalize so every value is forced into its allowed odd or
 * bounded range, and both end with L10n.reload. The cycle and add methods change one field and
 * then save at once. I/O and parse errors are swallowed, so an unreadable file leaves the current
 * values in place, and those are still normalized.
 */
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

/**
 * Global HUD settings (language, corner, map span, scale, already-visited notice, chunk group, scoreboard region per base session).
 * File: JSON under {@code config/h_chunks/hud_settings.json}.
 */
public final class HudConfig {

	/**
	 * The only instance, since the constructor is private. Its fields are public, so callers that
	 * assign them directly skip normalize until the next save or load.
	 */
	public static final HudConfig INSTANCE = new HudConfig();

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	/** How many grid cells the map spans horizontally and vertically (odd, so center is one cell). */
	private static final int GRID_MIN = 1;
	/**
	 * GRID_MIN and GRID_MAX are both odd, so clamping an odd value keeps it odd.
	 */
	private static final int GRID_MAX = 11;

	private static final int CHUNKS_PER_GRID_MIN = 1;
	/**
	 * These bounds are odd as well (1..9), so they fit the odd-only rule that normalize enforces.
	 */
	private static final int CHUNKS_PER_GRID_MAX = 9;

	public static final double SCALE_MIN = 0.5;
	public static final double SCALE_MAX = 2.0;

	private final Path file;

	/**
	 * These are the defaults that stay in place when the file is missing or leaves a field out.
	 */
	public String language = "en_us";
	public String corner = Corner.TOP_RIGHT.name();
	public int gridSize = 5;
	public double hudScale = 1.0;
	public boolean showAlreadyVisitedNotice = true;
	/** How many chunks each grid cell represents (1 = 1:1). */
	public int chunksPerGrid = 1;
	/**
	 * The keys are base session keys. Only true is ever stored, because disabling removes the
	 * entry, so a missing key reads as off.
	 */
	private final Map<String, Boolean> scoreboardRegionSave = new HashMap<>();

	private HudConfig() {
		// The path is resolved once, when the singleton is built.
		this.file = FabricLoader.getInstance().getConfigDir().resolve("h_chunks").resolve("hud_settings.json");
	}

	/**
	 * Boxed types let a JSON key that is absent deserialize to null, which load can tell apart
	 * from 0 or false. The alternate names are accepted on read, and save always writes the
	 * primary name.
	 */
	private static final class FileDto {
		String language;
		String corner;
		Integer gridSize;
		Double hudScale;
		@SerializedName(value = "showAlreadyVisitedNotice", alternate = {"show_already_visited_notice", "showAlreadyVisitedOverlay", "show_already_visited_overlay"})
		Boolean showAlreadyVisitedNotice;
		@SerializedName(value = "chunksPerGrid", alternate = {"chunks_per_grid", "chunksPerCell", "chunks_per_cell"})
		Integer chunksPerGrid;
		@SerializedName(value = "scoreboardRegionSave", alternate = {"scoreboard_session_by_base_key", "byBaseKey"})
		Map<String, Boolean> scoreboardRegionSave;
	}

	public synchronized void load() {
		// Cleared first, so entries from an earlier load do not survive when the file is missing
		// or has no map.
		this.scoreboardRegionSave.clear();
		if (!Files.isRegularFile(this.file)) {
			this.normalize();
			L10n.reload();
			return;
		}
		try (Reader r = Files.newBufferedReader(this.file)) {
			// fromJson returns null for an empty file, so the defaults then remain.
			FileDto dto = GSON.fromJson(r, FileDto.class);
			if (dto != null) {
				if (dto.language != null) {
					this.language = dto.language;
				}
				if (dto.corner != null) {
					this.corner = dto.corner;
				}
				if (dto.gridSize != null) {
					this.gridSize = dto.gridSize;
				}
				if (dto.hudScale != null) {
					this.hudScale = dto.hudScale;
				}
				if (dto.showAlreadyVisitedNotice != null) {
					this.showAlreadyVisitedNotice = dto.showAlreadyVisitedNotice;
				}
				if (dto.chunksPerGrid != null) {
					this.chunksPerGrid = dto.chunksPerGrid;
				}
				if (dto.scoreboardRegionSave != null) {
					for (Map.Entry<String, Boolean> e : dto.scoreboardRegionSave.entrySet()) {
						// Entries with a null key or value are dropped rather than stored.
						if (e.getKey() != null && e.getValue() != null) {
							this.scoreboardRegionSave.put(e.getKey(), e.getValue());
						}
					}
				}
			}
		} catch (IOException | JsonParseException ignored) {
		}
		this.normalize();
		L10n.reload();
	}

	/** Whether region is included in session for this target (stored preference, forced on, or off in singleplayer / unknown base / forced off). */
	public synchronized boolean getUseScoreboardSessionKey(class_310 mc) {
		// The checks run in this order: singleplayer, forced off, forced on, unknown base, then
		// the stored preference. So forced off wins over forced on.
		if (mc == null) {
			return false;
		}
		if (ServerIdentity.isScoreboardRegionDisabledInSingleplayer(mc)) {
			return false;
		}
		if (ServerIdentity.isScoreboardRegionForcedOff(mc)) {
			return false;
		}
		if (ServerIdentity.isScoreboardRegionForcedOn(mc)) {
			return true;
		}
		String base = ServerIdentity.getBaseSessionKey(mc);
		if ("unknown".equals(base)) {
			return false;
		}
		return Boolean.TRUE.equals(this.scoreboardRegionSave.get(base));
	}

	/**
	 * Toggle for the current server/world with the same guards as {@link #getUseScoreboardSessionKey}; no-op when region is forced off or on.
	 */
	public synchronized void setUseScoreboardSessionKeyEffective(class_310 mc, boolean enabled) {
		this.normalize();
		if (mc == null || ServerIdentity.isScoreboardRegionDisabledInSingleplayer(mc)) {
			return;
		}
		if (ServerIdentity.isScoreboardRegionForcedOff(mc) || ServerIdentity.isScoreboardRegionForcedOn(mc)) {
			return;
		}
		String base = ServerIdentity.getBaseSessionKey(mc);
		if ("unknown".equals(base)) {
			return;
		}
		// Disabling removes the entry instead of storing false, which matches the getter's rule
		// that a missing key means off.
		if (enabled) {
			this.scoreboardRegionSave.put(base, true);
		} else {
			this.scoreboardRegionSave.remove(base);
		}
		this.save();
	}

	public synchronized void save() {
		this.normalize();
		FileDto dto = new FileDto();
		dto.language = this.language;
		dto.corner = this.corner;
		dto.gridSize = this.gridSize;
		dto.hudScale = this.hudScale;
		dto.showAlreadyVisitedNotice = this.showAlreadyVisitedNotice;
		dto.chunksPerGrid = this.chunksPerGrid;
		// Copying the map means the DTO does not hold a reference to the live field.
		dto.scoreboardRegionSave = new HashMap<>(this.scoreboardRegionSave);
		try {
			// Creates the config subfolder on the first save.
			Files.createDirectories(this.file.getParent());
			try (Writer w = Files.newBufferedWriter(this.file)) {
				GSON.toJson(dto, w);
			}
		} catch (IOException ignored) {
		}
		L10n.reload();
	}

	private void normalize() {
		this.language = L10n.normalizeLangCode(this.language);
		List<String> avail = new ArrayList<>(L10n.getAvailableLanguageCodes());
		if (!avail.contains(this.language)) {
			// An unsupported language falls back to en_us, or to the first available code when
			// en_us is not available.
			this.language = avail.contains("en_us") ? "en_us" : avail.get(0);
		}
		this.corner = switch (this.corner) {
			case "TOP_LEFT", "BOTTOM_RIGHT", "BOTTOM_LEFT" -> this.corner;
			default -> Corner.TOP_RIGHT.name();
		};
		// Even sizes are bumped up before clamping. For example 4 becomes 5, 12 becomes 13 and
		// then 11, and 0 becomes 1.
		if (this.gridSize % 2 == 0) {
			this.gridSize++;
		}
		this.gridSize = Math.max(GRID_MIN, Math.min(GRID_MAX, this.gridSize));
		this.hudScale = Math.max(SCALE_MIN, Math.min(SCALE_MAX, this.hudScale));
		// Even values step toward the inside of the range. For example 4 becomes 5, 10 becomes 9,
		// and -4 becomes -3 and is then clamped to 1.
		if (this.chunksPerGrid % 2 == 0) {
			this.chunksPerGrid += this.chunksPerGrid < CHUNKS_PER_GRID_MAX ? 1 : -1;
		}
		this.chunksPerGrid = Math.max(CHUNKS_PER_GRID_MIN, Math.min(CHUNKS_PER_GRID_MAX, this.chunksPerGrid));
	}

	public int gridSize() {
		return this.gridSize;
	}

	public double hudScale() {
		return this.hudScale;
	}

	/** When true, show the "already visited" notice. */
	public boolean showAlreadyVisitedNotice() {
		return this.showAlreadyVisitedNotice;
	}

	public int chunksPerGrid() {
		return this.chunksPerGrid;
	}

	public Corner corner() {
		// fromId maps any unrecognised stored name to TOP_RIGHT.
		return Corner.fromId(this.corner);
	}

	public void cycleLanguage() {
		List<String> codes = L10n.getAvailableLanguageCodes();
		if (codes.size() <= 1) {
			return;
		}
		// A language missing from the list counts as index 0, so the second code is chosen. With
		// [en_us, de_de, fr_fr], the code fr_fr gives (2+1)%3=0, which is en_us.
		int i = codes.indexOf(this.language);
		if (i < 0) {
			i = 0;
		}
		this.language = codes.get((i + 1) % codes.size());
		this.save();
	}

	public void cycleCorner() {
		// The cycle goes TOP_RIGHT, TOP_LEFT, BOTTOM_LEFT, BOTTOM_RIGHT, then back to TOP_RIGHT.
		// An unknown value restarts at TOP_RIGHT.
		this.corner = switch (this.corner) {
			case "TOP_RIGHT" -> Corner.TOP_LEFT.name();
			case "TOP_LEFT" -> Corner.BOTTOM_LEFT.name();
			case "BOTTOM_LEFT" -> Corner.BOTTOM_RIGHT.name();
			default -> Corner.TOP_RIGHT.name();
		};
		this.save();
	}

	public void addGrid(int delta) {
		this.gridSize += delta;
		if (this.gridSize % 2 == 0) {
			// An even result moves one more step in the direction of delta, so a grid of 5 becomes
			// 7 with +1 and 3 with -1.
			this.gridSize += delta > 0 ? 1 : -1;
		}
		this.gridSize = Math.max(GRID_MIN, Math.min(GRID_MAX, this.gridSize));
		this.save();
	}

	public void addScale(double delta) {
		// The result snaps to steps of 0.05. For example 1.0+0.03 gives 20.6, which rounds to 21,
		// so the scale becomes 1.05.
		this.hudScale = Math.round((this.hudScale + delta) * 20.0) / 20.0;
		this.hudScale = Math.max(SCALE_MIN, Math.min(SCALE_MAX, this.hudScale));
		this.save();
	}

	public enum Corner {
		TOP_RIGHT,
		TOP_LEFT,
		BOTTOM_LEFT,
		BOTTOM_RIGHT;

		static Corner fromId(String id) {
			try {
				return Corner.valueOf(id);
			} catch (IllegalArgumentException e) {
				return TOP_RIGHT;
			}
		}

		public String translationKey() {
			// For example, TOP_LEFT gives "h_chunks.corner.top_left".
			return "h_chunks.corner." + this.name().toLowerCase(Locale.ROOT);
		}
	}

}
