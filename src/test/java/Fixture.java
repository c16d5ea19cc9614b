import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import example.Host;
import net.minecraft.class_310;
import net.minecraft.class_339;

/** The mod started the way the host starts it, on a config folder of its own (tests run in target/). */
final class Fixture {

	static final Path CONFIG = Path.of("config", "h_chunks");
	static final Path SETTINGS = CONFIG.resolve("hud_settings.json");
	static final Path VISITS = CONFIG.resolve("visits");

	private Fixture() {
	}

	/** Default settings with the given ones over them, then the host's start on the target that the words name. */
	static class_310 start(String settings, String... target) throws Exception {
		if (Files.exists(CONFIG)) {
			try (Stream<Path> files = Files.walk(CONFIG)) {
				files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
		Files.createDirectories(VISITS);
		Files.writeString(SETTINGS, "{\"language\":\"en_us\",\"corner\":\"TOP_RIGHT\",\"gridSize\":5,\"hudScale\":1.0,"
				+ "\"showAlreadyVisitedNotice\":true,\"chunksPerGrid\":1}");
		HudConfig.INSTANCE.load();
		Files.writeString(SETTINGS, settings);
		class_310 client = Host.client(target);
		Host.start(client);
		return client;
	}

	static class_339 widget(class_310 client, int number) {
		return client.field_1755.method_25396().get(number - 1);
	}

	static void click(class_310 client, int number) {
		Host.click(widget(client, number), 0.5);
	}

	static List<String> labels(class_310 client) {
		return client.field_1755.method_25396().stream().map(w -> w.method_25369().getString()).toList();
	}

	static String saved() throws IOException {
		return Files.readString(SETTINGS);
	}

}
