// Stand-in for Firebase A/B Testing (com.google.firebase:firebase-abt, not served here): the active experiments kept on the device, nothing reported.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseABTesting {
    private final List<Map<String, String>> experiments = new ArrayList<>();

    public synchronized void replaceAllExperiments(List<Map<String, String>> replacementExperiments) throws AbtException {
        if (replacementExperiments == null) {
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        }
        experiments.clear();
        // Maps that lack required keys are kept here, while the library throws AbtException.
        experiments.addAll(replacementExperiments);
    }
}
