/*
 * Builds seven fixed AEAD parameter presets once, when the class is loaded, and exposes them as
 * public constants. Each preset has its own builder, which is configured field by field and then
 * built. Any exception from a builder is wrapped in WrappedException and rethrown, so the class
 * fails to initialise rather than leaving a preset unset. The presets form pairs that differ
 * mainly in key size (16 versus 32), plus one preset made from a key state and a number.
 */
package app.core;

public abstract class AeadPresets
{
    public static final BasicAeadParams shortTemplate;
    public static final BasicAeadParams longTemplate;
    public static final IvAeadParams shortParams;
    public static final IvAeadParams longParams;
    public static final HashedAeadParams firstTemplate;
    public static final HashedAeadParams secondTemplate;
    public static final PresetAeadParams presetParams;
    
    static {
        try {
            // Each final field is assigned inside its own try block, and every catch throws. That
            // is what lets the compiler see each static final as definitely assigned exactly once.
            // The IV and tag sizes are left to the builder's defaults.
            final BasicAeadParamsBuilder shortBuilder = new BasicAeadParamsBuilder(15);
            shortBuilder.useDefaultIvSize();
            shortBuilder.setKeySize(16);
            shortBuilder.useDefaultTagSize();
            shortBuilder.variant = BasicAeadVariant.STANDARD;
            shortTemplate = shortBuilder.build();
        }
        catch (Exception ex) {
            throw new WrappedException(ex);
        }
        try {
            final BasicAeadParamsBuilder longBuilder = new BasicAeadParamsBuilder(15);
            longBuilder.useDefaultIvSize();
            // This differs from shortTemplate only in key size, 32 instead of 16.
            longBuilder.setKeySize(32);
            longBuilder.useDefaultTagSize();
            longBuilder.variant = BasicAeadVariant.STANDARD;
            longTemplate = longBuilder.build();
        }
        catch (Exception ex) {
            throw new WrappedException(ex);
        }
        try {
            final IvAeadParamsBuilder shortBuilder = new IvAeadParamsBuilder(15);
            // Unlike the basic templates, the IV size is set explicitly to 16 here, while the tag
            // size still uses the builder's default.
            shortBuilder.setIvSize(16);
            shortBuilder.setKeySize(16);
            shortBuilder.useDefaultTagSize();
            shortBuilder.variant = IvAeadVariant.STANDARD;
            shortParams = shortBuilder.build();
        }
        catch (Exception ex) {
            throw new WrappedException(ex);
        }
        try {
            final IvAeadParamsBuilder longBuilder = new IvAeadParamsBuilder(15);
            longBuilder.setIvSize(16);
            longBuilder.setKeySize(32);
            longBuilder.useDefaultTagSize();
            longBuilder.variant = IvAeadVariant.STANDARD;
            longParams = longBuilder.build();
        }
        catch (Exception ex) {
            throw new WrappedException(ex);
        }
        try {
            // The hashed presets set separate cipher and MAC key sizes along with explicit tag and
            // IV sizes, and both use the default hash kind.
            final HashedAeadParamsBuilder firstBuilder = new HashedAeadParamsBuilder(18);
            firstBuilder.setCipherKeySize(16);
            firstBuilder.setMacKeySize(32);
            firstBuilder.setTagSize(16);
            firstBuilder.setIvSize(16);
            firstBuilder.hashType = HashKind.DEFAULT;
            firstBuilder.variant = HashedAeadVariant.STANDARD;
            firstTemplate = firstBuilder.build();
        }
        catch (Exception ex) {
            throw new WrappedException(ex);
        }
        try {
            final HashedAeadParamsBuilder secondBuilder = new HashedAeadParamsBuilder(18);
            // Compared with firstTemplate, both the cipher key size and the tag size rise from 16
            // to 32. The MAC key size and IV size stay the same.
            secondBuilder.setCipherKeySize(32);
            secondBuilder.setMacKeySize(32);
            secondBuilder.setTagSize(32);
            secondBuilder.setIvSize(16);
            secondBuilder.hashType = HashKind.DEFAULT;
            secondBuilder.variant = HashedAeadVariant.STANDARD;
            secondTemplate = secondBuilder.build();
        }
        catch (Exception ex) {
            throw new WrappedException(ex);
        }
        try {
            // This preset comes from a factory method instead of a builder, so only its key state
            // and size argument are chosen here.
            presetParams = PresetAeadParams.create(KeyState.PRESET, 8);
        }
        catch (Exception ex) {
            throw new WrappedException(ex);
        }
    }
}
