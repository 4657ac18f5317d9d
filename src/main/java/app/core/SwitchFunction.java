/*
 * A single-argument function whose kind, fixed at construction, selects one behaviour in invoke.
 * The ACTION_ constants pre-build one instance for each kind from 0 to 29, all with arity 1. Most
 * branches check their argument with Intrinsics.f and return SurfaceResult.INSTANCE; some perform
 * an effect first, and others compute a Boolean, String, Double or object. Kinds 7 and 8 leave
 * their number in dPow for the shared return at the end.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import java.util.Arrays;
import java.util.Map;

public final class SwitchFunction extends AbstractFunction implements ComposeSource {
    public static final SwitchFunction ACTION_0 = new SwitchFunction(1, 0);
    public static final SwitchFunction ACTION_1 = new SwitchFunction(1, 1);
    public static final SwitchFunction ACTION_2 = new SwitchFunction(1, 2);
    public static final SwitchFunction ACTION_3 = new SwitchFunction(1, 3);
    public static final SwitchFunction ACTION_4 = new SwitchFunction(1, 4);
    public static final SwitchFunction ACTION_5 = new SwitchFunction(1, 5);
    public static final SwitchFunction ACTION_6 = new SwitchFunction(1, 6);
    public static final SwitchFunction ACTION_7 = new SwitchFunction(1, 7);
    public static final SwitchFunction ACTION_8 = new SwitchFunction(1, 8);
    public static final SwitchFunction ACTION_9 = new SwitchFunction(1, 9);
    public static final SwitchFunction ACTION_10 = new SwitchFunction(1, 10);
    public static final SwitchFunction ACTION_11 = new SwitchFunction(1, 11);
    public static final SwitchFunction ACTION_12 = new SwitchFunction(1, 12);
    public static final SwitchFunction ACTION_13 = new SwitchFunction(1, 13);
    public static final SwitchFunction ACTION_14 = new SwitchFunction(1, 14);
    public static final SwitchFunction ACTION_15 = new SwitchFunction(1, 15);
    public static final SwitchFunction ACTION_16 = new SwitchFunction(1, 16);
    public static final SwitchFunction ACTION_17 = new SwitchFunction(1, 17);
    public static final SwitchFunction ACTION_18 = new SwitchFunction(1, 18);
    public static final SwitchFunction ACTION_19 = new SwitchFunction(1, 19);
    public static final SwitchFunction ACTION_20 = new SwitchFunction(1, 20);
    public static final SwitchFunction ACTION_21 = new SwitchFunction(1, 21);
    public static final SwitchFunction ACTION_22 = new SwitchFunction(1, 22);
    public static final SwitchFunction ACTION_23 = new SwitchFunction(1, 23);
    public static final SwitchFunction ACTION_24 = new SwitchFunction(1, 24);
    public static final SwitchFunction ACTION_25 = new SwitchFunction(1, 25);
    public static final SwitchFunction ACTION_26 = new SwitchFunction(1, 26);
    public static final SwitchFunction ACTION_27 = new SwitchFunction(1, 27);
    public static final SwitchFunction ACTION_28 = new SwitchFunction(1, 28);
    public static final SwitchFunction ACTION_29 = new SwitchFunction(1, 29);
    /**
     * Selects the branch in invoke; 29 and any value outside 0 to 28 reach the default branch.
     */
    public final int kind;

    public SwitchFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
        double dPow;
        switch (kind) {
            case 0: {
                Intrinsics.f((Configuration) p, "");
                return SurfaceResult.INSTANCE;
            }
            // Invalidates the layer as a side effect before returning the unit result.
            case 1: {
                OwnedLayer layer = (OwnedLayer) p;
                Intrinsics.f(layer, "layer");
                layer.invalidate();
                return SurfaceResult.INSTANCE;
            }
            case 2: {
                Intrinsics.f((PropertyConfig) p, "<this>");
                return SurfaceResult.INSTANCE;
            }
            case 3: {
                Intrinsics.f((PropertyScope) p, "<this>");
                return SurfaceResult.INSTANCE;
            }
            // Stores SurfaceResult.INSTANCE under PropertyKeys.FLAG in the config's props map,
            // replacing any earlier value for that key.
            case 4: {
                PropertyConfig config = (PropertyConfig) p;
                Intrinsics.f(config, "<this>");
                int i = PropertyDefaults.count;
                PropertyKey key = PropertyKeys.FLAG;
                Intrinsics.f(key, "key");
                config.props.put(key, SurfaceResult.INSTANCE);
                return SurfaceResult.INSTANCE;
            }
            case 5: {
                Intrinsics.f((PropertyScope) p, "<this>");
                return SurfaceResult.INSTANCE;
            }
            case 6: {
                Intrinsics.f((View) p, "<this>");
                return SurfaceResult.INSTANCE;
            }
            // Piecewise curve on the magnitude: below the threshold it is divided by the small
            // factor, otherwise raised to 0.41666 (the reciprocal of kind 8's 2.4) and passed
            // through an affine step. copySign restores the input's sign. This undoes kind 8 piece
            // for piece, and kind 8's threshold 0.04045 times the factor lands on this one.
            case 7: {
                double d = ((Number) p).doubleValue();
                double dAbs = d < 0.0d ? -d : d;
                if (dAbs >= 0.0031308049535603718d) {
                    dAbs = (Math.pow(dAbs, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d;
                } else {
                    dAbs /= 0.07739938080495357d;
                }
                dPow = Math.copySign(dAbs, d);
                break;
            }
            // Below 0.04045 the magnitude is multiplied by the small factor; otherwise an affine
            // step of it is raised to 2.4. For -0.02 the magnitude 0.02 takes the linear piece,
            // giving about 0.00155, and copySign returns about -0.00155.
            case 8: {
                double d2 = ((Number) p).doubleValue();
                double dAbs2 = d2 < 0.0d ? -d2 : d2;
                if (dAbs2 >= 0.04045d) {
                    dAbs2 = Math.pow(0.9478672985781991d * dAbs2 + 0.05213270142180095d, 2.4d);
                } else {
                    dAbs2 *= 0.07739938080495357d;
                }
                dPow = Math.copySign(dAbs2, d2);
                break;
            }
            // True for every function except a TerminalFunction.
            case 9: {
                ComposableFunction function = (ComposableFunction) p;
                Intrinsics.f(function, "");
                return Boolean.valueOf(!(function instanceof TerminalFunction));
            }
            // Narrows the element to BaseExecutor, or null for any other kind of element.
            case 10: {
                ContextElement element = (ContextElement) p;
                return element instanceof BaseExecutor ? (BaseExecutor) element : null;
            }
            // An Object[] value is rendered with Arrays.toString before it is appended to the
            // builder that ArgChecks.builderOf makes from the key and " : ". Arrays therefore
            // print their elements instead of an identity string.
            case 11: {
                Map.Entry entry = (Map.Entry) p;
                Intrinsics.f(entry, "<name for destructuring parameter 0>");
                String str = (String) entry.getKey();
                Object value = entry.getValue();
                StringBuilder builder = ArgChecks.builderOf(str, " : ");
                if (value instanceof Object[]) {
                    String str2 = Arrays.toString((Object[]) value);
                    Intrinsics.e(str2, "toString(this)");
                    value = str2;
                }
                builder.append(value);
                return builder.toString();
            }
            // Checks p against exactly the first seven classes of TaskResults.parcelableTypes and
            // stops at the first match.
            case 12: {
                Intrinsics.f(p, "");
                Class[] types = TaskResults.parcelableTypes;
                boolean z = false;
                int i2 = 0;
                while (i2 < 7) {
                    Class cls = types[i2];
                    i2++;
                    if (cls.isInstance(p)) {
                        z = true;
                        break;
                    }
                }
                return Boolean.valueOf(z);
            }
            case 13: {
                Intrinsics.f((DrawingScope) p, "<this>");
                return SurfaceResult.INSTANCE;
            }
            // The static OneShotInit.done flag limits registration of CallbackFunction.ON_INIT to
            // the first call; later calls only return.
            case 14: {
                Intrinsics.f(p, "");
                if (!OneShotInit.done) {
                    OneShotInit.done = true;
                    OneShotInit.handler.register(CallbackFunction.ON_INIT);
                }
                return SurfaceResult.INSTANCE;
            }
            // Renders an entry as two spaces, the key's TextValue.value, " = " and the value, for
            // example "  width = 3".
            case 15: {
                Map.Entry entry2 = (Map.Entry) p;
                Intrinsics.f(entry2, "entry");
                StringBuilder sb = new StringBuilder();
                sb.append("  ");
                sb.append(((TextValue) entry2.getKey()).value);
                sb.append(" = ");
                sb.append(entry2.getValue());
                return sb.toString();
            }
            // True when the scope's tracker is no longer active.
            case 16: {
                ObserverScope scope = (ObserverScope) p;
                Intrinsics.f(scope, "");
                return Boolean.valueOf(!scope.tracker.isActive());
            }
            case 17: {
                ObserverScope scope2 = (ObserverScope) p;
                Intrinsics.f(scope2, "");
                scope2.update();
                return SurfaceResult.INSTANCE;
            }
            case 18: {
                ObserverScope scope3 = (ObserverScope) p;
                Intrinsics.f(scope3, "");
                scope3.dispose();
                return SurfaceResult.INSTANCE;
            }
            // True when nothing is pending in the scope.
            case 19: {
                ObserverScope scope4 = (ObserverScope) p;
                Intrinsics.f(scope4, "");
                return Boolean.valueOf(scope4.pending.isEmpty());
            }
            case 20: {
                Intrinsics.f((Context) p, "");
                return ContextDefaults.DEFAULT;
            }
            // Boxes any Number as its double value, so an Integer 3 becomes 3.0.
            case 21: {
                return Double.valueOf(((Number) p).doubleValue());
            }
            case 22: {
                Intrinsics.f((PropertyScope) p, "<this>");
                return SurfaceResult.INSTANCE;
            }
            case 23: {
                Intrinsics.f((InitializerExtras) p, "$this$initializer");
                return new LinkedMapHolder();
            }
            case 24: {
                Intrinsics.f((PropertyScope) p, "<this>");
                return SurfaceResult.INSTANCE;
            }
            // Accepts the event and does nothing with it.
            case 25: {
                NodeEvent event = (NodeEvent) p;
                return SurfaceResult.INSTANCE;
            }
            // True only when a destination is found and its merged config's enabled equals
            // Boolean.TRUE. A missing destination, a null config, or an enabled that is false or
            // null all yield false.
            case 26: {
                NodeOwner0 owner = (NodeOwner0) p;
                Intrinsics.f(owner, "");
                NestedDestination destination = NodeLookup.find(owner);
                NavConfig config = destination != null ? destination.mergeConfig() : null;
                return Boolean.valueOf(Intrinsics.a(config != null ? config.enabled : null, Boolean.TRUE));
            }
            // True when NodeLookup finds any destination for the owner.
            case 27: {
                NodeOwner0 owner2 = (NodeOwner0) p;
                Intrinsics.f(owner2, "");
                return Boolean.valueOf(NodeLookup.find(owner2) != null);
            }
            // Reports whether the argument is null.
            case 28: {
                return Boolean.valueOf(p == null);
            }
            // Reached by kind 29 and any other unlisted kind. From SDK 33 the process name comes
            // from Process.myProcessName(). On SDK 28 to 32 a non-null
            // Application.getProcessName() is enough. Older SDKs, or a null name, fall back to
            // ProcessNames.load(). The result is InitResult(true) on every path.
            default: {
                Intrinsics.f((StartupContext) p, "");
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 33) {
                    Intrinsics.e(android.os.Process.myProcessName(), "myProcessName()");
                } else if (sdk < 28 || Application.getProcessName() == null) {
                    ProcessNames.load();
                }
                return new InitResult(true);
            }
        }
        // Reached only from kinds 7 and 8, which break out of the switch with dPow set.
        return Double.valueOf(dPow);
    }
}
