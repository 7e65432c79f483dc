/*
 * Holds integer ids for drawable resources as public static final int fields, one per drawable:
 * first a run of country and region flags, then action-bar, picker, fast-scroll, icon,
 * notification and tooltip drawables. The class has no methods, so callers pass a field wherever
 * an int drawable id is expected. Most flag fields are blank finals that get their values in the
 * static initializer at the end. Six flag fields and every non-flag field have a literal
 * initializer instead. That split matters because javac copies literal-initialized fields into
 * calling classes as compile-time constants, while static-block fields are read from this class at
 * run time after it is initialized.
 */
package unnamed;

/**
 * Drawable resource ids as int constants.
 */
public final class DrawableIds {

    /**
     * The flag fields run in name order from here to flag_zimbabwe, and their values rise by
     * exactly one down that order, from 2131165368 here to 2131165612. That gives 245 consecutive
     * ids with none skipped, so a flag's value is 2131165368 plus its zero-based position in this
     * list. This field has no initializer, so it is not a constant variable: it cannot label a
     * switch case, and readers fetch it from this class at run time.
     */
    public static final int flag_afghanistan;

    public static final int flag_aland;

    public static final int flag_albania;

    public static final int flag_algeria;

    public static final int flag_american_samoa;

    public static final int flag_andorra;

    public static final int flag_angola;

    public static final int flag_anguilla;

    public static final int flag_antarctica;

    public static final int flag_antigua_and_barbuda;

    public static final int flag_argentina;

    public static final int flag_armenia;

    public static final int flag_aruba;

    public static final int flag_australia;

    public static final int flag_austria;

    public static final int flag_azerbaijan;

    public static final int flag_bahamas;

    public static final int flag_bahrain;

    public static final int flag_bangladesh;

    public static final int flag_barbados;

    public static final int flag_belarus;

    public static final int flag_belgium;

    public static final int flag_belize;

    public static final int flag_benin;

    public static final int flag_bermuda;

    public static final int flag_bhutan;

    public static final int flag_bolivia;

    public static final int flag_bosnia;

    public static final int flag_botswana;

    public static final int flag_brazil;

    public static final int flag_british_indian_ocean_territory;

    public static final int flag_british_virgin_islands;

    public static final int flag_brunei;

    public static final int flag_bulgaria;

    public static final int flag_burkina_faso;

    public static final int flag_burundi;

    public static final int flag_cambodia;

    public static final int flag_cameroon;

    public static final int flag_canada;

    public static final int flag_cape_verde;

    public static final int flag_cayman_islands;

    public static final int flag_central_african_republic;

    public static final int flag_chad;

    public static final int flag_chile;

    /**
     * Worked check of the position rule: flag_china is at position 44 counting from
     * flag_afghanistan at 0, so its value is 2131165368 + 44 = 2131165412, which is what the
     * static block assigns. Adding a flag field in the middle of the list would break this
     * arithmetic for every field after it unless all later values were renumbered.
     */
    public static final int flag_china;

    public static final int flag_christmas_island;

    public static final int flag_cocos;

    public static final int flag_colombia;

    public static final int flag_comoros;

    public static final int flag_cook_islands;

    public static final int flag_costa_rica;

    public static final int flag_cote_divoire;

    public static final int flag_croatia;

    public static final int flag_cuba;

    public static final int flag_cyprus;

    public static final int flag_czech_republic;

    public static final int flag_democratic_republic_of_the_congo;

    public static final int flag_denmark;

    public static final int flag_djibouti;

    public static final int flag_dominica;

    public static final int flag_dominican_republic;

    public static final int flag_ecuador;

    public static final int flag_egypt;

    public static final int flag_el_salvador;

    public static final int flag_equatorial_guinea;

    public static final int flag_eritrea;

    public static final int flag_estonia;

    public static final int flag_ethiopia;

    public static final int flag_falkland_islands;

    public static final int flag_faroe_islands;

    public static final int flag_fiji;

    public static final int flag_finland;

    public static final int flag_france;

    public static final int flag_french_polynesia;

    public static final int flag_gabon;

    public static final int flag_gambia;

    public static final int flag_georgia;

    public static final int flag_germany;

    public static final int flag_ghana;

    public static final int flag_gibraltar;

    public static final int flag_greece;

