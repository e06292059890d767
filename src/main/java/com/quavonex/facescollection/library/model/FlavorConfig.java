/*
 * Maps keys to Flavor objects and also holds a map of named variables. Only create sets up both
 * maps, and it registers one empty Flavor named Default under the key _default, which
 * getDefaultFlavor looks up. getFlavor returns null for unknown keys, and getVariableNames returns
 * the HashMap's live key-set view.
 */
package com.quavonex.facescollection.library.model;

import java.util.HashMap;
import java.util.Set;

public class FlavorConfig {

    private HashMap<String, Flavor> flavors;
    private HashMap<String, Object> variables;

    public static FlavorConfig create() {
        final FlavorConfig cfg = new FlavorConfig();
        cfg.flavors = new HashMap<>();
        cfg.variables = new HashMap<>();

        final Flavor flavor = new Flavor();
        flavor.values = new HashMap<>();
        flavor.name = "Default";
        cfg.flavors.put("_default", flavor);

        return cfg;
    }

    public Flavor getFlavor(String key) {
        return flavors.get(key);
    }

    public Flavor getDefaultFlavor() {
        return getFlavor("_default");
    }

    public Set<String> getVariableNames() {
        return variables.keySet();
    }
}
