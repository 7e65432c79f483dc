/*
 * Gathers the program's shared values as public static fields, with no methods. They cover display
 * labels and user messages, JSON keys and operation names for requests, reply status codes, and
 * parameter-type ids and filter keys for the diamond and jewellery searches. There are also a few
 * mode flags, one shared list, and many lettered string fields with opaque contents. No field is
 * final, so each is set in textual order when the class is initialized, and any code may reassign
 * it later. Because none is a compile-time constant, other classes read the current value at run
 * time, and no field here can serve as a switch case label. Many fields hold the same text under
 * different names but remain separate variables, so reassigning one leaves its twins unchanged.
 */
package unnamed;

import com.evrorix.forevermark.model.CategoryModel;

import java.util.ArrayList;

/**
 * Every member is static and no constructor is declared, so the compiler supplies a public
 * no-argument one; an instance would carry no state of its own.
 */
public class AppConstants2 {




    /**
     * Fields in most blocks share a letter suffix, and the block's last field is an unrelated
     * label or key. The code fields hold digits as Strings, so comparing codeA2 with the number 18
     * needs Integer.parseInt first, and comparing it with another String needs equals rather than
     * ==.
     */
    public static String encA = "CQULJNKOZIS";
    public static String encA0 = "SALESMYORDEREXCEL";
    public static String encA1 = "HWFJJJGIXTPDLD";
    public static String codeA2 = "18";
    public static String girdlePercentLabel = "Girdle (%)";


    public static String encB = "GDBBLRHYYKD";
    public static String encB0 = "MYORDER";
    public static String encB1 = "HYHHQVGNYRLWKS";
    public static String codeB2 = "24";
    public static String heartArrowLabel = "Heart & Arrow";


    public static String encC = "NTKDLVSTGCH";
    public static String encC0 = "JGNDETAILJEWELERY";
    public static String encC1 = "LNFVLDYFSSQPOQ";
    public static String codeC2 = "53";
    public static String eyeCleanLabel = "Eye Clean";


    public static String encD = "PSCJNXECUGM";
    public static String encD0 = "GETSUBCATJEWELERY";
    public static String encD1 = "CVIBZBDKXDQDZX";
    public static String codeD2 = "51";
    public static String stoneNoKey = "StoneNo";


    public static String encE = "JNSINEAQZNV";
    public static String encE0 = "SERJERTDETL";
    public static String encE1 = "VIRGSUKASDNIJS";
    public static String codeE2 = "52";
    public static String pricePerCaratKey = "PricePrCrt";


    public static String encF = "MJXLXYQXEEF";
    public static String encF0 = "JNSINEAQZMM";
    public static String encF1 = "GFZELQKMSCEZOX";
    public static String codeF2 = "50";
    public static String amountLabel = "Amount";


    public static String encG = "INVENTORYID";
    public static String encG0 = "SERMETAARAY";
    public static String encG1 = "AXOEHTJFTDKGVP";
    public static String codeG2 = "54";
    public static String depthLabel = "Depth";


    public static String encH = "RXWWNUEUFGX";
    public static String encH0 = "SERDIANARAY";
    public static String encH1 = "JGNPRJAMIZEJXC";
    /**
     * Holds "24", the same text as codeB2; they are two variables, so assigning one does not
     * change the other.
     */
    public static String codeH2 = "24";
    public static String tableLabel = "Table";


    public static String encI = "AUZLXEQJHUS";
    public static String encI0 = "STREBFNDSID";
    public static String encI1 = "JGNPRJAMJEWELERY";
    public static String codeI2 = "21";
    public static String ratioLabel = "Ratio";


    public static String encJ = "UPIOFDADKII";
    public static String encJ0 = "XOFECAIONID";
    public static String encJ1 = "HXXTVODCWNDOXZ";
    public static String codeJ2 = "15";
    public static String crownHeightKey = "CrHeight";


    public static String encK = "VWYAKYXAWLT";
    public static String encK0 = "SFVDESIGNSUD";
    public static String encK1 = "SDPZSTDUSKAMWO";
    public static String codeK2 = "22";
    public static String crownAngleKey = "CrAngle";


    public static String encL = "FVABFDJHCXQ";
    public static String encL0 = "DEGNCOLLDFGTI";
    public static String encL1 = "XOKDDUKLZEAJZU";
    public static String codeL2 = "23";
    public static String pavilionHeightKey = "PavHeight";


