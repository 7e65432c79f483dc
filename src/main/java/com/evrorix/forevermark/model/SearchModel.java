/*
 * A Serializable holder of search criteria, with one private field per criterion and accessors for
 * nearly all of them. Ranges nest the same class: each element of a range list carries only from,
 * to and, for carat, tags, so one type covers both levels. Gson reads and writes the private
 * fields directly, so the JSON keys are the field names. Renaming a field changes those keys, and
 * JSON written under the old name would no longer fill it.
 */
package com.evrorix.forevermark.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The criteria of a search, sent as JSON (Gson, field names as keys) in the "Searchquery" extra
 * and stored with a saved search. One class serves three uses:
 * <ul>
 * <li>the diamond criteria (SearchFragment.searchModel): the lists hold the ids of the chosen
 * options, the ranges are one-element lists of from/to models, the single choices hold an id;</li>
 * <li>the jewellery criteria (SearchFragment.searchModel2): the ids chosen in the jewellery lists
 * and strips;</li>
 * <li>one end pair of a range (from, to) and, for the carat range, the chosen size groups
 * (tags).</li>
 * </ul>
 * The range names follow the search form, whose boxes they come from: caratRange (carat, or size
 * groups in tags), discountRange (discount %), depthRange (price per carat), amountRange (total
 * amount), clarityRange (length), tableRange (ratio), ratioRange (table %), pavilionDepthRange
 * (depth %), pavilionAngleRange (crown height), crownAngleRange (crown angle), lengthRange
 * (pavilion height), widthRange (pavilion angle), companyRange (girdle); categoryRange holds the
 * fancy intensity from/to option ids.
 */
public class SearchModel implements Serializable {

    // One end pair of a range, and the size groups of the carat range
    private String from, to;
    /**
     * Used only on an element of the carat range, for the chosen size groups; it stays null
     * elsewhere.
     */
    private ArrayList<String> tags;

    // Diamond: "0" white colours, "1" fancy colours
    private String searchType;
    /**
     * Multi-choice lists of option ids. By default Gson leaves a null list out of the JSON but
     * writes an empty list as [], so the two reach the server differently.
     */
    private ArrayList<String> shapes, colors, clarityGrades, cuts, polishes, symmetries,
            fluorescences, labs, locations, shades, fancyColors, fancyOvertones, tagFilter;
    /**
     * Each range list holds a single SearchModel whose from and to give the bounds; the outer
     * model's own from and to stay unused.
     */
    private ArrayList<SearchModel> caratRange, categoryRange, discountRange, depthRange,
            amountRange, clarityRange, tableRange, ratioRange, pavilionDepthRange,
            pavilionAngleRange, crownAngleRange, lengthRange, widthRange, companyRange;
    // Single choices (option ids): shade, country, FMD; yes/no flags "1", "0" or ""
    private String brandNameId, spinnerValue, fmdValue, shape, heartAndArrow, eyeClean, blackLabel;
    /**
     * Free-text and single-value criteria, sent as strings; unset ones are null and so left out of
     * the JSON.
     */
    private String keyword, certNo, stoneId, location, inclusion, culet, girdle, action;

    // Jewellery
    private ArrayList<String> designIds, designerIds, yearIds, collectionIds, memberCollectionIds,
            manufacturerIds, genders, styles, metalColors;

    /**
     * Read on a range element; the outer criteria model leaves it null.
     */
    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this model.
     */
    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    /**
     * Null when never set, as on a jewellery or range model, and so absent from that JSON.
     */
    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    /**
     * Like every list getter here, it returns the live field, so callers that edit the result edit
     * the criteria.
     */
    public ArrayList<String> getShapes() {
        return shapes;
    }

    /**
     * Stores the caller's list by reference; later changes to that list show up in this model and
     * its JSON.
     */
    public void setShapes(ArrayList<String> shapes) {
        this.shapes = shapes;
    }

    public ArrayList<String> getColors() {
        return colors;
    }

    public void setColors(ArrayList<String> colors) {
        this.colors = colors;
    }

    public ArrayList<String> getClarityGrades() {
        return clarityGrades;
    }

    public void setClarityGrades(ArrayList<String> clarityGrades) {
        this.clarityGrades = clarityGrades;
    }

    public ArrayList<String> getCuts() {
        return cuts;
    }

    public void setCuts(ArrayList<String> cuts) {
        this.cuts = cuts;
    }

