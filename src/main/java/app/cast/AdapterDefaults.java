/*
 * Holds one shared CastCallbackAdapter built with kind 0, so its target is a false AtomicBoolean.
 */
package app.cast;

public abstract class AdapterDefaults {
   public static final CastCallbackAdapter defaultAdapter = new CastCallbackAdapter(0);
}
