// Stand-in for a renamed class of AndroidX CameraX (camera-core): the implementation options a camera suggests for a use case's requests (an immutable OptionsBundle).
package app.core;

public class SuggestedSettings extends OptionsFactory {
    public SuggestedSettings(java.util.TreeMap<OptionKey, java.util.EnumMap<OptionPriority, Object>> optionMap) {
        super(optionMap);
    }

    public static SuggestedSettings of(Resolution config) {
        return new SuggestedSettings(copyOptions(config));
    }
}
