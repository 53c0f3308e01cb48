/*
 * Supplies a Mod Menu config screen, built with Cloth Config, that edits the two static flags in
 * MinetivityClient. Opening the screen sets the presence to "Configurating", and each toggle
 * writes its flag back through a save consumer. Saving resets the presence to "In menu". The flags
 * are read at the next server join, so a change does not affect a connection that is already open.
 */
package dev.pritalia.minetivity.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.time.Instant;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class MinetivityModMenuScreen implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The factory runs each time the screen opens, so the presence update repeats on every
        // open.
        return (parent) -> {
            MinetivityClient.createNewPresence("In menu","Configurating",Instant.now().getEpochSecond(),0L,0,0,"", "");
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43471("menu.minetivity.configuration"));
            // Create category
            ConfigCategory privacy = builder.getOrCreateCategory(class_2561.method_43471("menu.minetivity.privacy"));
            ConfigCategory security = builder.getOrCreateCategory(class_2561.method_43471("menu.minetivity.security"));
            ConfigEntryBuilder entryBuilder = builder.entryBuilder();
            // Starts from the flag's current value, and the default of true matches the field
            // initializer.
            privacy.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("menu.minetivity.server.title"), MinetivityClient.showServer)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("menu.minetivity.server.description"))
                    .setSaveConsumer(newValue -> MinetivityClient.showServer = newValue)
                    .build());
            security.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("menu.minetivity.labymod.title"), MinetivityClient.labyHandshake)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("menu.minetivity.labymod.description"))
                    .setSaveConsumer(newValue -> MinetivityClient.labyHandshake = newValue)
                    .build());
            // Runs only on save, so closing without saving leaves the "Configurating" presence in
            // place.
            builder.setSavingRunnable(() -> {
                MinetivityClient.createNewPresence("In menu","",Instant.now().getEpochSecond(),0L,0,0,"", "");
            });
            return builder.build();
        };
    }
}
