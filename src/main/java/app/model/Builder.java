package app.model;

/**
 * Marker passed along when a Route is built from its Parts (the Route does not read it).
 */
public class Builder {
}
