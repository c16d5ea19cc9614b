package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's Scoreboard, not the game: objectives per display slot, entries per
 * objective and teams per score holder.
 */
public class class_269 {

	private final Map<class_8646, class_266> slots = new EnumMap<>(class_8646.class);
	private final Map<class_266, List<class_9011>> entries = new HashMap<>();
	private final Map<String, class_268> teams = new HashMap<>();

	public class_266 method_1189(class_8646 slot) {
		return this.slots.get(slot);
	}

	public void method_1158(class_8646 slot, class_266 objective) {
		this.slots.put(slot, objective);
	}

	public Collection<class_9011> method_1184(class_266 objective) {
		return this.entries.getOrDefault(objective, List.of());
	}

	public class_268 method_1164(String scoreHolder) {
		return this.teams.get(scoreHolder);
	}

	/** The stand-in's own: what the server sends as scores and team members. */
	public void addEntry(class_266 objective, class_9011 entry) {
		this.entries.computeIfAbsent(objective, o -> new ArrayList<>()).add(entry);
	}

	public void addToTeam(String scoreHolder, class_268 team) {
		this.teams.put(scoreHolder, team);
	}

}