    public static final int flag_greenland;

    public static final int flag_grenada;

    public static final int flag_guadeloupe;

    public static final int flag_guam;

    public static final int flag_guatemala;

    public static final int flag_guernsey;

    public static final int flag_guinea;

    public static final int flag_guinea_bissau;

    public static final int flag_guyana;

    public static final int flag_guyane;

    public static final int flag_haiti;

    public static final int flag_honduras;

    public static final int flag_hong_kong;

    public static final int flag_hungary;

    public static final int flag_iceland;

    public static final int flag_india;

    public static final int flag_indonesia;

    public static final int flag_iran;

    /**
     * Unlike its neighbours, this field has a literal initializer, so it is a compile-time
     * constant that other classes hold as a copied value. 2131165467 fills the slot between
     * flag_iran at 2131165466 and flag_iraq_new at 2131165468, which is why the static block skips
     * it. If this number changes, classes that read the field keep the old value until they are
     * recompiled.
     */
    public static final int flag_iraq = 2131165467;

    /**
     * Gets 2131165468 in the static block, one above the literal in flag_iraq. Being a blank
     * final, it must be assigned exactly once there; giving it an initializer here as well would
     * not compile.
     */
    public static final int flag_iraq_new;

    public static final int flag_ireland;

    public static final int flag_isleof_man;

    public static final int flag_israel;

    public static final int flag_italy;

    public static final int flag_jamaica;

    public static final int flag_japan;

    public static final int flag_jersey;

    public static final int flag_jordan;

    public static final int flag_kazakhstan;

    public static final int flag_kenya;

    public static final int flag_kiribati;

    public static final int flag_kosovo;

    public static final int flag_kuwait;

    public static final int flag_kyrgyzstan;

    public static final int flag_laos;

    public static final int flag_latvia;

    public static final int flag_lebanon;

    public static final int flag_lesotho;

    public static final int flag_liberia;

    public static final int flag_libya;

    public static final int flag_liechtenstein;

    public static final int flag_lithuania;

    public static final int flag_luxembourg;

    public static final int flag_macao;

    public static final int flag_macedonia;

    public static final int flag_madagascar;

    public static final int flag_malawi;

    public static final int flag_malaysia;

    public static final int flag_maldives;

    public static final int flag_mali;

    public static final int flag_malta;

    public static final int flag_marshall_islands;

    public static final int flag_martinique;

    public static final int flag_mauritania;

    public static final int flag_mauritius;

    public static final int flag_mexico;

    public static final int flag_micronesia;

    public static final int flag_moldova;

    public static final int flag_monaco;

    public static final int flag_mongolia;

    public static final int flag_montserrat;

    public static final int flag_morocco;

    public static final int flag_mozambique;

    public static final int flag_myanmar;

    public static final int flag_namibia;

    public static final int flag_nauru;

    public static final int flag_nepal;

    public static final int flag_netherlands;

    /**
     * Another literal constant in the middle of the flag run. Its 2131165517 sits between
     * flag_netherlands (2131165516) and flag_new_caledonia (2131165518), and the static block
     * leaves that number out so that no two flag fields share a value.
     */
    public static final int flag_netherlands_antilles = 2131165517;

    public static final int flag_new_caledonia;

    public static final int flag_new_zealand;

    public static final int flag_nicaragua;

    public static final int flag_niger;

    public static final int flag_nigeria;

    public static final int flag_niue;

    public static final int flag_norfolk_island;

    public static final int flag_north_korea;

    public static final int flag_northern_mariana_islands;

    /**
     * Second check of the position rule: flag_norway is at position 159, and 2131165368 + 159 =
     * 2131165527, matching its assignment in the static block.
     */
    public static final int flag_norway;

    public static final int flag_of_montenegro;

    public static final int flag_oman;

    public static final int flag_pakistan;

    public static final int flag_palau;

    public static final int flag_palestine;

    public static final int flag_panama;

    public static final int flag_papua_new_guinea;

    public static final int flag_paraguay;

    public static final int flag_peru;

    public static final int flag_philippines;

    public static final int flag_pitcairn_islands;

    public static final int flag_poland;

    public static final int flag_portugal;

    public static final int flag_puerto_rico;

    public static final int flag_qatar;

    public static final int flag_republic_of_the_congo;

