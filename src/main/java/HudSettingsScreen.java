/*
 * Builds a settings screen as a column of buttons and sliders that edit HudConfig.INSTANCE. Button
 * handlers change the config and then call rebuild, which runs the layout method again so every
 * label reads the new values. Sliders map config values onto an even 0..1 position and back. While
 * dragging they write the config field directly, and they save only on release. The
 * scoreboard-session toggle and the visit reset are made inactive when ServerIdentity or
 * VisitStore rule them out, and their handlers check those guards again. Closing the screen saves
 * and returns to the parent screen.
 */
import net.minecraft.class_11909;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class HudSettingsScreen extends class_437 {

	/**
	 * These choice lists mirror the odd ranges in HudConfig, and the slider positions index them
	 * evenly.
	 */
	private static final int[] GRID_CHOICES = { 1, 3, 5, 7, 9, 11 };
	private static final int[] CHUNKS_PER_GRID_CHOICES = { 1, 3, 5, 7, 9 };

	private final class_437 parent;
	private final HudConfig cfg = HudConfig.INSTANCE;

	public HudSettingsScreen(class_437 parent) {
		super(class_2561.method_43470(L10n.get("h_chunks.settings.title")));
		this.parent = parent;
	}

	@Override
	protected void method_25426() {
		this.method_37067();
		int cx = this.field_22789 / 2;
		int optLeft = cx - 100;
		// Each row is 20 high with a 20 gap, so rows start at y 48, 88, 128 and so on. The scale
		// slider and the Done button get a few extra pixels of gap.
		int y = 48;
		int h = 20;
		int sectionGap = 20;
		this.method_37063(class_4185.method_46430(this.langLabel(), b -> {
			this.cfg.cycleLanguage();
			this.rebuild();
		}).method_46434(optLeft, y, 200, h).method_46431());
		y += h + sectionGap;
		this.method_37063(class_4185.method_46430(this.cornerLabel(), b -> {
			this.cfg.cycleCorner();
			this.rebuild();
		}).method_46434(optLeft, y, 200, h).method_46431());
		y += h + sectionGap;
		this.method_37063(class_4185.method_46430(this.repeatVisitLabel(), b -> {
			// HudConfig has no mutator for this flag, so it is flipped in place and saved
			// explicitly.
			this.cfg.showAlreadyVisitedNotice = !this.cfg.showAlreadyVisitedNotice;
			this.cfg.save();
			this.rebuild();
		}).method_46434(optLeft, y, 200, h).method_46431());
		y += h + sectionGap;
		class_310 mc = class_310.method_1551();
		// These flags are read once, when the layout is built, to set whether the button is
		// active. The handler reads them again because the state can change while the screen is
		// open.
		boolean scoreboardSpOff = ServerIdentity.isScoreboardRegionDisabledInSingleplayer(mc);
		boolean scoreboardNoTarget = "unknown".equals(ServerIdentity.getBaseSessionKey(mc));
		boolean scoreboardForcedOff = ServerIdentity.isScoreboardRegionForcedOff(mc);
		boolean scoreboardForcedOn = ServerIdentity.isScoreboardRegionForcedOn(mc);
		class_4185 scoreboardSessionButton = class_4185.method_46430(this.scoreboardSessionLabel(), b -> {
			class_310 m = class_310.method_1551();
			if (ServerIdentity.isScoreboardRegionDisabledInSingleplayer(m)
					|| "unknown".equals(ServerIdentity.getBaseSessionKey(m))
					|| ServerIdentity.isScoreboardRegionForcedOff(m)
					|| ServerIdentity.isScoreboardRegionForcedOn(m)) {
				return;
			}
			// The stored preference is flipped only after the guards pass, because
			// setUseScoreboardSessionKeyEffective ignores calls under the same guards.
			boolean next = !this.cfg.getUseScoreboardSessionKey(m);
			this.cfg.setUseScoreboardSessionKeyEffective(m, next);
			// ServerIdentity.getSessionKey consults this preference, so the session is begun again
			// to pick up the new key, but only when field_1687 is set.
			if (m.field_1687 != null) {
				VisitStore.INSTANCE.beginSession(m);
			}
			this.rebuild();
		}).method_46434(optLeft, y, 200, h).method_46431();
		// field_22763 is true only when none of the four guards apply.
		scoreboardSessionButton.field_22763 = !scoreboardSpOff && !scoreboardNoTarget && !scoreboardForcedOff && !scoreboardForcedOn;
		this.method_37063(scoreboardSessionButton);
		y += h + sectionGap;
		// Resetting needs both an active VisitStore session and a non-null field_1687. The handler
		// checks both again before clearing.
		boolean canResetVisits = VisitStore.INSTANCE.hasActiveSession() && mc.field_1687 != null;
		class_4185 resetVisitsButton = class_4185.method_46430(class_2561.method_43470(L10n.get("h_chunks.settings.reset_visits")), b -> {
			if (!VisitStore.INSTANCE.hasActiveSession() || class_310.method_1551().field_1687 == null) {
				return;
			}
			VisitStore.INSTANCE.clearCurrentSessionVisits();
			class_310.method_1551().field_1705
				.method_1758(class_2561.method_43470(L10n.get("h_chunks.settings.reset_visits_done")).method_27692(class_124.field_1060), false);
		}).method_46434(optLeft, y, 200, h).method_46431();
		resetVisitsButton.field_22763 = canResetVisits;
		this.method_37063(resetVisitsButton);
		y += h + sectionGap + 6;
		// The initial position comes from scaleToValue, so the default scale of 1.0 gives
		// (1.0-0.5)/1.5, about 0.333.
		this.method_37063(new class_357(optLeft, y, 200, h, class_2561.method_43473(), scaleToValue(this.cfg.hudScale())) {
			{
				// The label is set here because the constructor was given
				// class_2561.method_43473() rather than the real label text.
				this.method_25346();
			}

			@Override
			protected void method_25346() {
				// Shown as a percentage. For example, a position of 0.5 gives 0.5+0.5*1.5=1.25,
				// which is shown as 125%.
				int pct = (int) Math.round(valueToScale(this.field_22753) * 100.0);
				this.method_25355(class_2561.method_43470(L10n.get("h_chunks.settings.scale") + ": " + pct + "%"));
			}

			@Override
			protected void method_25344() {
				// The field is written directly on every change, and the value is persisted only
				// on release.
				HudSettingsScreen.this.cfg.hudScale = valueToScale(this.field_22753);
			}

			@Override
			public void method_25357(class_11909 event) {
				super.method_25357(event);
				// Saves once per release instead of once per change, which avoids a file write for
				// every drag step.
				HudSettingsScreen.this.cfg.save();
			}
		});
		y += h + sectionGap;
		this.method_37063(new class_357(optLeft, y, 200, h, class_2561.method_43473(), choiceToValue(GRID_CHOICES, this.cfg.gridSize)) {
			{
				this.method_25346();
			}

			@Override
			protected void method_25346() {
				int choice = valueToChoice(GRID_CHOICES, this.field_22753);
				this.method_25355(class_2561.method_43470(L10n.get("h_chunks.settings.grid_title") + ": " + choice + "×" + choice));
			}

			@Override
			protected void method_25344() {
				// Snapping moves the knob to a discrete position before the value is stored. With
				// 6 choices, a position of 0.45 gives round(2.25)=2, so the knob moves to 0.4 and
				// the grid becomes 5.
				this.snapToStep();
				HudSettingsScreen.this.cfg.gridSize = valueToChoice(GRID_CHOICES, this.field_22753);
			}

			@Override
			public void method_25357(class_11909 event) {
				super.method_25357(event);
				this.snapToStep();
				// The release path snaps again, so the saved size always matches a knob position.
				HudSettingsScreen.this.cfg.gridSize = valueToChoice(GRID_CHOICES, this.field_22753);
				HudSettingsScreen.this.cfg.save();
			}

			private void snapToStep() {
				int idx = class_3532.method_15340((int) Math.round(this.field_22753 * (GRID_CHOICES.length - 1)), 0, GRID_CHOICES.length - 1);
				this.field_22753 = idx / (double) (GRID_CHOICES.length - 1);
			}
		});
		y += h + sectionGap;
		this.method_37063(new class_357(optLeft, y, 200, h, class_2561.method_43473(),
				choiceToValue(CHUNKS_PER_GRID_CHOICES, this.cfg.chunksPerGrid)) {
			{
				this.method_25346();
			}

			@Override
			protected void method_25346() {
				int choice = valueToChoice(CHUNKS_PER_GRID_CHOICES, this.field_22753);
				this.method_25355(class_2561.method_43470(L10n.get("h_chunks.settings.chunks_per_grid") + ": " + choice + "×" + choice));
			}

			@Override
			protected void method_25344() {
				this.snapToStep();
				HudSettingsScreen.this.cfg.chunksPerGrid = valueToChoice(CHUNKS_PER_GRID_CHOICES, this.field_22753);
			}

			@Override
			public void method_25357(class_11909 event) {
				super.method_25357(event);
				this.snapToStep();
				HudSettingsScreen.this.cfg.chunksPerGrid = valueToChoice(CHUNKS_PER_GRID_CHOICES, this.field_22753);
				HudSettingsScreen.this.cfg.save();
			}

			private void snapToStep() {
				int idx = class_3532.method_15340((int) Math.round(this.field_22753 * (CHUNKS_PER_GRID_CHOICES.length - 1)), 0,
						CHUNKS_PER_GRID_CHOICES.length - 1);
				this.field_22753 = idx / (double) (CHUNKS_PER_GRID_CHOICES.length - 1);
			}
		});
		y += h + sectionGap + 4;
		// The Done button goes through method_25419, so it saves exactly as closing the screen
		// does.
		this.method_37063(class_4185.method_46430(class_2561.method_43470(L10n.get("h_chunks.settings.done")), b -> this.method_25419()).method_46434(optLeft, y, 200, h).method_46431());
	}

	private static double scaleToValue(double scale) {
		// This is not clamped here, because HudConfig already keeps hudScale within
		// SCALE_MIN..SCALE_MAX.
		return (scale - HudConfig.SCALE_MIN) / (HudConfig.SCALE_MAX - HudConfig.SCALE_MIN);
	}

	private static double valueToScale(double v) {
		// The result is rounded to hundredths. For example, a position of 0.3333 gives 0.99995,
		// which rounds to 1.0.
		double s = HudConfig.SCALE_MIN + class_3532.method_15350(v, 0.0, 1.0) * (HudConfig.SCALE_MAX - HudConfig.SCALE_MIN);
		return class_3532.method_15350(Math.round(s * 100.0) / 100.0, HudConfig.SCALE_MIN, HudConfig.SCALE_MAX);
	}

	private static double choiceToValue(int[] choices, int value) {
		int bestIdx = 0;
		int bestDiff = Integer.MAX_VALUE;
		for (int i = 0; i < choices.length; i++) {
			int d = Math.abs(choices[i] - value);
			// The strict less-than keeps the earlier index on a tie. A stored grid of 6 is equally
			// near 5 and 7, so it maps to index 2, giving 2/5=0.4. The max(1, …) avoids a division
			// by zero for a one-entry list.
			if (d < bestDiff) {
				bestDiff = d;
				bestIdx = i;
			}
		}
		return bestIdx / (double) Math.max(1, choices.length - 1);
	}

	private static int valueToChoice(int[] choices, double v) {
		// For example, a position of 0.7 with 5 chunk choices gives round(2.8)=3, which selects 7.
		int idx = class_3532.method_15340((int) Math.round(class_3532.method_15350(v, 0.0, 1.0) * (choices.length - 1)), 0, choices.length - 1);
		return choices[idx];
	}

	private class_2561 repeatVisitLabel() {
		return class_2561.method_43470(L10n.get("h_chunks.settings.repeat_visit_notice") + ": "
				+ L10n.get(this.cfg.showAlreadyVisitedNotice ? "h_chunks.settings.state_on" : "h_chunks.settings.state_off"));
	}

	private class_2561 scoreboardSessionLabel() {
		class_310 m = class_310.method_1551();
		boolean spOff = ServerIdentity.isScoreboardRegionDisabledInSingleplayer(m);
		boolean noTarget = "unknown".equals(ServerIdentity.getBaseSessionKey(m));
		boolean forcedOff = ServerIdentity.isScoreboardRegionForcedOff(m);
		boolean forcedOn = ServerIdentity.isScoreboardRegionForcedOn(m);
		String state;
		// The first matching reason decides the label text. Only when no guard applies is the
		// stored preference shown.
		if (spOff) {
			state = L10n.get("h_chunks.settings.state_off") + " ("
					+ L10n.get("h_chunks.settings.scoreboard_session_multiplayer_only") + ")";
		} else if (noTarget) {
			state = L10n.get("h_chunks.settings.state_off") + " ("
					+ L10n.get("h_chunks.settings.scoreboard_session_need_server") + ")";
		} else if (forcedOff) {
			state = L10n.get("h_chunks.settings.state_off") + " ("
					+ L10n.get("h_chunks.settings.scoreboard_session_blocked") + ")";
		} else if (forcedOn) {
			state = L10n.get("h_chunks.settings.state_on") + " ("
					+ L10n.get("h_chunks.settings.scoreboard_session_required") + ")";
		} else {
			state = L10n.get(this.cfg.getUseScoreboardSessionKey(m) ? "h_chunks.settings.state_on" : "h_chunks.settings.state_off");
		}
		return class_2561.method_43470(L10n.get("h_chunks.settings.scoreboard_session") + ": " + state);
	}

	private class_2561 langLabel() {
		String langName = L10n.get("h_chunks.lang");
		// When L10n.get gives back the key itself, the raw language code is shown instead.
		if (langName.equals("h_chunks.lang")) {
			langName = this.cfg.language;
		}
		return class_2561.method_43470(L10n.get("h_chunks.settings.language") + ": " + langName);
	}

	private class_2561 cornerLabel() {
		return class_2561.method_43470(L10n.get("h_chunks.settings.corner") + ": " + L10n.get(this.cfg.corner().translationKey()));
	}

	private void rebuild() {
		this.method_37067();
		// Running the layout method again makes every label and active flag read the current
		// config.
		this.method_25426();
	}

	@Override
	public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
		super.method_25394(graphics, mouseX, mouseY, delta);
		// The title is drawn after super, centred at y 20, so it appears over the screen's own
		// drawing.
		graphics.method_25300(this.field_22793, L10n.get("h_chunks.settings.title"), this.field_22789 / 2, 20, 0xFFFFFFFF);
	}

	@Override
	public void method_25419() {
		// Saving here persists any fields that were written directly while the screen was open,
		// and only then is the parent screen shown again.
		this.cfg.save();
		class_310.method_1551().method_1507(this.parent);
	}

}
