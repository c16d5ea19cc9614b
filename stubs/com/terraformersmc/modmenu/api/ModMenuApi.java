package com.terraformersmc.modmenu.api;

/** Stand-in for Mod Menu's entrypoint type, not Mod Menu. */
public interface ModMenuApi {

	default ConfigScreenFactory<?> getModConfigScreenFactory() {
		return parent -> null;
	}

}
