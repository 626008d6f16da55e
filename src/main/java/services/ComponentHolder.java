package services;

import components.ServiceComponent;

/**
 * The one graph of the process, built on first use (under the class lock, by the caller).
 */
public final class ComponentHolder {
    public static ServiceComponent component;
}