    public static String encM = "KZTEEJOMODQ";
    public static String encM0 = "MEBDFRDIRECDOR";
    public static String encM1 = "OKNJUXQPGANUFM";
    public static String codeM2 = "56";
    public static String pavilionAngleKey = "PavAngle";


    public static String encN = "JCDQAYPWPGM";
    public static String encN0 = "SLOINHIFSTRYF";
    public static String encN1 = "YAURWUINHFRTSU";
    public static String codeN2 = "57";
    public static String lengthLabel = "Length";


    public static String encO = "QEFKGHKXTXE";
    public static String encO0 = "UFTRENDDESCGHG";
    public static String encO1 = "LYUIGAVNPJPXXU";
    public static String codeO2 = "58";
    /**
     * "Gridle" is not equal to GIRDLE's "Girdle" further down, so a lookup must use whichever
     * exact string the data carries.
     */
    public static String gridleKey = "Gridle";


    public static String encP = "EAUVGLLPYGZ";
    public static String encP0 = "COSECTIONSCOR";
    public static String encP1 = "FMUULQGIEYZOCR";
    /**
     * The only code field declared int rather than String: it compares with == and turns into text
     * by concatenation, while the String code fields compare with equals.
     */
    public static int codeP2 = 52434;
    public static String heartArrowKey = "HeartArrow";


    public static String encQ = "FEDIHJTCBKX";
    public static String encQ0 = "NDSINECOLTIONT";
    public static String encQ1 = "LRNZRRZNELZTOM";
    public static String codeQ2 = "1";
    public static String eyeCleanKey = "EyeClean";


    public static String encR = "CWATQNGELZJ";
    public static String encR0 = "GFNATLIBRARYBF";
    public static String encR1 = "OPLXAEOHRDERP";
    public static String codeR2 = "2";
    public static String sizeFromToKey = "SizeFromTo";


    public static String encS = "IOCMIJACJDM";
    public static String encS0 = "WCAVLRTIDOX";
    public static String encS1 = "PMCYORSJDERD";
    public static String codeS2 = "3";
    /**
     * A single process-wide value that starts false and keeps whatever was last assigned, since
     * nothing here resets it.
     */
    public static boolean lastCheckedFlag =false;


    public static String encT = "JSJZEERFDPB";
    public static String encT0 = "ZADXDTOARTJGF";
    public static String encT1 = "RSAESOSRDEBR";
    public static String codeT2 = "4";


    /**
     * Created empty once at class initialization; every holder of this reference sees items added
     * or removed through any other. Because the field is not final, assigning a new list leaves
     * earlier holders on the old one. ArrayList is not synchronized, so use from several threads
     * needs outside locking.
     */
    public static ArrayList<CategoryModel> categoryModels = new ArrayList<>();


    public static String encU = "QSFFTMIYUWE";
    public static String encU0 = "DPATECAVRTQTIY";
    public static String emptyValueU1 = "";
    public static String cellLabel1 = "Cell 1";


    public static String encV = "DSCOXLZTTVV";
    public static String encV0 = "ABRTLISNTINCG";
    public static String codeV1 = "1";
    public static String cellLabel2 = "Cell 2";


    public static String encW = "VJNAPMFFWBX";
    public static String encW0 = "XDEKETCHAGRTN";
    public static String codeW1 = "2";
    public static String cellLabel3 = "Cell 3";


    public static String encX = "NOHCTGOHGOZ";
    public static String encX0 = "KNISGQTYUGD";
    public static String codeX1 = "3";
    public static String cellLabel4 = "Cell 4";


    public static String encY = "ZWMPCXZYOEM";
    public static String encY0 = "GETSUBCATJEWELERYFILTER";
    public static String codeY1 = "0";
    public static String cellLabel5 = "Cell 5";


    public static String encZ = "FYQHAIBEJLN";
    public static String encZ0 = "PNZNVGJEWELERY";
    public static String codeZ1 = "2";
    public static String cellLabel6 = "Cell 6";


    /**
     * Like lastCheckedFlag and isVisibleFlag below, this starts false and is shared by all code in
     * the process.
     */
    public static boolean isEnabledFlag = false;


    public static String encLowerA0 = "PPHXODGXXPV";
    public static String encLowerA1 = "KPEMJMGUDIR";
    public static String emailPasswordRequiredMessage = "Please enter email or password";
    public static String cellLabel7 = "Cell 7";


