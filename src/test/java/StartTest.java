/*
 * Runs the whole start as the host does and checks that alternate spellings and out-of-range
 * values load normalised, that joining began a session, and that Done saves and hands back to Mod
 * Menu's screen.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_310;

class StartTest {

	@Test
	void entrypointsLoadAlternateSpellingsJoinBeginsSessionAndDoneSavesAndHandsBack() throws Exception {
		// Worked values: DE-de reads as de_de, 4 rises to 5, 3 clamps to 200%, snake_case keys are
		// read, 10 clamps to 9, and byBaseKey turns the region on.
		class_310 client = Fixture.start("{\"language\":\"DE-de\",\"corner\":\"BOTTOM_LEFT\",\"gridSize\":4,\"hudScale\":3,"
				+ "\"show_already_visited_notice\":false,\"chunks_per_cell\":10,\"byBaseKey\":{\"mp|a.example\":true}}",
				"server", "a.example", "Region: EU");

		assertEquals(List.of("Sprache: Deutsch", "Ecke: Unten links", "Hinweis „schon besucht“: Aus", "Scoreboard-Region: An",
				"Besuche zurücksetzen", "HUD-Größe: 200%", "Kartenraster: 5×5", "Chunks pro Rasterfeld: 9×9", "Fertig"),
				Fixture.labels(client));
		assertTrue(Fixture.widget(client, 5).field_22763, "joining began the visit session");

		Fixture.click(client, 9);
		assertEquals("Mod Menu", client.field_1755.field_22785.getString());
		String saved = Fixture.saved();
		for (String value : List.of("\"language\": \"de_de\"", "\"gridSize\": 5", "\"hudScale\": 2.0", "\"showAlreadyVisitedNotice\": false",
				"\"chunksPerGrid\": 9", "\"mp|a.example\": true")) {
			assertTrue(saved.contains(value), value);
		}

		// A string gridSize fails the whole read.
		client = Fixture.start("{\"language\":\"de_de\",\"gridSize\":\"big\"}");
		assertEquals("Language: English", Fixture.labels(client).get(0), "a settings file Gson can't read keeps the values");
	}

}
