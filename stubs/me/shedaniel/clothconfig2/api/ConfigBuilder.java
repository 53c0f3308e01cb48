// Stand-in for Cloth Config's builder and screen.
package me.shedaniel.clothconfig2.api;

import java.util.*;

import net.minecraft.*;

public class ConfigBuilder extends class_437 {

	public final Map<class_2561, ConfigCategory> categories = new HashMap<>();
	private Runnable savingRunnable;

	public static ConfigBuilder create() { return new ConfigBuilder(); }
	/**
	 * Parent and title are ignored here, whereas Cloth Config keeps both for the built screen.
	 */
	public ConfigBuilder setParentScreen(class_437 parent) { return this; }
	public ConfigBuilder setTitle(class_2561 title) { return this; }
	public ConfigCategory getOrCreateCategory(class_2561 name) { return categories.computeIfAbsent(name, n -> new ConfigCategory()); }
	public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }
	public void setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; }
	public ConfigBuilder build() { return this; }

	public void save() {
		categories.values().forEach(category -> category.forEach(toggle -> toggle.saveConsumer.accept(toggle.value)));
		savingRunnable.run();
	}
}
