/*
 * Resolves a class by name through the class loader of a given class. When that class has no
 * loader, as with bootstrap classes, it falls back to Class.forName inside a privileged block. A
 * failure in either path yields null instead of an exception.
 */
package app.reflect;

import java.security.AccessController;
import java.security.PrivilegedAction;

// Class loading utilities
public class ClassLoaders {

    // Load a class by its name in context of the given class
    public static Class loadClassByName(final Class cls, final String name) {
        try {
            ClassLoader loader = cls.getClassLoader();
            if (loader != null) {
                return loader.loadClass(name);
            }

            return (Class) AccessController.doPrivileged(new PrivilegedAction() {
                public Object run() {
                    try {
                        return Class.forName(name);
                    } catch (Exception e) {}
                    return null;
                }
            });
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
