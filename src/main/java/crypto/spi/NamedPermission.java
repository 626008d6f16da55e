/*
 * Java security permission matched through a set of names seeded with the constructor name;
 * equality and hash code come from that set alone, while implication also accepts a matching
 * primary name.
 */
package crypto.spi;

import java.security.Permission;
import java.util.HashSet;
import java.util.Set;

/**
 * Permission identified by a set of names.
 */
public class NamedPermission extends Permission {

    public final Set<String> names = new HashSet<>();

    /*
     * Constructor.
     *
     * @param name name
     */
    public NamedPermission(String name) {
        super(name);
        names.add(name);
    }

    /**
     * Names.
     */
    @Override
    public String getActions() {
        return names.toString();
    }

    @Override
    public boolean implies(Permission permission) {
        boolean res = (permission instanceof NamedPermission);
        if (res) {
            NamedPermission that = (NamedPermission) permission;
            // Implied when the primary names match or this set covers the other's; e.g. this {a,
            // b} implies one holding {b}, but not the reverse.
            res = getName().equals(that.getName())
                    || names.containsAll(that.names);
        }
        return res;
    }

    @Override
    public boolean equals(Object that) {
        return (that instanceof NamedPermission)
                && names.equals(((NamedPermission) that).names);
    }

    @Override
    public int hashCode() {
        return names.hashCode();
    }
}
