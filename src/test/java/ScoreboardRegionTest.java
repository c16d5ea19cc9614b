/*
 * Drives the scoreboard-region button, widget 4, and checks its label, whether it is active, and
 * the session key that ServerIdentity builds with and without the sidebar region.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_8646;
import net.minecraft.class_9011;

class ScoreboardRegionTest {

	@Test
	void regionButtonAddsTheSidebarRegionToTheSessionKey() throws Exception {
		class_310 client = Fixture.start("{}", "server", "play.example.net");
		class_269 scoreboard = client.field_1687.method_8428();
		class_266 sidebar = scoreboard.method_1189(class_8646.field_45157);
		// Worked line: prefix "§7Re" + "gion: §bEU" + suffix "-West", with the § codes removed,
		// reads "Region: EU-West" and gives eu-west; #hidden ranks first at 9 yet is expected to
		// be filtered out, and below ranks under the worked line.
		scoreboard.addEntry(sidebar, new class_9011("#hidden", 9, class_2561.method_43470("Region: hidden")));
		scoreboard.addEntry(sidebar, new class_9011("below", 1, class_2561.method_43470("Region: below")));
		scoreboard.addEntry(sidebar, new class_9011("line", 5, class_2561.method_43470("gion: §bEU")));
		scoreboard.addToTeam("line", new class_268(class_2561.method_43470("§7Re"), class_2561.method_43470("-West")));

		Fixture.click(client, 4);
		assertEquals("Scoreboard region: On", Fixture.labels(client).get(3));
		assertEquals("mp|play.example.net_eu-west", ServerIdentity.getSessionKey(client));
		// The region stem keeps '-' while '|' and '.' become '_'; widget 5, the reset button, must
		// delete this file, so the session key changed with the toggle.
		Path visits = Files.createFile(Fixture.VISITS.resolve("mp_play_example_net_eu-west.json"));
		Fixture.click(client, 5);
		assertFalse(Files.exists(visits), "the visit session began again under the region key");

		Fixture.click(client, 4);
		assertEquals("Scoreboard region: Off", Fixture.labels(client).get(3));
		assertEquals("mp|play.example.net", ServerIdentity.getSessionKey(client));
	}

	@Test
	void regionButtonIsInactiveWithItsReason() throws Exception {
		// eu.fyresmp.net forces the region on, donutsmp.net blocks it, a world has no multiplayer
		// region, and no target gives the bare key unknown.
		assertInactive("Scoreboard region: On (required)", "mp|eu.fyresmp.net:25565_na", "server", "eu.fyresmp.net:25565", "Region: NA");
		assertInactive("Scoreboard region: Off (blocked)", "mp|donutsmp.net", "server", "donutsmp.net", "Region: NA");
		assertInactive("Scoreboard region: Off (multiplayer only)", "sp|New World", "world", "New World", "Region: NA");
		assertInactive("Scoreboard region: Off (need server)", "unknown");
	}

	private static void assertInactive(String label, String sessionKey, String... target) throws Exception {
		class_310 client = Fixture.start("{}", target);
		assertEquals(label, Fixture.labels(client).get(3));
		assertFalse(Fixture.widget(client, 4).field_22763);
		assertEquals(sessionKey, ServerIdentity.getSessionKey(client));
	}

}
