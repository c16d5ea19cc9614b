package example;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_11909;
import net.minecraft.class_1132;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_642;
import net.minecraft.class_8646;
import net.minecraft.class_9011;

/**
 * Example host, not part of the mod: plays Fabric Loader, Mod Menu, the Minecraft client, the server
 * and the mouse, so that the settings screen can be used from a terminal.
 * Arguments: {@code server ADDRESS} or {@code world NAME} or neither, then sidebar lines. Input:
 * {@code click N} presses widget N, {@code slide N VALUE} moves slider N to VALUE (0 to 1) and
 * releases it; it ends when Done hands back to Mod Menu's screen or input ends.
 */
public final class Host {

	private Host() {
	}

	public static void main(String[] args) throws Exception {
		class_310 client = client(args);
		class_437 parent = start(client);
		print(client);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; client.field_1755 != parent && (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			try {
				class_339 widget = client.field_1755.method_25396().get(Integer.parseInt(words[1]) - 1);
				click(widget, "slide".equals(words[0]) ? Double.parseDouble(words[2]) : 0.5);
			} catch (RuntimeException e) {
				System.out.println("usage: click N | slide N VALUE");
			}
			print(client);
		}
	}

	/** The client on the server or world that the arguments name, its sidebar holding the lines after them. */
	public static class_310 client(String... args) {
		class_310 client = new class_310();
		if (args.length < 2) {
			return client;
		}
		if (args[0].equals("server")) {
			client.serverEntry = new class_642("Minecraft Server", args[1]);
		} else {
			client.server = new class_1132(args[1]);
		}
		client.field_1687 = new class_638();
		class_269 scoreboard = client.field_1687.method_8428();
		class_266 sidebar = new class_266();
		scoreboard.method_1158(class_8646.field_45157, sidebar);
		for (int i = 2; i < args.length; i++) {
			scoreboard.addEntry(sidebar, new class_9011("line" + i, args.length - i, class_2561.method_43470(args[i])));
		}
		return client;
	}

	/**
	 * What Fabric Loader and Mod Menu do: creates and calls the entrypoints that fabric.mod.json
	 * names, fires the join event where there is a world and opens the settings screen over Mod
	 * Menu's, which it returns.
	 */
	public static class_437 start(class_310 client) throws IOException, ReflectiveOperationException {
		JsonObject entrypoints;
		try (Reader r = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			entrypoints = JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		((ClientModInitializer) create(entrypoints, "client")).onInitializeClient();
		if (client.field_1687 != null) {
			ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_634(), null, client);
		}
		class_437 modMenu = new class_437(class_2561.method_43470("Mod Menu")) {
		};
		client.method_1507(modMenu);
		client.method_1507(((ModMenuApi) create(entrypoints, "modmenu")).getModConfigScreenFactory().create(modMenu));
		return modMenu;
	}

	private static Object create(JsonObject entrypoints, String name) throws ReflectiveOperationException {
		return Class.forName(entrypoints.getAsJsonArray(name).get(0).getAsString()).getDeclaredConstructor().newInstance();
	}

	/** A mouse press and release at that part of the widget's width; an inactive widget takes none. */
	public static void click(class_339 widget, double across) {
		if (widget.field_22763) {
			class_11909 click = new class_11909(widget.method_46426() + across * widget.method_25368(), widget.method_46427());
			widget.method_25348(click, false);
			widget.method_25357(click);
		}
	}

	private static void print(class_310 client) {
		System.out.println("== " + client.field_1755.field_22785.getString());
		List<class_339> widgets = client.field_1755.method_25396();
		for (int i = 0; i < widgets.size(); i++) {
			System.out.println((i + 1) + ". " + widgets.get(i).method_25369().getString() + (widgets.get(i).field_22763 ? "" : " (inactive)"));
		}
		if (client.field_1705.overlayMessage != null) {
			System.out.println("overlay: " + client.field_1705.overlayMessage.getString());
			client.field_1705.overlayMessage = null;
		}
	}

}
