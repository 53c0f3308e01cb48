// Stand-in for Cloth Config's entry builder.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {

	public Toggle startBooleanToggle(class_2561 title, boolean value) { return new Toggle(value); }

	public static class Toggle {

		public boolean value;
		Consumer<Boolean> saveConsumer;

		Toggle(boolean value) { this.value = value; }

		/**
		 * Default value and tooltip are dropped here, whereas Cloth Config stores them.
		 */
		public Toggle setDefaultValue(boolean value) { return this; }
		public Toggle setTooltip(class_2561 tooltip) { return this; }
		public Toggle setSaveConsumer(Consumer<Boolean> saveConsumer) { this.saveConsumer = saveConsumer; return this; }
		public Toggle build() { return this; }
	}
}
