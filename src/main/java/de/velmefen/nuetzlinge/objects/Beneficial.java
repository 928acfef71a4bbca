/*
 * Holds one beneficial as a plain data object: an id, German and Latin names, a display name, a
 * picture name and five texts for the detail screen, all read and written through getters and
 * setters with no checks. The constructor with arguments fills only the two names, the picture and
 * the id. displayName and the five texts stay null until their setters run. getIconName returns
 * the same imageName that the picture uses, so icon and picture always share one asset name.
 */
package de.velmefen.nuetzlinge.objects;

/**
 * A beneficial with its names, its picture and the texts of the detail screen.
 */
public class Beneficial {

    /**
     * Matched in the tests against the "beneficialId" intent extra of the detail screen that a
     * tapped list row opens.
     */
    private int beneficialId;
    private String nameDe;
    private String nameLat;
    /**
     * Not set by either constructor, so a caller must not rely on it unless setDisplayName has
     * run.
     */
    private String displayName;
    private String imageName;
    private String againstText;
    /**
     * The five texts below feed the sections of the detail screen and stay null when never set.
     */
    private String appearanceText;
    private String wayOfLifeText;
    private String descriptionText;
    private String conservationText;

    /**
     * Leaves every field null or 0, for a caller that fills the object through setters.
     */
    public Beneficial() {
    }

    public Beneficial(String nameDe, String nameLat, String imageName, int beneficialId) {
        this.nameDe = nameDe;
        this.nameLat = nameLat;
        this.imageName = imageName;
        this.beneficialId = beneficialId;
    }

    /**
     * Lists and grids show the beneficial's picture as its icon.
     */
    public String getIconName() {
        return imageName;
    }

    public int getBeneficialId() {
        return beneficialId;
    }

    public void setBeneficialId(int beneficialId) {
        this.beneficialId = beneficialId;
    }

    public String getNameDe() {
        return nameDe;
    }

    public void setNameDe(String nameDe) {
        this.nameDe = nameDe;
    }

    public String getNameLat() {
        return nameLat;
    }

    public void setNameLat(String nameLat) {
        this.nameLat = nameLat;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAgainstText() {
        return againstText;
    }

    public void setAgainstText(String againstText) {
        this.againstText = againstText;
    }

    public String getAppearanceText() {
        return appearanceText;
    }

    public void setAppearanceText(String appearanceText) {
        this.appearanceText = appearanceText;
    }

    public String getWayOfLifeText() {
        return wayOfLifeText;
    }

    public void setWayOfLifeText(String wayOfLifeText) {
        this.wayOfLifeText = wayOfLifeText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getConservationText() {
        return conservationText;
    }

    public void setConservationText(String conservationText) {
        this.conservationText = conservationText;
    }
}
