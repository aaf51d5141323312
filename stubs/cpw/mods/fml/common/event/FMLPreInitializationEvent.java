// Stand-in for FML's FMLPreInitializationEvent: the mod's logger and the config folder.
package cpw.mods.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {
    private final Logger modLog;
    private final File configDirectory;

    public FMLPreInitializationEvent(Logger modLog, File configDirectory) {
        this.modLog = modLog;
        this.configDirectory = configDirectory;
    }

    public Logger getModLog() { return modLog; }
    public File getModConfigurationDirectory() { return configDirectory; }
}
