// Stand-in for Play Services' API call builder.
package support;

import features.ApiFeature;

import remote.RemoteCall;

public final class CallBuilder {
    public RemoteCall call;
    public ApiFeature[] features;
    public boolean autoResolve = true;
    public int methodKey;

    public static CallBuilder create() {
        return new CallBuilder();
    }

    /**
     * Returns this builder unchecked, where Play Services' build() throws when no call was set.
     */
    public CallBuilder build() {
        return this;
    }
}
