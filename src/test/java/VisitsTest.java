/*
 * Checks that the reset button needs a begun session and a world, and that it deletes only the
 * visits file under this session's stem.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import example.Host;
import net.minecraft.class_124;
import net.minecraft.class_310;

class VisitsTest {

	@Test
	void resetVisitsRemovesOnlyThisSessionsVisits() throws Exception {
		Host.client("server", "a.example:25565").method_1507(new HudSettingsScreen(null));
		assertFalse(Fixture.widget(class_310.method_1551(), 5).field_22763, "no session begun");

		class_310 client = Fixture.start("{\"language\":\"de_de\"}", "server", "a.example:25565");
		Path mine = Files.createFile(Fixture.VISITS.resolve("mp_a_example_25565.json"));
		Path other = Files.createFile(Fixture.VISITS.resolve("mp_b_example_25565.json"));
		Fixture.click(client, 5);
		assertFalse(Files.exists(mine));
		assertTrue(Files.exists(other));
		// German settings give the German overlay text, in green.
		assertEquals("Besuche dieser Sitzung zurückgesetzt", client.field_1705.overlayMessage.getString());
		assertEquals(class_124.field_1060, client.field_1705.overlayMessage.formatting);

		// Without a world, the next refresh of the buttons (here a corner click) is expected to
		// leave reset inactive.
		client.field_1687 = null;
		Fixture.click(client, 2);
		assertFalse(Fixture.widget(client, 5).field_22763, "no world");
	}

}
