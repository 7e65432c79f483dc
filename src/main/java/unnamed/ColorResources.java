/*
 * Names a set of int constants, most of them in _dark and _light pairs, for other code to refer to
 * by name; the class only declares them.
 */
package unnamed;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant that
 * javac copies into the classes reading it, and changing a value means recompiling those classes
 * too. No two fields share a value, so a value maps back to exactly one name; keep that when
 * adding one.
 */
public final class ColorResources
{    
	/**
	 * Values rise steadily from here down to primary_text_disabled_material_light, with gaps
	 * between some runs.
	 */
	public static final int abc_color_highlight_material = 2131034119;
    public static final int abc_input_method_navigation_guard = 2131034122;
    public static final int abc_search_url_text = 2131034127;
    public static final int abc_search_url_text_normal = 2131034128;
    public static final int abc_search_url_text_pressed = 2131034129;
    public static final int abc_search_url_text_selected = 2131034130;
    /**
     * In every _dark/_light pair here the _dark name takes the lower value and _light the next one
     * up, e.g. accent_material_dark 2131034139 and accent_material_light 2131034140.
     */
    public static final int accent_material_dark = 2131034139;
    public static final int accent_material_light = 2131034140;
    public static final int background_floating_material_dark = 2131034148;
    public static final int background_floating_material_light = 2131034149;
    public static final int background_material_dark = 2131034150;
    public static final int background_material_light = 2131034151;
    public static final int bright_foreground_disabled_material_dark = 2131034157;
    public static final int bright_foreground_disabled_material_light = 2131034158;
    public static final int bright_foreground_inverse_material_dark = 2131034159;
    public static final int bright_foreground_inverse_material_light = 2131034160;
    public static final int bright_foreground_material_dark = 2131034161;
    public static final int bright_foreground_material_light = 2131034162;
    public static final int button_material_dark = 2131034163;
    public static final int button_material_light = 2131034164;
    public static final int dim_foreground_disabled_material_dark = 2131034207;
    public static final int dim_foreground_disabled_material_light = 2131034208;
    public static final int dim_foreground_material_dark = 2131034209;
    public static final int dim_foreground_material_light = 2131034210;
    public static final int error_color_material_dark = 2131034212;
    public static final int error_color_material_light = 2131034213;
    public static final int foreground_material_dark = 2131034214;
    public static final int foreground_material_light = 2131034215;
    public static final int highlighted_text_material_dark = 2131034217;
    public static final int highlighted_text_material_light = 2131034218;
    public static final int material_blue_grey_800 = 2131034222;
    public static final int material_blue_grey_900 = 2131034223;
    public static final int material_blue_grey_950 = 2131034224;
    public static final int material_deep_teal_200 = 2131034225;
    public static final int material_deep_teal_500 = 2131034226;
    /**
     * Shade numbers say nothing about value order: grey_100, grey_300 and then grey_50 take
     * consecutive values.
     */
    public static final int material_grey_100 = 2131034227;
    public static final int material_grey_300 = 2131034228;
    public static final int material_grey_50 = 2131034229;
    public static final int material_grey_600 = 2131034230;
    public static final int material_grey_800 = 2131034231;
    public static final int material_grey_850 = 2131034232;
    public static final int material_grey_900 = 2131034233;
    /**
     * A consecutive pair with no dark and light variants.
     */
    public static final int notification_action_color_filter = 2131034261;
    public static final int notification_icon_bg_color = 2131034262;
    public static final int primary_dark_material_dark = 2131034265;
    public static final int primary_dark_material_light = 2131034266;
    public static final int primary_material_dark = 2131034267;
    public static final int primary_material_light = 2131034268;
    public static final int primary_text_default_material_dark = 2131034269;
    public static final int primary_text_default_material_light = 2131034270;
    public static final int primary_text_disabled_material_dark = 2131034271;
    public static final int primary_text_disabled_material_light = 2131034272;
    /**
     * Ascending order breaks here: these four drop back below the first block's values, and later
     * blocks jump back and forth, so neither position nor a search that assumes sorted values is
     * reliable.
     */
    public static final int abc_primary_text_disable_only_material_dark = 2131034123;
    public static final int abc_primary_text_disable_only_material_light = 2131034124;
    public static final int abc_primary_text_material_dark = 2131034125;
    public static final int abc_primary_text_material_light = 2131034126;
    public static final int ripple_material_dark = 2131034274;
    public static final int ripple_material_light = 2131034275;
    /**
     * 2131034117 is lower than any field above it.
     */
    public static final int abc_btn_colored_borderless_text_material = 2131034117;
    public static final int abc_btn_colored_text_material = 2131034118;
    public static final int abc_hint_foreground_material_dark = 2131034120;
    public static final int abc_hint_foreground_material_light = 2131034121;
    public static final int abc_tint_btn_checkable = 2131034133;
    public static final int abc_tint_default = 2131034134;
    public static final int abc_tint_edittext = 2131034135;
    public static final int abc_tint_seek_thumb = 2131034136;
    public static final int abc_tint_spinner = 2131034137;
    public static final int abc_tint_switch_track = 2131034138;
    /**
     * This run covers 2131034277 to 2131034280, while the abc_secondary_text pair below sits far
     * lower.
     */
    public static final int secondary_text_default_material_dark = 2131034277;
    public static final int secondary_text_default_material_light = 2131034278;
    public static final int secondary_text_disabled_material_dark = 2131034279;
    public static final int secondary_text_disabled_material_light = 2131034280;
    public static final int abc_secondary_text_material_dark = 2131034131;
    public static final int abc_secondary_text_material_light = 2131034132;
    public static final int switch_thumb_disabled_material_dark = 2131034284;
    public static final int switch_thumb_disabled_material_light = 2131034285;
    public static final int switch_thumb_material_dark = 2131034286;
    public static final int switch_thumb_material_light = 2131034287;
    public static final int switch_thumb_normal_material_dark = 2131034288;
    public static final int switch_thumb_normal_material_light = 2131034289;
    /**
     * The tooltip pair holds the highest values in the class.
     */
    public static final int tooltip_background_dark = 2131034303;
    public static final int tooltip_background_light = 2131034304;
    /**
     * This last pair holds the lowest values in the class, 2131034115 and 2131034116.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131034115;
    public static final int abc_background_cache_hint_selector_material_light = 2131034116;
}
