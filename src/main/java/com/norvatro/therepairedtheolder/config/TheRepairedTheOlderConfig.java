/*
 * Holds the mod's settings, which are four switches for whether anvil, grindstone, crafting and
 * Mending repairs are recorded, plus the share of maximum durability lost per repair. loadConfig
 * reads them with Gson from a JSON file, or writes the defaults there when the file is absent.
 */
package com.norvatro.therepairedtheolder.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;

public class TheRepairedTheOlderConfig {
    //铁砧、磨石、合成、经验修复是否记录修复次数
    public boolean Anvil = true;
    public boolean Grind = true;
    public boolean Craft = true;
    public boolean Mending = true;
    //每次修复损失的耐久上限比例
    public float Repair = 0.1F;

    public static TheRepairedTheOlderConfig loadConfig(File file) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            //文件存在就读取，缺少的键保持默认值
            if (file.exists()) {
                try (Reader reader = new FileReader(file)) {
                    TheRepairedTheOlderConfig config = gson.fromJson(reader, TheRepairedTheOlderConfig.class);
                    // Gson returns null for an empty file, so defaults are returned in that case.
                    return config != null ? config : new TheRepairedTheOlderConfig();
                }
            }
            //不存在就写入默认值，方便玩家修改
            TheRepairedTheOlderConfig config = new TheRepairedTheOlderConfig();
            // Parent folders are made first, since FileWriter throws when its folder is missing.
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (Writer writer = new FileWriter(file)) {
                gson.toJson(config, writer);
            }
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
