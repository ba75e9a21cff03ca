package com.norvatro.therepairedtheolder;

import net.fabricmc.loader.impl.launch.knot.Knot;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Launches the mod as the host does (fabric.mod.json, woven mixins, entrypoints) before any test class loads.
public class LaunchListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Knot.launch();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
