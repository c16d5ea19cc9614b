/*
 * Presses the settings screen's widgets through Fixture, numbered from 1 in screen order, and
 * checks each label and what reaches hud_settings.json; labels are English unless the language
 * button changes them.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import example.Host;
import net.minecraft.class_11909;
import net.minecraft.class_310;
import net.minecraft.class_339;

class SettingsScreenTest {

	@Test
	void languageButtonCyclesBundledLanguagesAndLabelsFollow() throws Exception {
		class_310 client = Fixture.start("{}");
		// The language cycles from en_us to de_de and back, relabelling the buttons and saving at
		// each step.
		Fixture.click(client, 1);
		assertEquals(List.of("Sprache: Deutsch", "Ecke: Oben rechts"), Fixture.labels(client).subList(0, 2));
		assertTrue(Fixture.saved().contains("\"language\": \"de_de\""));
		Fixture.click(client, 1);
		assertEquals(List.of("Language: English", "Corner: Top right"), Fixture.labels(client).subList(0, 2));
		assertTrue(Fixture.saved().contains("\"language\": \"en_us\""));

		// A language that is not bundled falls back to English labels.
		client = Fixture.start("{\"language\":\"fr_fr\"}");
		assertEquals("Language: English", Fixture.labels(client).get(0));
	}

	@Test
	void cornerButtonCyclesTheFourCorners() throws Exception {
		class_310 client = Fixture.start("{}");
		// From the default Top right the cycle runs Top left, Bottom left, Bottom right and back;
		// the saved name is the label upper-cased with '_' for each space.
		for (String corner : List.of("Top left", "Bottom left", "Bottom right", "Top right")) {
			Fixture.click(client, 2);
			assertEquals("Corner: " + corner, Fixture.labels(client).get(1));
			assertTrue(Fixture.saved().contains("\"corner\": \"" + corner.toUpperCase().replace(' ', '_') + "\""));
		}
	}

	@Test
	void noticeButtonToggles() throws Exception {
		class_310 client = Fixture.start("{}");
		Fixture.click(client, 3);
		assertEquals("Already-visited notice: Off", Fixture.labels(client).get(2));
		assertTrue(Fixture.saved().contains("\"showAlreadyVisitedNotice\": false"));
		Fixture.click(client, 3);
		assertEquals("Already-visited notice: On", Fixture.labels(client).get(2));
	}

	@Test
	void scaleSliderTakesItsPositionAndSavesOnRelease() throws Exception {
		class_310 client = Fixture.start("{}");
		class_339 scale = Fixture.widget(client, 6);
		// A press at half the width is expected to read 125% at once but to save only on release.
		class_11909 click = new class_11909(scale.method_46426() + 0.5 * scale.method_25368(), scale.method_46427());
		scale.method_25348(click, false);
		assertEquals("HUD scale: 125%", scale.method_25369().getString());
		assertFalse(Fixture.saved().contains("1.25"), "not saved before release");
		scale.method_25357(click);
		assertTrue(Fixture.saved().contains("\"hudScale\": 1.25"));
	}

	@Test
	void gridSliderSnapsToAStep() throws Exception {
		class_310 client = Fixture.start("{\"gridSize\":1}");
		// Host.click presses and releases, so the snapped 5 is saved as well.
		Host.click(Fixture.widget(client, 7), 0.45);
		assertEquals("Map grid: 5×5", Fixture.labels(client).get(6));
		assertTrue(Fixture.saved().contains("\"gridSize\": 5"));
	}

	@Test
	void chunksSliderSnapsAndIsSavedByDone() throws Exception {
		class_310 client = Fixture.start("{}");
		class_339 chunks = Fixture.widget(client, 8);
		// At 0.8 of the width the slider snaps to 7; a press without a release saves nothing, so
		// the Done button, widget 9, is what writes it.
		chunks.method_25348(new class_11909(chunks.method_46426() + 0.8 * chunks.method_25368(), chunks.method_46427()), false);
		assertEquals("Chunks per grid cell: 7×7", chunks.method_25369().getString());
		Fixture.click(client, 9);
		assertTrue(Fixture.saved().contains("\"chunksPerGrid\": 7"));
	}

}
