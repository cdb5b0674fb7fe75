/*
 * Gson-mapped region record holding a name, a numeric code, an Iso2 string, an abbreviation and a
 * flag telling whether sub-regions exist, each with a plain getter and setter. Region itself is
 * not Serializable, unlike its nested SubType.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Region {

    @SerializedName(value = "Name")
    private String name;

    @SerializedName(value = "Code")
    private int code;

    @SerializedName(value = "Iso2")
    private String iso2;

    @SerializedName(value = "HasSubRegions")
    private boolean hasSubRegions;

    @SerializedName(value = "Abbreviation")
    private String abbreviation;

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean hasSubRegions() {
        return hasSubRegions;
    }

    public void setHasSubRegions(boolean hasSubRegions) {
        this.hasSubRegions = hasSubRegions;
    }

    public String getIso2() {
        return iso2;
    }

    public void setIso2(String iso2) {
        this.iso2 = iso2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The private constructor limits SubType to the two constants: root with value 3 and no
     * parent, and child with value 2 whose parent is root. Following parent from child therefore
     * reaches root in one step.
     */
    public static final class SubType implements Serializable {
        public static final SubType root = new SubType(3, null);
        public static final SubType child = new SubType(2, root);

        private int value;
        private SubType parent;

        private SubType(int value, SubType parent) {
            this.value = value;
            this.parent = parent;
        }
    }
}
