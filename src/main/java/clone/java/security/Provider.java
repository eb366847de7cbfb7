package clone.java.security;

import java.util.Properties;

/**
 * A named set of implementations: each property maps "<Type>.<algorithm>", e.g.
 * "MessageDigest.SHA", to the name of a class with a public no-argument constructor.
 */
public class Provider extends Properties {

    /**
     * Security.getProvider matches this name exactly with equals.
     */
    private String name;

    /**
     * The new provider starts with no entries; put adds "<Type>.<algorithm>" keys after
     * construction.
     */
    public Provider(String _name) {
        name = _name;
    }

    public String getName() {
        return name;
    }
}
