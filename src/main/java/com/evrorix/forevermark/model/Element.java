/*
 * Holds one record's values as plain public strings, filled through setters or direct field access
 * and read back through getters, with no parsing, validation or derived state between them. Most
 * values come in from/to pairs that are stored as separate fields, so nothing keeps one end of a
 * pair related to the other or checks that either is numeric. Implementing Serializable lets an
 * instance be passed whole where Java serialization is used, and every field is a String, so all
 * of its state can be serialized.
 */
package com.evrorix.forevermark.model;

import java.io.Serializable;

public class Element implements Serializable {


    /**
     * Only imageUrlPath and pageTitle have initializers, so both start as the empty string; every
     * other field in this declaration starts as null and its getter returns null until something
     * assigns it. All values are held as text, so a caller that compares or adds them must parse
     * them and handle blank or non-numeric text itself.
     */
    public String collectionID,designID,fromCrAngle,fromCrHeight,fromDate,fromDepthPer,fromGirdle,fromLength,fromPricePerCrt,
    fromPvAngle,fromPvHeight,fromRatio,fromSize,
    fromTablePer,fromTotalAmount,orderNo,rawId,strDesignerName,strMainDescription,strMainTitle,strOrderSubTotal,strOrderType,strQty,title,toCrAngle,toCrHeight,
    toDate,toDepthPer,toGirdle,toLength,toPricePerCrt,toPvAngle,toPvHeight,toRatio,toSize,toTablePer,toTotalAmount,trendsID,imageUrlPath = "",pageTitle = "";


    /**
     * Leaves imageUrlPath and pageTitle at their empty-string defaults and every other field null;
     * it is the only constructor that does not take the two display values.
     */
    public Element() { }

    /**
     * Sets only the two fields that have no setter; passing null here replaces their empty-string
     * default, so getImageUrlPath and getPageTitle can then return null. All other fields stay
     * null until their setters run.
     */
    public Element(String imageUrl, String pageTitle){
        this.imageUrlPath = imageUrl;
        this.pageTitle = pageTitle;
    }

    /**
     * Each to getter has a matching from getter further down; the two ends are separate fields, so
     * a range is read with two calls and either end can be null on its own.
     */
    public String getToCrAngle() {
        return toCrAngle;
    }

    public String getToCrHeight() {
        return toCrHeight;
    }

    public String getToDate() {
        return toDate;
    }

    public String getToDepthPer() {
        return toDepthPer;
    }

    public String getToGirdle() {
        return toGirdle;
    }

    public String getToLength() {
        return toLength;
    }

    public String getToPricePerCrt() {
        return toPricePerCrt;
    }

    public String getToPvAngle() {
        return toPvAngle;
    }

    public String getToPvHeight() {
        return toPvHeight;
    }

    public String getToRatio() {
        return toRatio;
    }

    public String getToSize() {
        return toSize;
    }

    public String getToTablePer() {
        return toTablePer;
    }

    public String getToTotalAmount() {
        return toTotalAmount;
    }

    public String getTrendsID() {
        return trendsID;
    }

    /**
     * Setters store the argument unchanged, null or blank included, and overwrite any earlier
     * value; nothing checks a value against its paired from or to field, so a from value larger
     * than its to value is accepted.
     */
    public void setCollectionID(String collectionID) {
        this.collectionID = collectionID;
    }

    public void setDesignID(String designID) {
        this.designID = designID;
    }

    public void setFromCrAngle(String fromCrAngle) {
        this.fromCrAngle = fromCrAngle;
    }

