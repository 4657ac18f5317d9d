/*
 * A message class with one shared default instance, registered with ProtoMessageBase when the
 * class loads. dispatchOp maps an operation number to one result: a new instance, a builder based
 * on the default, the default itself, the schema description or a byte value. Its fields are
 * private and are only declared here, so they are filled by code working through the schema that
 * dispatchOp returns.
 */
package app.core;

public final class ConfigMessage4 extends ProtoMessageBase implements Condition
{
    private static final ConfigMessage4 DEFAULT_INSTANCE;
    /**
     * A bit mask field of the message, declared with no uses in this class.
     */
    private int bitField;
    private int type;
    private PrimarySection primary;
    private SecondarySection secondary;
    private HeaderSection header;
    private PayloadSection payload;
    private PolicySection policy;
    private DisplaySection display;
    private TimingSection timing;
    private DeviceSection device;
    private NetworkSection network;
    private RangeSection firstRange;
    private RangeSection secondRange;
    private RangeSection thirdRange;
    private boolean enabled;
    private LimitsSection limits;
    private boolean active;
    private ExtensionSection extension;
    private MetadataSection metadata;
    /**
     * Starts at -1 in every new instance, including the default.
     */
    private int selectedIndex = -1;
    
    static {
        // Registers the default as soon as the class loads, so it is available before dispatchOp
        // is first called.
        registerDefault(ConfigMessage4.class, DEFAULT_INSTANCE = new ConfigMessage4());
    }
    
    @Override
    public final Object dispatchOp(final int n, final ProtoMessageBase message) {
        // Numbers are shifted down by one: n = 1 gives 1, 3 gives the schema, 4 a new message, 5 a
        // builder, 6 the default, and any other n gives null.
        final int n2 = n - 1;
        switch (n2) {
            default: {
                return null;
            }
            case 5: {
                return ConfigMessage4.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder(ConfigMessage4.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ConfigMessage4();
            }
            case 2: {
                // Twenty-one schema entries; only the third is an object, the TYPE_VERIFIER that
                // checks the enum values.
                final Object[] objects = { "", "", EnumVerifiers.TYPE_VERIFIER, "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "" };
                return new MessageSchemaInfo(ConfigMessage4.DEFAULT_INSTANCE, "", objects);
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
