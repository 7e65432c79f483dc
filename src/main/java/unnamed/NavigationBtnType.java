package unnamed;

/**
 * What the toolbar's navigation button of MainActivity does: open the menu or go back.
 */
public enum NavigationBtnType {
    NAV_SLIDER, NAV_BACK
}