    public ArrayList<String> getPolishes() {
        return polishes;
    }

    public void setPolishes(ArrayList<String> polishes) {
        this.polishes = polishes;
    }

    public ArrayList<String> getSymmetries() {
        return symmetries;
    }

    public void setSymmetries(ArrayList<String> symmetries) {
        this.symmetries = symmetries;
    }

    public ArrayList<String> getFluorescences() {
        return fluorescences;
    }

    public void setFluorescences(ArrayList<String> fluorescences) {
        this.fluorescences = fluorescences;
    }

    public ArrayList<String> getLabs() {
        return labs;
    }

    public void setLabs(ArrayList<String> labs) {
        this.labs = labs;
    }

    public ArrayList<String> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<String> locations) {
        this.locations = locations;
    }

    public ArrayList<String> getShades() {
        return shades;
    }

    public void setShades(ArrayList<String> shades) {
        this.shades = shades;
    }

    public ArrayList<String> getFancyColors() {
        return fancyColors;
    }

    public void setFancyColors(ArrayList<String> fancyColors) {
        this.fancyColors = fancyColors;
    }

    public ArrayList<String> getFancyOvertones() {
        return fancyOvertones;
    }

    public void setFancyOvertones(ArrayList<String> fancyOvertones) {
        this.fancyOvertones = fancyOvertones;
    }

    public ArrayList<String> getTagFilter() {
        return tagFilter;
    }

    public void setTagFilter(ArrayList<String> tagFilter) {
        this.tagFilter = tagFilter;
    }

    /**
     * The carat bounds travel in the element's from and to, and any size groups travel in its
     * tags.
     */
    public ArrayList<SearchModel> getCaratRange() {
        return caratRange;
    }

    public void setCaratRange(ArrayList<SearchModel> caratRange) {
        this.caratRange = caratRange;
    }

    /**
     * Its element holds option ids for the fancy intensity, not numeric bounds as the other ranges
     * do.
     */
    public ArrayList<SearchModel> getCategoryRange() {
        return categoryRange;
    }

    public void setCategoryRange(ArrayList<SearchModel> categoryRange) {
        this.categoryRange = categoryRange;
    }

    public ArrayList<SearchModel> getDiscountRange() {
        return discountRange;
    }

    public void setDiscountRange(ArrayList<SearchModel> discountRange) {
        this.discountRange = discountRange;
    }

    public ArrayList<SearchModel> getDepthRange() {
        return depthRange;
    }

    public void setDepthRange(ArrayList<SearchModel> depthRange) {
        this.depthRange = depthRange;
    }

    public ArrayList<SearchModel> getAmountRange() {
        return amountRange;
    }

    public void setAmountRange(ArrayList<SearchModel> amountRange) {
        this.amountRange = amountRange;
    }

    public ArrayList<SearchModel> getClarityRange() {
        return clarityRange;
    }

    public void setClarityRange(ArrayList<SearchModel> clarityRange) {
        this.clarityRange = clarityRange;
    }

    public ArrayList<SearchModel> getTableRange() {
        return tableRange;
    }

    public void setTableRange(ArrayList<SearchModel> tableRange) {
        this.tableRange = tableRange;
    }

    public ArrayList<SearchModel> getRatioRange() {
        return ratioRange;
    }

    public void setRatioRange(ArrayList<SearchModel> ratioRange) {
        this.ratioRange = ratioRange;
    }

    public ArrayList<SearchModel> getPavilionDepthRange() {
        return pavilionDepthRange;
    }

    public void setPavilionDepthRange(ArrayList<SearchModel> pavilionDepthRange) {
        this.pavilionDepthRange = pavilionDepthRange;
    }

    public ArrayList<SearchModel> getPavilionAngleRange() {
        return pavilionAngleRange;
    }

    public void setPavilionAngleRange(ArrayList<SearchModel> pavilionAngleRange) {
        this.pavilionAngleRange = pavilionAngleRange;
    }

    public ArrayList<SearchModel> getCrownAngleRange() {
        return crownAngleRange;
    }

    public void setCrownAngleRange(ArrayList<SearchModel> crownAngleRange) {
        this.crownAngleRange = crownAngleRange;
    }

    public ArrayList<SearchModel> getLengthRange() {
        return lengthRange;
    }

    public void setLengthRange(ArrayList<SearchModel> lengthRange) {
        this.lengthRange = lengthRange;
    }

    public ArrayList<SearchModel> getWidthRange() {
        return widthRange;
    }

    public void setWidthRange(ArrayList<SearchModel> widthRange) {
        this.widthRange = widthRange;
    }

    public ArrayList<SearchModel> getCompanyRange() {
        return companyRange;
    }

    public void setCompanyRange(ArrayList<SearchModel> companyRange) {
        this.companyRange = companyRange;
    }

    public String getBrandNameId() {
        return brandNameId;
    }

    public void setBrandNameId(String brandNameId) {
        this.brandNameId = brandNameId;
    }

    public String getSpinnerValue() {
        return spinnerValue;
    }

    public void setSpinnerValue(String spinnerValue) {
        this.spinnerValue = spinnerValue;
    }

    public String getFmdValue() {
        return fmdValue;
    }

    public void setFmdValue(String fmdValue) {
        this.fmdValue = fmdValue;
    }

    /**
     * This class has no setter for shape, so the field is filled only by Gson from a "shape" key,
     * or stays null.
     */
    public String getShape() {
        return shape;
    }

    /**
     * For the yes/no flags, "" and null differ in JSON: "" is written as a key with an empty
     * value, while null is left out.
     */
    public String getHeartAndArrow() {
        return heartAndArrow;
    }

    public void setHeartAndArrow(String heartAndArrow) {
        this.heartAndArrow = heartAndArrow;
    }

    public String getEyeClean() {
        return eyeClean;
    }

    public void setEyeClean(String eyeClean) {
        this.eyeClean = eyeClean;
    }

    public String getBlackLabel() {
        return blackLabel;
    }

    public void setBlackLabel(String blackLabel) {
        this.blackLabel = blackLabel;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    /**
     * Set from the stock id box; a null value sends no stock id key at all.
     */
    public String getStoneId() {
        return stoneId;
    }

    public void setStoneId(String stoneId) {
        this.stoneId = stoneId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getInclusion() {
        return inclusion;
    }

    public void setInclusion(String inclusion) {
        this.inclusion = inclusion;
    }

    public String getCulet() {
        return culet;
    }

    public void setCulet(String culet) {
        this.culet = culet;
    }

    public String getGirdle() {
        return girdle;
    }

    public void setGirdle(String girdle) {
        this.girdle = girdle;
    }


    /**
     * This class has no getter for action; the value still reaches the JSON through Gson's field
     * access.
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * The jewellery lists stay null on a diamond search, so by default they drop out of its JSON,
     * and the diamond fields drop out of a jewellery search the same way.
     */
    public ArrayList<String> getDesignIds() {
        return designIds;
    }

    public void setDesignIds(ArrayList<String> designIds) {
        this.designIds = designIds;
    }

    public ArrayList<String> getDesignerIds() {
        return designerIds;
    }

    public void setDesignerIds(ArrayList<String> designerIds) {
        this.designerIds = designerIds;
    }

    public ArrayList<String> getYearIds() {
        return yearIds;
    }

    public void setYearIds(ArrayList<String> yearIds) {
        this.yearIds = yearIds;
    }

    public ArrayList<String> getCollectionIds() {
        return collectionIds;
    }

    public void setCollectionIds(ArrayList<String> collectionIds) {
        this.collectionIds = collectionIds;
    }

    public ArrayList<String> getMemberCollectionIds() {
        return memberCollectionIds;
    }

    /**
     * Kept apart from collectionIds, so the two sets of ids go out under separate keys.
     */
    public void setMemberCollectionIds(ArrayList<String> memberCollectionIds) {
        this.memberCollectionIds = memberCollectionIds;
    }

    public ArrayList<String> getManufacturerIds() {
        return manufacturerIds;
    }

    public void setManufacturerIds(ArrayList<String> manufacturerIds) {
        this.manufacturerIds = manufacturerIds;
    }

    public ArrayList<String> getGenders() {
        return genders;
    }

    public void setGenders(ArrayList<String> genders) {
        this.genders = genders;
    }

    public ArrayList<String> getStyles() {
        return styles;
    }

    public void setStyles(ArrayList<String> styles) {
        this.styles = styles;
    }

    public ArrayList<String> getMetalColors() {
        return metalColors;
    }

    /**
     * Stores the given list itself; the metal colours chosen in the jewellery strip are sent as
     * they are.
     */
    public void setMetalColors(ArrayList<String> metalColors) {
        this.metalColors = metalColors;
    }
}
