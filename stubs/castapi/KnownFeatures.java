// Stand-in for the Cast SDK's API features.
package castapi;

import features.ApiFeature;

public final class KnownFeatures {
    public static final ApiFeature DICTIONARIES = new ApiFeature("dictionaries", 1L);
}
