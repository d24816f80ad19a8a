package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.ConfigSerializer;

/**
 * Stand-in for AutoConfig's holder of a registered class's loaded instance.
 */
public class ConfigHolder<T extends ConfigData> {
    private final ConfigSerializer<T> serializer;
    /**
     * The held config is final here, with no reload or setConfig as in AutoConfig's holder.
     */
    private final T config;

    ConfigHolder(ConfigSerializer<T> serializer) {
        this.serializer = serializer;
        this.config = serializer.deserialize();
    }

    public T getConfig() {
        return config;
    }

    public void save() {
        serializer.serialize(config);
    }
}
