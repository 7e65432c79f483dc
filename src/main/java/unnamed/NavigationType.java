package unnamed;

/**
 * The screens that MainActivity can show, passed as the "NavigationType" extra.
 */
public enum NavigationType {
    SEARCH, JEWELLERY_RESULT, MY_PROFILE,
    // Diamond results: the enquiry list
    ENQUIRY_LIST,
    // Saved searches
    SAVED_SEARCH
}
