// Stand-in for ML Kit's MultiFlavorDetectorCreator (vision-common, not served): keeps the detector registrations it was built with.
package com.google.mlkit.vision.common.internal;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MultiFlavorDetectorCreator {
    public final Set<Registration> registrations;

    public MultiFlavorDetectorCreator(Set registrations) {
        this.registrations = Collections.unmodifiableSet(new HashSet<Registration>(registrations));
    }

    /** One detector flavour a component registers with the creator. */
    public static class Registration {
    }
}
