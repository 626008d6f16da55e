package net.garrobex;

/**
 * Settings the API component is built with; it takes none beyond its module.
 */
public final class ClientSettings {
}
