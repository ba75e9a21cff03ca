/*
 * Loads the mod's JSON config from therepairedtheolder.json in the loader's config directory once,
 * in onInitialize, and keeps it in a static field that the mixins read through getConfig.
 */
package com.norvatro.therepairedtheolder;

import com.norvatro.therepairedtheolder.config.TheRepairedTheOlderConfig;

import java.io.File;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public class TheRepairedTheOlder implements ModInitializer {
    //配置文件
    private static TheRepairedTheOlderConfig config;

    @Override
    public void onInitialize() {
        //加载 config
        config = TheRepairedTheOlderConfig.loadConfig(new File(FabricLoader.getInstance().getConfigDir() + "/therepairedtheolder.json"));
    }

    //便于外界调用
    public static TheRepairedTheOlderConfig getConfig(){
        return config;
    }
}
