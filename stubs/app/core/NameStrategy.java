// Stand-in for a renamed class of Firebase (generated AutoRolloutAssignmentEncoder): the ObjectEncoder of a rollout assignment.
package app.core;

import java.io.IOException;
import java.util.Collections;

/** Writes a rollout assignment's five fields by name. */
public final class NameStrategy implements TypedEncoder {

    public static final NameStrategy INSTANCE = new NameStrategy();

    private static final NamedField ROLLOUT_ID = new NamedField("rolloutId", Collections.emptyMap());
    private static final NamedField PARAMETER_KEY = new NamedField("parameterKey", Collections.emptyMap());
    private static final NamedField PARAMETER_VALUE = new NamedField("parameterValue", Collections.emptyMap());
    private static final NamedField VARIANT_ID = new NamedField("variantId", Collections.emptyMap());
    private static final NamedField TEMPLATE_VERSION = new NamedField("templateVersion", Collections.emptyMap());

    private NameStrategy() {
    }

    @Override
    public void encode(Object value, Object ctx) throws IOException {
        if (!(value instanceof RolloutValue)) {
            throw new EncodingFailure("Couldn't find encoder for type " + (value == null ? "null" : value.getClass().getCanonicalName()));
        }
        RolloutValue rollout = (RolloutValue) value;
        SerializerOutput out = (SerializerOutput) ctx;
        out.write(ROLLOUT_ID, rollout.rolloutId);
        out.write(PARAMETER_KEY, rollout.parameterKey);
        out.write(PARAMETER_VALUE, rollout.parameterValue);
        out.write(VARIANT_ID, rollout.variantId);
        out.write(TEMPLATE_VERSION, rollout.templateVersion);
    }
}
