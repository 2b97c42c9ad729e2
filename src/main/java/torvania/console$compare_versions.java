package torvania;

import clojure.lang.AFunction;

/**
 * (compare-versions detected-version required-version): compares dotted versions part by part as
 * numbers (so 0.10 is newer than 0.9), a missing part counting as 0; negative, 0 or positive.
 */
public final class console$compare_versions extends AFunction {
    public Object invoke(Object detectedVersion, Object requiredVersion) {
        String[] detected = ((String)detectedVersion).split("\\.");
        String[] required = ((String)requiredVersion).split("\\.");
        for (int i = 0; i < Math.max(detected.length, required.length); i++) {
            int c = Long.compare(i < detected.length ? Long.parseLong(detected[i]) : 0,
                    i < required.length ? Long.parseLong(required[i]) : 0);
            if (c != 0)
                return c;
        }
        return 0;
    }
}