    public static boolean isVisibleFlag = false;


    public static String encLowerB0 = "YAPNIYBNMDW";
    public static String encLowerB1 = "DXWHRSRHGJQ";
    public static String searchNameRequiredMessage = "Please enter search name.";
    public static String styleNoHeader = "Style No.";


    /**
     * The \\ in the literal is one backslash character, and in encLowerD below \" is one
     * double-quote character. Editing these strings must keep the escapes, or the stored text
     * changes or the file stops compiling.
     */
    public static String encLowerC = "+T*&)*$_-(|\\*$)%";
    public static String encLowerC0 = "VNWVRKKLKBP";
    public static String encLowerC1 = "PZIJWJSWDID";
    public static String validEmailMessage = "Please enter valid email address";
    /**
     * Holds "Amount", as do amountLabel and filterAmountKey; styleNoHeader and styleNoLabel
     * likewise share "Style No.". Each is an independent field, so a change must go to every one
     * meant to change.
     */
    public static String amountHint = "Amount";


    public static String encLowerD = "<?\"0#%&>^$)280^9";
    public static String encLowerD0 = "YVJIRPCJBEC";
    public static String openPopupEnquiryKey = "OPENPOPUPENQUIRY";
    public static String confirmDeleteMessage = "Are you sure to delete?";
    public static String dateLabel = "Date";


    public static String encLowerE = "|$%@5)+&^**9#_/*";
    public static String encLowerE0 = "YBMIKKWDSPQ";
    public static String encLowerE1 = "DLLQLRICVGOSGX";
    public static String removeDiamondsMessage = "Do you want to remove selected diamond(s) from your list?";
    public static String orderNumberKey = "OrderNumber";


    public static String encLowerF = "*+_6$0@#}%!!8+^@";
    public static String encLowerF0 = "FLVYEGJUWFE";
    public static String encLowerF1 = "SULIJSFDNNVLSK";
    public static String removeWishlistMessage = "Do you want to remove this product from your wish list?";
    public static String styleNoLabel = "Style No.";
    public static String navigationTypeKey = "navigationtype";


    public static String encLowerG0 = "YHFTNQLDOZZ";
    public static String encLowerG1 = "ZLBRMSDUNLJFJA";
    public static String removeCartMessage = "Do you want to remove this product from your cart?";
    /**
     * Same text as STATUS_SUCCESS, DESIGNER_TYPE_ONE, codeQ2, codeV1 and codeLowerL2, so equals on
     * a "1" cannot tell these apart; the meaning comes only from which field the code compares
     * with.
     */
    public static String oneValue = "1";
    public static String enquiryKey = "enquiry";


    public static String encLowerH0 = "TOQAPLLHPMK";
    public static String encLowerH1 = "MVJAMTNFRSJXWM";
    public static String cancelEnquiryMessage = "Do you want to cancel this enquiry?";
    /**
     * Same text as dateLabel, but a separate field.
     */
    public static String dateKey = "Date";
    public static String wishlistKey = "wishlist";


    public static String encLowerI0 = "OGBGXRRMCUI";
    public static String encLowerI1 = "UIAMYTZCPZOTPA";
    public static String clearNotificationMessage = "Do you want to clear all notification?";
    /**
     * "Order_No", orderNumberKey's "OrderNumber" and orderNoLabel's "Order No." are three
     * different strings and are not interchangeable as keys.
     */
    public static String orderNoKey = "Order_No";
    public static String jewelleryResultKey = "JEWELLERY_RESULT";


    public static String encLowerJ0 = "DRZCSXDHQMX";
    public static String encLowerJ1 = "KWBYWVJIKLEXBC";
    public static String maintenanceMessage = "Application is under maintenance. Please try after some time.";
    public static String singleEditTextKey = "SINGLE_EDIT_TEXT";
    public static String myOrderListKey = "MY_ORDERLIST";


    public static String encLowerK0 = "ECKIEAHHFAJ";
    public static String encLowerK1 = "UEYLVVVLFNYHUF";
    public static String salesLeadKey = "saleslead";
    public static String fromToEditTextKey = "FROM_TO_EDIT_TEXT";
    public static String salesOrderListKey = "SALES_ORDER_LIST";


