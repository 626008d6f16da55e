package selection;

/**
 * Told when a group header row is tapped (the expandable adapter is one).
 */
public interface SelectionListener {
}
