package unnamed;

/**
 * The screens that MainActivity can show, passed as the "NavigationType" extra.
 */
public enum NavigationType {
    SEARCH, JEWELLERY_RESULT, MY_PROFILE,
    // Executives and member directory
    EXECUTIVES, MEMBER_DIRECTORY,
    // Diamond results: the enquiry list
    ENQUIRY_LIST,
    // Saved searches
    SAVED_SEARCH
}
