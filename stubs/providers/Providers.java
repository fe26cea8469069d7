// Stand-in for Dagger's InstanceFactory.create: a provider (a bridge adapter of kind 0) of one instance.
package providers;

import app.media.bridge.MultiAdapter;

import java.util.Objects;

public final class Providers {
    public static MultiAdapter wrap(Object instance) {
        return new MultiAdapter(0, Objects.requireNonNull(instance, "instance cannot be null"));
    }
}