    public static final int flag_romania;

    public static final int flag_russian_federation;

    public static final int flag_rwanda;

    public static final int flag_saint_barthelemy;

    public static final int flag_saint_helena;

    public static final int flag_saint_kitts_and_nevis;

    public static final int flag_saint_lucia;

    public static final int flag_saint_martin;

    public static final int flag_saint_pierre;

    public static final int flag_saint_vicent_and_the_grenadines;

    public static final int flag_samoa;

    public static final int flag_san_marino;

    public static final int flag_sao_tome_and_principe;

    public static final int flag_saudi_arabia;

    public static final int flag_senegal;

    public static final int flag_serbia;

    /**
     * A literal constant worth 2131165560, one above flag_serbia at 2131165559 and one below
     * flag_seychelles at 2131165561. The static block jumps straight from the first of those to
     * the second.
     */
    public static final int flag_serbia_and_montenegro = 2131165560;

    public static final int flag_seychelles;

    public static final int flag_sierra_leone;

    public static final int flag_singapore;

    public static final int flag_sint_maarten;

    public static final int flag_slovakia;

    public static final int flag_slovenia;

    public static final int flag_soloman_islands;

    public static final int flag_somalia;

    public static final int flag_south_africa;

    /**
     * A literal constant at 2131165570, between flag_south_africa (2131165569) and
     * flag_south_korea (2131165571). Together with flag_soviet_union, it makes the static block
     * skip two nearby values in this part of the alphabet.
     */
    public static final int flag_south_georgia = 2131165570;

    public static final int flag_south_korea;

    /**
     * A literal constant at 2131165572. It follows flag_south_korea at 2131165571 and precedes
     * flag_spain at 2131165573, so the static block alternates between assigning a value and
     * skipping one across this stretch.
     */
    public static final int flag_soviet_union = 2131165572;

    public static final int flag_spain;

    public static final int flag_sri_lanka;

    public static final int flag_sudan;

    public static final int flag_suriname;

    public static final int flag_swaziland;

    public static final int flag_sweden;

    public static final int flag_switzerland;

    public static final int flag_syria;

    public static final int flag_taiwan;

    public static final int flag_tajikistan;

    public static final int flag_tanzania;

    public static final int flag_thailand;

    /**
     * The last of the six literal flag constants, at 2131165585. It lies between flag_thailand
     * (2131165584) and flag_timor_leste (2131165586), so the static block moves from one to the
     * other without assigning this number.
     */
    public static final int flag_tibet = 2131165585;

    public static final int flag_timor_leste;

    public static final int flag_togo;

    public static final int flag_tokelau;

    public static final int flag_tonga;

    /**
     * Although it is not a country name, this field keeps its place in the name-ordered run. It
     * gets 2131165590 in the static block, between flag_tonga at 2131165589 and
     * flag_trinidad_and_tobago at 2131165591, so code that picks flags by scanning the run will
     * meet it too.
     */
    public static final int flag_transparent;

    public static final int flag_trinidad_and_tobago;

    public static final int flag_tunisia;

    public static final int flag_turkey;

    public static final int flag_turkmenistan;

    public static final int flag_turks_and_caicos_islands;

    public static final int flag_tuvalu;

    public static final int flag_uae;

    public static final int flag_uganda;

    public static final int flag_ukraine;

    public static final int flag_united_kingdom;

    public static final int flag_united_states_of_america;

    public static final int flag_uruguay;

    public static final int flag_us_virgin_islands;

    public static final int flag_uzbekistan;

    public static final int flag_vanuatu;

    public static final int flag_vatican_city;

    public static final int flag_venezuela;

    public static final int flag_vietnam;

    public static final int flag_wallis_and_futuna;

    public static final int flag_yemen;

    public static final int flag_zambia;

    /**
     * This field ends the flag run at 2131165612. The groups declared below it restart at lower
     * numbers, so declaration order in this class is not value order across groups; only within
     * the flag run do position and value line up.
     */
    public static final int flag_zimbabwe;

