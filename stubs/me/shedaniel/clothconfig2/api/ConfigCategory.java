// Stand-in for Cloth Config's category.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;

public class ConfigCategory extends ArrayList<ConfigEntryBuilder.Toggle> {

	public void addEntry(ConfigEntryBuilder.Toggle entry) { add(entry); }
}
