/*
 * Common mod entrypoint whose initializer is empty, so it performs no setup.
 */
package dev.pritalia.minetivity;

import net.fabricmc.api.ModInitializer;

public class Minetivity implements ModInitializer {

	@Override
	public void onInitialize() {

	}
}