    /**
     * The abc_ fields are literal constants from 2131165190 to 2131165275, all below every flag
     * value. Their run has gaps: 2131165194, 2131165200 and 2131165232 belong to no field here.
     * One abc id therefore cannot be derived from another by adding an offset.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

    public static final int abc_action_bar_item_background_material = 2131165191;

    public static final int abc_btn_borderless_material = 2131165192;

    public static final int abc_btn_check_material = 2131165193;

    /**
     * The first gap in the abc run is right here: abc_btn_check_material is 2131165193 and this
     * field is 2131165195, so no field holds 2131165194.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

    public static final int abc_btn_colored_material = 2131165197;

    public static final int abc_btn_default_mtrl_shape = 2131165198;

    public static final int abc_btn_radio_material = 2131165199;

    /**
     * This is the second gap: abc_btn_radio_material is 2131165199 and this field is 2131165201,
     * so 2131165200 is unused in this class.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

    public static final int abc_cab_background_internal_bg = 2131165205;

    public static final int abc_cab_background_top_material = 2131165206;

    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

    public static final int abc_control_background_material = 2131165208;

    public static final int abc_dialog_material_background = 2131165209;

    public static final int abc_edit_text_material = 2131165210;

    public static final int abc_ic_ab_back_material = 2131165211;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

    public static final int abc_ic_clear_material = 2131165213;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

    public static final int abc_ic_go_search_api_material = 2131165215;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

    public static final int abc_ic_menu_overflow_material = 2131165218;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

    public static final int abc_ic_search_api_material = 2131165222;

    public static final int abc_ic_star_black_16dp = 2131165223;

    public static final int abc_ic_star_black_36dp = 2131165224;

    public static final int abc_ic_star_black_48dp = 2131165225;

    public static final int abc_ic_star_half_black_16dp = 2131165226;

    public static final int abc_ic_star_half_black_36dp = 2131165227;

    public static final int abc_ic_star_half_black_48dp = 2131165228;

    public static final int abc_ic_voice_search_api_material = 2131165229;

    public static final int abc_item_background_holo_dark = 2131165230;

    public static final int abc_item_background_holo_light = 2131165231;

    /**
     * This is the third gap: abc_item_background_holo_light is 2131165231 and this field is
     * 2131165233, so nothing here holds 2131165232.
     */
    public static final int abc_list_divider_mtrl_alpha = 2131165233;

    public static final int abc_list_focused_holo = 2131165234;

    public static final int abc_list_longpressed_holo = 2131165235;

    public static final int abc_list_pressed_holo_dark = 2131165236;

    public static final int abc_list_pressed_holo_light = 2131165237;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;

    public static final int abc_list_selector_background_transition_holo_light = 2131165239;

    public static final int abc_list_selector_disabled_holo_dark = 2131165240;

    public static final int abc_list_selector_disabled_holo_light = 2131165241;

    public static final int abc_list_selector_holo_dark = 2131165242;

    public static final int abc_list_selector_holo_light = 2131165243;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;

    public static final int abc_popup_background_mtrl_mult = 2131165245;

    public static final int abc_ratingbar_indicator_material = 2131165246;

    public static final int abc_ratingbar_material = 2131165247;

    public static final int abc_ratingbar_small_material = 2131165248;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;

    public static final int abc_seekbar_thumb_material = 2131165254;

    public static final int abc_seekbar_tick_mark_material = 2131165255;

    public static final int abc_seekbar_track_material = 2131165256;

    public static final int abc_spinner_mtrl_am_alpha = 2131165257;

    public static final int abc_spinner_textfield_background_material = 2131165258;

    public static final int abc_switch_thumb_material = 2131165259;

    public static final int abc_switch_track_mtrl_alpha = 2131165260;

    public static final int abc_tab_indicator_material = 2131165261;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;

    public static final int abc_text_cursor_material = 2131165263;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;

    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;

    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;

    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;

    public static final int abc_textfield_default_mtrl_alpha = 2131165271;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;

    public static final int abc_textfield_search_material = 2131165274;

    /**
     * The highest abc value, 2131165275. From here to 2131165325 no field in this class holds a
     * value.
     */
    public static final int abc_vector_test = 2131165275;

    /**
     * The ccp_ pair uses the adjacent ids 2131165325 and 2131165326, between the abc run and the
     * flags. No range used by one group in this class overlaps another's, so every field holds a
     * distinct value. A reverse lookup from value to field would be unambiguous as long as new
     * fields keep to unused numbers.
     */
    public static final int ccp_down_arrow = 2131165325;

