/*
 * Checks HudConfig's clamping, stepping and loading and ServerIdentity's keys, host rules and file
 * stems, setting public fields directly and reading them back through the accessors; Fixture.start
 * first resets the shared HudConfig.INSTANCE to the fixture's defaults.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import example.Host;
import net.minecraft.class_310;
import net.minecraft.class_642;

class RulesTest {

	private final HudConfig cfg = HudConfig.INSTANCE;

	@Test
	void hudCallsKeepGridOddAndScaleSteppedInRange() throws Exception {
		Fixture.start("{}");
		// From the fixture's 5, one step down is expected to give 3: the grid moves by two to stay
		// odd.
		this.cfg.addGrid(-1);
		assertEquals(3, this.cfg.gridSize());
		this.cfg.gridSize = 11;
		this.cfg.addGrid(1);
		assertEquals(11, this.cfg.gridSize());
		// In doubles, 1.1 + 0.05 is 1.1500000000000001, so the exact 1.15 expects addScale to
		// round to its step.
		this.cfg.hudScale = 1.1;
		this.cfg.addScale(0.05);
		assertEquals(1.15, this.cfg.hudScale());
		this.cfg.addScale(1);
		assertEquals(HudConfig.SCALE_MAX, this.cfg.hudScale());
		// A lower-case name that is not recognised is expected to cycle to TOP_RIGHT.
		this.cfg.corner = "top_left";
		this.cfg.cycleCorner();
		assertEquals(HudConfig.Corner.TOP_RIGHT, this.cfg.corner());
		assertTrue(Fixture.saved().contains("\"gridSize\": 11"));
	}

	@Test
	void loadNormalizesAndAnEmptyOrMissingFileKeepsTheValues() throws Exception {
		// Expected on load: 12 clamps to 11, the even 4 rises to 5 and 0.1 clamps to SCALE_MIN.
		Fixture.start("{\"gridSize\":12,\"chunksPerGrid\":4,\"hudScale\":0.1,\"corner\":\"top_left\"}");
		assertEquals(11, this.cfg.gridSize());
		assertEquals(5, this.cfg.chunksPerGrid());
		assertEquals(HudConfig.SCALE_MIN, this.cfg.hudScale());
		assertEquals(HudConfig.Corner.TOP_RIGHT, this.cfg.corner());

		this.cfg.gridSize = 8;
		// An empty file keeps the values in memory, yet they are still normalised: 8 becomes 9.
		Files.writeString(Fixture.SETTINGS, "");
		this.cfg.load();
		assertEquals(9, this.cfg.gridSize());
		Files.delete(Fixture.SETTINGS);
		this.cfg.chunksPerGrid = 3;
		this.cfg.load();
		assertEquals(3, this.cfg.chunksPerGrid());
		assertEquals(9, this.cfg.gridSize());
	}

	@Test
	void baseKeysAndHostMatching() {
		class_310 client = Host.client("server", "Play.Example:25565");
		assertEquals("mp|Play.Example:25565", ServerIdentity.getBaseSessionKey(client));
		client.serverEntry = new class_642("Name", "");
		assertEquals("mp|Name", ServerIdentity.getBaseSessionKey(client));
		assertEquals("sp|w", ServerIdentity.getBaseSessionKey(Host.client("world", "w")));
		assertEquals("unknown", ServerIdentity.getBaseSessionKey(Host.client()));

		// Port and case are ignored, but xdonutsmp.net only ends in the same letters and is not
		// blocked.
		assertTrue(ServerIdentity.isScoreboardRegionForcedOff(Host.client("server", "EU.DonutSMP.net:25565")));
		assertFalse(ServerIdentity.isScoreboardRegionForcedOff(Host.client("server", "xdonutsmp.net")));
		assertTrue(ServerIdentity.isScoreboardRegionForcedOn(Host.client("server", "a.fyresmp.net")));
	}

	@Test
	void fileStems() {
		assertEquals("mp_a_b_25565", ServerIdentity.toFileStem("mp|a.b:25565"));
		// This key of 121 characters is expected to get its hexadecimal hashCode as its stem.
		String longKey = "mp|" + "a".repeat(118);
		assertEquals(Integer.toHexString(longKey.hashCode()), ServerIdentity.toFileStem(longKey));
	}

}