    public void setFromCrHeight(String fromCrHeight) {
        this.fromCrHeight = fromCrHeight;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setFromDepthPer(String fromDepthPer) {
        this.fromDepthPer = fromDepthPer;
    }

    public void setFromGirdle(String fromGirdle) {
        this.fromGirdle = fromGirdle;
    }

    public void setFromLength(String fromLength) {
        this.fromLength = fromLength;
    }

    public void setFromPricePerCrt(String fromPricePerCrt) {
        this.fromPricePerCrt = fromPricePerCrt;
    }

    public void setFromPvAngle(String fromPvAngle) {
        this.fromPvAngle = fromPvAngle;
    }

    public void setFromPvHeight(String fromPvHeight) {
        this.fromPvHeight = fromPvHeight;
    }

    public void setFromRatio(String fromRatio) {
        this.fromRatio = fromRatio;
    }

    public String getCollectionID() {
        return collectionID;
    }

    public void setFromSize(String fromSize) {
        this.fromSize = fromSize;
    }

    public String getDesignID() {
        return designID;
    }

    public void setFromTablePer(String fromTablePer) {
        this.fromTablePer = fromTablePer;
    }

    public String getFromCrAngle() {
        return fromCrAngle;
    }

    public void setFromTotalAmount(String fromTotalAmount) {
        this.fromTotalAmount = fromTotalAmount;
    }

    public String getFromCrHeight() {
        return fromCrHeight;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setRawId(String rawId) {
        this.rawId = rawId;
    }

    public String getFromDepthPer() {
        return fromDepthPer;
    }

    public void setStrDesignerName(String strDesignerName) {
        this.strDesignerName = strDesignerName;
    }

    public String getFromGirdle() {
        return fromGirdle;
    }

    public void setStrMainDescription(String strMainDescription) {
        this.strMainDescription = strMainDescription;
    }

    public String getFromLength() {
        return fromLength;
    }

    public void setStrMainTitle(String strMainTitle) {
        this.strMainTitle = strMainTitle;
    }

    public String getFromPricePerCrt() {
        return fromPricePerCrt;
    }

    public void setStrOrderSubTotal(String strOrderSubTotal) {
        this.strOrderSubTotal = strOrderSubTotal;
    }

    public String getFromPvAngle() {
        return fromPvAngle;
    }

    public void setStrOrderType(String strOrderType) {
        this.strOrderType = strOrderType;
    }

    public String getFromPvHeight() {
        return fromPvHeight;
    }

    public void setStrQty(String strQty) {
        this.strQty = strQty;
    }

    public String getFromRatio() {
        return fromRatio;
    }

    /**
     * title is a separate field from pageTitle and strMainTitle; setting it leaves those two
     * untouched.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getFromSize() {
        return fromSize;
    }

    public void setToCrAngle(String toCrAngle) {
        this.toCrAngle = toCrAngle;
    }

    public String getFromTablePer() {
        return fromTablePer;
    }

    public void setToCrHeight(String toCrHeight) {
        this.toCrHeight = toCrHeight;
    }

    public String getFromTotalAmount() {
        return fromTotalAmount;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    /**
     * imageUrlPath has a getter but no setter, so after construction it changes only by assigning
     * the public field directly.
     */
    public String getImageUrlPath() {
        return imageUrlPath;
    }

    public void setToDepthPer(String toDepthPer) {
        this.toDepthPer = toDepthPer;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setToGirdle(String toGirdle) {
        this.toGirdle = toGirdle;
    }

    /**
     * Like imageUrlPath, pageTitle is written only by the two-argument constructor or by direct
     * field assignment.
     */
    public String getPageTitle() {
        return pageTitle;
    }

    public void setToLength(String toLength) {
        this.toLength = toLength;
    }

    public String getRawId() {
        return rawId;
    }

    public void setToPricePerCrt(String toPricePerCrt) {
        this.toPricePerCrt = toPricePerCrt;
    }

    public String getStrDesignerName() {
        return strDesignerName;
    }

    public void setToPvAngle(String toPvAngle) {
        this.toPvAngle = toPvAngle;
    }

    public String getStrMainDescription() {
        return strMainDescription;
    }

    public void setToPvHeight(String toPvHeight) {
        this.toPvHeight = toPvHeight;
    }

    public String getStrMainTitle() {
        return strMainTitle;
    }

    public void setToRatio(String toRatio) {
        this.toRatio = toRatio;
    }

    public String getStrOrderSubTotal() {
        return strOrderSubTotal;
    }

    public void setToSize(String toSize) {
        this.toSize = toSize;
    }

    public String getStrOrderType() {
        return strOrderType;
    }

    public void setToTablePer(String toTablePer) {
        this.toTablePer = toTablePer;
    }

    public String getStrQty() {
        return strQty;
    }

    public void setToTotalAmount(String toTotalAmount) {
        this.toTotalAmount = toTotalAmount;
    }

    public String getTitle() {
        return title;
    }

    public void setTrendsID(String trendsID) {
        this.trendsID = trendsID;
    }
}