    public static final int ccp_selectable_bg = 2131165326;

    /**
     * The fast-scroll pair at 2131165366 and 2131165367 sits directly below flag_afghanistan at
     * 2131165368. These two fields and the whole flag run therefore form one unbroken stretch of
     * ids from 2131165366 to 2131165612.
     */
    public static final int fastscroll__default_bubble = 2131165366;

    public static final int fastscroll__default_handle = 2131165367;

    /**
     * 2131165622 lies just above the flag run's end at 2131165612. The next icon field is
     * 2131165625, so the two icon ids are three apart rather than adjacent.
     */
    public static final int ic_backspace_black_24dp = 2131165622;

    public static final int ic_clear_black_24dp = 2131165625;

    /**
     * The notification group is twelve consecutive literals, from 2131165719 here to 2131165730 at
     * notify_panel_notification_icon_bg, in declaration order with no gaps.
     */
    public static final int notification_action_background = 2131165719;

    public static final int notification_bg = 2131165720;

    public static final int notification_bg_low = 2131165721;

    public static final int notification_bg_low_normal = 2131165722;

    public static final int notification_bg_low_pressed = 2131165723;

    public static final int notification_bg_normal = 2131165724;

    public static final int notification_bg_normal_pressed = 2131165725;

    public static final int notification_icon_background = 2131165726;

    public static final int notification_template_icon_bg = 2131165727;

    public static final int notification_template_icon_low_bg = 2131165728;

    public static final int notification_tile_bg = 2131165729;

    public static final int notify_panel_notification_icon_bg = 2131165730;

    /**
     * The tooltip pair, at 2131165758 and 2131165759, holds the two highest values in the class.
     */
    public static final int tooltip_frame_dark = 2131165758;

    public static final int tooltip_frame_light = 2131165759;