    public static String encLowerL0 = "QZGFSKGPIHL";
    public static String encLowerL1 = "TYZNISVTBLXULL";
    /**
     * codeLowerL2 through codeLowerW2 count up one at a time from "1" to "12"; codeLowerX2 jumps
     * to "14", codeLowerY2 to "16" and codeLowerZ2 to "55". As Strings they sort by text, so "10"
     * comes before "2"; parse them before ordering by number.
     */
    public static String codeLowerL2 = "1";
    public static String optionSelectionKey = "OPTION_SELECTION";
    public static String myCartKey = "MY_CART";


    public static String encLowerM0 = "YJTGYMACYZJ";
    public static String encLowerM1 = "JUEJGZOOMEXWKJ";
    public static String codeLowerM2 = "2";
    public static String fromToDateKey = "FROM_TO_DATE";
    public static String diamondListKey = "diamondlist";


    public static String encLowerN0 = "YCCVKWWAMEF";
    public static String encLowerN1 = "JUEJGZOOMJEWELERY";
    public static String codeLowerN2 = "3";
    public static String designOptionSelectionKey = "DESIGN_OPTION_SELECTION";
    public static String jewelleryListKey = "jewellerylist";


    public static String encLowerO0 = "UFSNMJOSWRB";
    public static String encLowerO1 = "QDZUQYTRTOXYEL";
    public static String codeLowerO2 = "4";
    public static String fmdSelectionKey = "FMD_SELECTION";
    public static String serviceTimeoutMessage = "Oops! This service is taking too much time to respond. please check your internet connection & try again.";


    public static String encLowerP0 = "IPVGHTGDNKE";
    public static String encLowerP1 = "ABNFFJXMDLZWZL";
    public static String codeLowerP2 = "5";
    public static String diamondNoLabel = "Diamond No";
    public static String noConnectivityMessage = "We can not detect any internet connectivity. Please check your internet connection and try again.";


    public static String encLowerQ0 = "JDPVLSIXKHH";
    public static String encLowerQ1 = "PNZNVGJFRHBPBL";
    public static String codeLowerQ2 = "6";
    public static String pricePerCrtLabel = "Price Per CRT.";
    public static String selectProductMessage = "Please select any one product to place an order.";


    public static String encLowerR0 = "EPFPOKJRHKX";
    public static String encLowerR1 = "WOBNEWFKBFXQQT";
    public static String codeLowerR2 = "7";
    public static String totalAmountLabel = "Total Amount";
    public static String noInternetLabel = "NO INTERNET CONNECTION";


    public static String encLowerS0 = "ASXKRZEVFWO";
    public static String encLowerS1 = "WOBNEWFKBJEWELERY";
    public static String codeLowerS2 = "8";
    public static String depthPercentLabel = "Depth (%)";
    /**
     * The trailing "…" here and in selectAtLeastOneMessage is one non-ASCII character, so the
     * source must be compiled with the encoding it was saved in, or the message text changes.
     */
    public static String preparingDeleteMessage = "Preparing for delete…!";


    public static String encLowerT0 = "UMEARWCNXMP";
    public static String encLowerT1 = "MMQJWIUAJWWJHP";
    public static String codeLowerT2 = "9";
    public static String tablePercentLabel = "Table (%)";
    public static String selectAtLeastOneMessage = "Select atleast one diamond…!";


    public static String encLowerU0 = "JZVHCQJCZKR";
    public static String encLowerU1 = "ACTIONJEWELYENQY";
    public static String codeLowerU2 = "10";
    public static String ratioMmLabel = "Ratio (MM)";


    public static String encLowerV = "RDHIAFHYVV";
    public static String encLowerV0 = "KHCRTERTLWI";
    public static String encLowerV1 = "PRICECLCLTFNDM";
    public static String codeLowerV2 = "11";
    public static String crownHeightLabel = "Crown Height (%)";


    public static String encLowerW = "JASTOCKTYPE";
    public static String encLowerW0 = "JCDQAYPWOIU";
    public static String encLowerW1 = "SNJTSDUQRVWREU";
    public static String codeLowerW2 = "12";
    public static String crownAngleLabel = "Crown Angle (o)";


    public static String encLowerX = "YTOGUFKZOZJ";
    public static String encLowerX0 = "JCDQAYPWUIO";
    public static String encLowerX1 = "QOLBVWQMYKOGND";
    public static String codeLowerX2 = "14";
    public static String pavilionHeightLabel = "Pavilion Height (%)";


