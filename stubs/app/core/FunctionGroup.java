// Stand-in for a renamed annotation of Firebase encoders (firebase-encoders-proto): @Protobuf, the field tag of an encoded property.
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an encoded property with its proto field tag; the tag is carried by the implementing value class. */
@Retention(RetentionPolicy.RUNTIME)
public @interface FunctionGroup {
}