    static {
        // The JVM runs this initializer once, when the class is initialized, so every blank final
        // flag holds its value before any outside code can read it. Each blank final declared
        // above must be assigned exactly once here, or compilation fails. The assignments follow
        // declaration order and rise by one each time, skipping only the six values already taken
        // by the literal-initialized flag fields.
        flag_afghanistan = 2131165368;
        flag_aland = 2131165369;
        flag_albania = 2131165370;
        flag_algeria = 2131165371;
        flag_american_samoa = 2131165372;
        flag_andorra = 2131165373;
        flag_angola = 2131165374;
        flag_anguilla = 2131165375;
        flag_antarctica = 2131165376;
        flag_antigua_and_barbuda = 2131165377;
        flag_argentina = 2131165378;
        flag_armenia = 2131165379;
        flag_aruba = 2131165380;
        flag_australia = 2131165381;
        flag_austria = 2131165382;
        flag_azerbaijan = 2131165383;
        flag_bahamas = 2131165384;
        flag_bahrain = 2131165385;
        flag_bangladesh = 2131165386;
        flag_barbados = 2131165387;
        flag_belarus = 2131165388;
        flag_belgium = 2131165389;
        flag_belize = 2131165390;
        flag_benin = 2131165391;
        flag_bermuda = 2131165392;
        flag_bhutan = 2131165393;
        flag_bolivia = 2131165394;
        flag_bosnia = 2131165395;
        flag_botswana = 2131165396;
        flag_brazil = 2131165397;
        flag_british_indian_ocean_territory = 2131165398;
        flag_british_virgin_islands = 2131165399;
        flag_brunei = 2131165400;
        flag_bulgaria = 2131165401;
        flag_burkina_faso = 2131165402;
        flag_burundi = 2131165403;
        flag_cambodia = 2131165404;
        flag_cameroon = 2131165405;
        flag_canada = 2131165406;
        flag_cape_verde = 2131165407;
        flag_cayman_islands = 2131165408;
        flag_central_african_republic = 2131165409;
        flag_chad = 2131165410;
        flag_chile = 2131165411;
        flag_china = 2131165412;
        flag_christmas_island = 2131165413;
        flag_cocos = 2131165414;
        flag_colombia = 2131165415;
        flag_comoros = 2131165416;
        flag_cook_islands = 2131165417;
        flag_costa_rica = 2131165418;
        flag_cote_divoire = 2131165419;
        flag_croatia = 2131165420;
        flag_cuba = 2131165421;
        flag_cyprus = 2131165422;
        flag_czech_republic = 2131165423;
        flag_democratic_republic_of_the_congo = 2131165424;
        flag_denmark = 2131165425;
        flag_djibouti = 2131165426;
        flag_dominica = 2131165427;
        flag_dominican_republic = 2131165428;
        flag_ecuador = 2131165429;
        flag_egypt = 2131165430;
        flag_el_salvador = 2131165431;
        flag_equatorial_guinea = 2131165432;
        flag_eritrea = 2131165433;
        flag_estonia = 2131165434;
        flag_ethiopia = 2131165435;
        flag_falkland_islands = 2131165436;
        flag_faroe_islands = 2131165437;
        flag_fiji = 2131165438;
        flag_finland = 2131165439;
        flag_france = 2131165440;
        flag_french_polynesia = 2131165441;
        flag_gabon = 2131165442;
        flag_gambia = 2131165443;
        flag_georgia = 2131165444;
        flag_germany = 2131165445;
        flag_ghana = 2131165446;
        flag_gibraltar = 2131165447;
        flag_greece = 2131165448;
        flag_greenland = 2131165449;
        flag_grenada = 2131165450;
        flag_guadeloupe = 2131165451;
        flag_guam = 2131165452;
        flag_guatemala = 2131165453;
        flag_guernsey = 2131165454;
        flag_guinea = 2131165455;
        flag_guinea_bissau = 2131165456;
        flag_guyana = 2131165457;
        flag_guyane = 2131165458;
        flag_haiti = 2131165459;
        flag_honduras = 2131165460;
        flag_hong_kong = 2131165461;
        flag_hungary = 2131165462;
        flag_iceland = 2131165463;
        flag_india = 2131165464;
        flag_indonesia = 2131165465;
        flag_iran = 2131165466;
        // The value jumps from 2131165466 to 2131165468 because flag_iraq already holds 2131165467
        // as its literal.
        flag_iraq_new = 2131165468;
        flag_ireland = 2131165469;
        flag_isleof_man = 2131165470;
        flag_israel = 2131165471;
        flag_italy = 2131165472;
        flag_jamaica = 2131165473;
        flag_japan = 2131165474;
        flag_jersey = 2131165475;
        flag_jordan = 2131165476;
        flag_kazakhstan = 2131165477;
        flag_kenya = 2131165478;
        flag_kiribati = 2131165479;
        flag_kosovo = 2131165480;
        flag_kuwait = 2131165481;
        flag_kyrgyzstan = 2131165482;
        flag_laos = 2131165483;
        flag_latvia = 2131165484;
        flag_lebanon = 2131165485;
        flag_lesotho = 2131165486;
        flag_liberia = 2131165487;
        flag_libya = 2131165488;
        flag_liechtenstein = 2131165489;
        flag_lithuania = 2131165490;
        flag_luxembourg = 2131165491;
        flag_macao = 2131165492;
        flag_macedonia = 2131165493;
        flag_madagascar = 2131165494;
        flag_malawi = 2131165495;
        flag_malaysia = 2131165496;
        flag_maldives = 2131165497;
        flag_mali = 2131165498;
        flag_malta = 2131165499;
        flag_marshall_islands = 2131165500;
        flag_martinique = 2131165501;
        flag_mauritania = 2131165502;
        flag_mauritius = 2131165503;
        flag_mexico = 2131165504;
        flag_micronesia = 2131165505;
        flag_moldova = 2131165506;
        flag_monaco = 2131165507;
        flag_mongolia = 2131165508;
        flag_montserrat = 2131165509;
        flag_morocco = 2131165510;
        flag_mozambique = 2131165511;
        flag_myanmar = 2131165512;
        flag_namibia = 2131165513;
        flag_nauru = 2131165514;
        flag_nepal = 2131165515;
        flag_netherlands = 2131165516;
        // The value jumps from 2131165516 to 2131165518 because flag_netherlands_antilles already
        // holds 2131165517.
        flag_new_caledonia = 2131165518;
        flag_new_zealand = 2131165519;
        flag_nicaragua = 2131165520;
        flag_niger = 2131165521;
        flag_nigeria = 2131165522;
        flag_niue = 2131165523;
        flag_norfolk_island = 2131165524;
        flag_north_korea = 2131165525;
        flag_northern_mariana_islands = 2131165526;
        flag_norway = 2131165527;
        flag_of_montenegro = 2131165528;
        flag_oman = 2131165529;
        flag_pakistan = 2131165530;
        flag_palau = 2131165531;
        flag_palestine = 2131165532;
        flag_panama = 2131165533;
        flag_papua_new_guinea = 2131165534;
        flag_paraguay = 2131165535;
        flag_peru = 2131165536;
        flag_philippines = 2131165537;
        flag_pitcairn_islands = 2131165538;
        flag_poland = 2131165539;
        flag_portugal = 2131165540;
        flag_puerto_rico = 2131165541;
        flag_qatar = 2131165542;
        flag_republic_of_the_congo = 2131165543;
        flag_romania = 2131165544;
        flag_russian_federation = 2131165545;
        flag_rwanda = 2131165546;
        flag_saint_barthelemy = 2131165547;
        flag_saint_helena = 2131165548;
        flag_saint_kitts_and_nevis = 2131165549;
        flag_saint_lucia = 2131165550;
        flag_saint_martin = 2131165551;
        flag_saint_pierre = 2131165552;
        flag_saint_vicent_and_the_grenadines = 2131165553;
        flag_samoa = 2131165554;
        flag_san_marino = 2131165555;
        flag_sao_tome_and_principe = 2131165556;
        flag_saudi_arabia = 2131165557;
        flag_senegal = 2131165558;
        flag_serbia = 2131165559;
        // The value jumps from 2131165559 to 2131165561 because flag_serbia_and_montenegro already
        // holds 2131165560.
        flag_seychelles = 2131165561;
        flag_sierra_leone = 2131165562;
        flag_singapore = 2131165563;
        flag_sint_maarten = 2131165564;
        flag_slovakia = 2131165565;
        flag_slovenia = 2131165566;
        flag_soloman_islands = 2131165567;
        flag_somalia = 2131165568;
        flag_south_africa = 2131165569;
        // The value jumps from 2131165569 to 2131165571 because flag_south_georgia already holds
        // 2131165570.
        flag_south_korea = 2131165571;
        // A second jump close by, from 2131165571 to 2131165573, because flag_soviet_union already
        // holds 2131165572.
        flag_spain = 2131165573;
        flag_sri_lanka = 2131165574;
        flag_sudan = 2131165575;
        flag_suriname = 2131165576;
        flag_swaziland = 2131165577;
        flag_sweden = 2131165578;
        flag_switzerland = 2131165579;
        flag_syria = 2131165580;
        flag_taiwan = 2131165581;
        flag_tajikistan = 2131165582;
        flag_tanzania = 2131165583;
        flag_thailand = 2131165584;
        // The value jumps from 2131165584 to 2131165586 because flag_tibet already holds
        // 2131165585. This is the last skip in the static block.
        flag_timor_leste = 2131165586;
        flag_togo = 2131165587;
        flag_tokelau = 2131165588;
        flag_tonga = 2131165589;
        // flag_transparent is assigned in sequence like the country flags. Its value follows from
        // its position, 222, in the flag list: 2131165368 + 222 = 2131165590.
        flag_transparent = 2131165590;
        flag_trinidad_and_tobago = 2131165591;
        flag_tunisia = 2131165592;
        flag_turkey = 2131165593;
        flag_turkmenistan = 2131165594;
        flag_turks_and_caicos_islands = 2131165595;
        flag_tuvalu = 2131165596;
        flag_uae = 2131165597;
        flag_uganda = 2131165598;
        flag_ukraine = 2131165599;
        flag_united_kingdom = 2131165600;
        flag_united_states_of_america = 2131165601;
        flag_uruguay = 2131165602;
        flag_us_virgin_islands = 2131165603;
        flag_uzbekistan = 2131165604;
        flag_vanuatu = 2131165605;
        flag_vatican_city = 2131165606;
        flag_venezuela = 2131165607;
        flag_vietnam = 2131165608;
        flag_wallis_and_futuna = 2131165609;
        flag_yemen = 2131165610;
        flag_zambia = 2131165611;
        // This is the final assignment. After it, the static-block values and the six literals
        // together cover 2131165368 to 2131165612, and every flag field holds its fixed value.
        flag_zimbabwe = 2131165612;
    }
}