    public static String encLowerY = "DBFKCOVHAKN";
    public static String encLowerY0 = "JCDQAYPWJKL";
    public static String encLowerY1 = "SIKDQGJFNBDOUX";
    public static String codeLowerY2 = "16";
    public static String pavilionAngleLabel = "Pavilion Angle (o)";


    public static String encLowerZ = "ELISDQNDWCK";
    public static String encLowerZ0 = "JCDQAKDLWDT";
    public static String encLowerZ1 = "TQKQOQZBBRVJIG";
    public static String codeLowerZ2 = "55";
    public static String lengthMmLabel = "Length (MM)";

    // Request protocol. JSON keys are named like RequestModel's fields.
    /**
     * The one key that carries the operation of every request; the server stand-in dispatches on
     * it. ApiRequest sends none: the server takes a request without it as ApiRequest's
     * sub-category lookup (see server.Server).
     */
    public static String KEY_METHOD = "MethodName";
    /**
     * Keys match exactly as text in JSON, so the mixed spellings must stay as written: "Stockid"
     * and "Pageno" have a single capital, "Device_Token_Id" uses underscores, and "Member_id" ends
     * in lower case.
     */
    public static String KEY_TOKEN = "Token";
    public static String KEY_DEVICE_TOKEN_ID = "Device_Token_Id";
    public static String KEY_USER_EMAIL = "User_email";
    public static String KEY_PASSWORD = "Password";
    public static String KEY_STOCK_ID = "Stockid";
    public static String deviceIdKey = "Device_Id";
    public static String userIdKey = "User_Id";
    public static String deviceTypeKey = "Device_Type";
    public static String memberIdKey = "Member_id";
    public static String pageNoKey = "Pageno";
    public static String currentVisibleKey = "Currentvisible";
    public static String isPinnedKey = "Is_pinned";
    public static String enquiryStatusKey = "Enquiry_status";
    public static String filterArrayKey = "FilterArray";
    public static String arrayDataKey = "Arraydata";
    public static String arrayTagKey = "Arraytag";
    public static String arrayMetalKey = "ArrayMetal";
    public static String arrayDiamKey = "ArrayDiam";
    public static String searchSaveKey = "Is_search_save";
    public static String searchNameKey = "Searchname";
    public static String versionKey = "App_Version";
    /**
     * appVersionValue and deviceType are values rather than keys, unlike the fields around them.
     */
    public static String appVersionValue = "1.0";
    public static String deviceType = "Android";
    // Operations (values of KEY_METHOD)
    public static String METHOD_LOGIN = "Login";
    public static String METHOD_FORGOT_PASSWORD = "ForgotPassword";
    public static String METHOD_HOME_DATA = "HomeData";
    public static String METHOD_DIAMOND_DETAIL = "DiamondDetail";
    public static String priceChangeActionValue = "PriceChange";
    public static String fragmentRequestActionValue = "DiamondList";
    public static String diamondRequestType = "DiamondResult";
    public static String executivesRequestType = "Executives";
    // Reply statuses; "0" (failure, with the server's message) is written as a literal
    public static String STATUS_SUCCESS = "1";
    /**
     * Compare a reply status with equals, for example STATUS_SUCCESS.equals(status). Using == on a
     * String taken from parsed text tests identity and can be false even when the text is "1".
     */
    public static String statusWarning = "2";
    public static String infoStatus = "3";
    public static String statusError = "4";
    public static String STATUS_LOGOUT = "5";
    public static String STATUS_BLOCKED = "6";

