package ibox.pro.sdk.external.hardware.reader;

/**
 * Settings of a reader; each reader takes its own kind in setSettings.
 */
public interface ISettings {
}
