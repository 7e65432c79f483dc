package unnamed;

/**
 * Declaration order fixes each constant's ordinal, so reordering changes any value read through
 * ordinal().
 */
public enum ViewMode {
	/** Single */
    Single,
    /** Multiple */
    Multiple
}