    // Search screen
    /** The jewellery tab shows; the host opened the jewellery filter form with a design's extras. */
    public static boolean isJewellerySearch = false;
    public static boolean jewelleryFromIntent = false;
    // Parameter types (Parameter_Type_Id) of the diamond form; KEY_COLOR is the white colours
    public static String KEY_SHAPE = "Shape";
    public static String KEY_COLOR = "Color";
    public static String KEY_CLARITY = "Clarity";
    public static String KEY_CUT = "Cut";
    public static String KEY_POLISH = "Polish";
    public static String KEY_SYMMETRY = "Symmetry";
    public static String KEY_FLUORESCENCE = "Fluorescence";
    public static String KEY_LAB = "Lab";
    public static String KEY_LOCATION = "Location";
    public static String KEY_SIZE = "Size";
    public static String KEY_SHADE = "Shade";
    public static String KEY_COUNTRY = "Country";
    public static String KEY_FMD = "FMD";
    public static String KEY_FANCY_COLOR = "FancyColor";
    public static String KEY_FANCY_OVERTONE = "FancyOvertone";
    public static String KEY_FANCY_INTENSITY = "FancyIntensity";
    // Parameter types of the jewellery form; the pickers' ids are also keys of the filter JSON
    public static String FIRST_CATEGORY = "Design";
    public static String SECOND_CATEGORY = "Gender";
    public static String THIRD_CATEGORY = "Style";
    public static String FOURTH_CATEGORY = "MetalColor";
    public static String AVAILABILITY = "Availability";
    public static String METAL_TYPE = "MetalType";
    public static String METAL_KT = "MetalKt";
    public static String FMM = "Manufacturer";
    public static String TYPE = "Type";
    // Keys of the jewellery filter JSON (JewelleryResult's Searchquery) and of its label map
    public static String CATEGORY = "Category";
    public static String GENDER = "Gender";
    public static String SUB_CATEGORY = "SubCategory";
    public static String STYLE = "Style";
    public static String METAL_COLOR = "MetalColor";
    public static String COLLECTION = "Collection";
    // Keys of the diamond search's label map (SELECTED_HASH_MAP)
    public static String sizeGroupKey = "SizeGroup";
    public static String shapeKey = "Shape";
    public static String colorKey = "Color";
    public static String fluorescenceKey = "Fluorescence";
    public static String polishKey = "Polish";
    public static String symmetryKey = "Symmetry";
    public static String fancyColorKey = "FancyColor";
    public static String fmdKey = "FMD";
    public static String STONE_ID = "StoneId";
    public static String LOCATION = "Location";
    public static String CUT = "Cut";
    public static String LAB = "Lab";
    public static String INCLUSION = "Inclusion";
    public static String SHADE = "Shades";
    public static String CULET = "Culet";
    public static String GIRDLE = "Girdle";
    // Save and search: the result screen's extra that marks a search to be saved under "savename"
    public static String resultTypeKey = "resulttype";
    public static String resultTypeSaveSearch = "savensearch";
    /**
     * The only int among these search fields; because it is not final, it is not a constant
     * expression either.
     */
    public static int searchRequestCode = 101;
    // Jewellery results: filter group ids (Parameter_Type_Id), filter JSON keys, operations
    public static String restoreSelectionKey = "Category";
    public static String manufacturerKey = "Manufacturer";
    public static String collectionKey = "Collection";
    public static String orderByKey = "Order_By";
    public static String filterAmountKey = "Amount";
    public static String filterFreeSearchKey = "FreeSearch";
    public static String orderNoLabel = "Order No.";
    public static String RESULT_VIEW_TYPE = "grid";
    public static String METHOD_JEWELLERY_RESULT = "JewelleryResult";
    public static String METHOD_JEWELLERY_COLLECTIONS = "JewelleryCollections";
    // Design sections, executives, member directory, notifications
    /** Design ids whose section is a category grid ("1" two columns, "4" three). */
    public static String DESIGNER_TYPE_ONE = "1";
    public static String DESIGNER_TYPE_TWO = "4";
    /** Design ids whose section is tabs: "2" designers, "3" trend years. */
    public static String TRENDS_TYPE_ONE = "2";
    public static String TRENDS_TYPE_TWO = "3";
    public static String METHOD_DESIGNS = "Designs";
    public static String METHOD_MEMBER_DIRECTORY = "MemberDirectory";
    public static String METHOD_NOTIFICATIONS = "Notifications";
    // Diamond results, wishlist and enquiries
    public static String stockTypeKey = "StockType";
    public static String METHOD_WISHLIST_ADD = "WishlistAdd";
    public static String METHOD_WISHLIST_REMOVE = "WishlistRemove";
    public static String METHOD_ENQUIRY_SEND = "EnquirySend";
    public static String METHOD_ENQUIRY_CANCEL = "EnquiryCancel";

    // Diamond detail
    /** The navigation type of a detail opened from the enquiry list: no menu, no enquiry button. */
    public static String enquiryListType = enquiryKey;
    public static String METHOD_SHARE_DIAMOND = "ShareDiamond";
    public static String METHOD_EXCEL_REPORT = "DiamondExcelReport";
    /**
     * A plain mutable String like the other operation names, so reassigning it changes the text
     * every later reader gets.
     */
    public static String METHOD_ADD_TO_CART = "AddToCart";
    // Saved searches
    public static String METHOD_SAVED_SEARCH_LIST = "SavedSearchList";
}
