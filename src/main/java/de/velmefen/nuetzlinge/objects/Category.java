/*
 * Holds one node of the three-level category tree as a plain data object read and written through
 * getters and setters. The flags subcategory and subsubcategory say which level the node sits on,
 * and hasSubcategories and hasSubsubcategories say whether it has children. The class does not
 * keep these four flags consistent, so whoever fills a Category must set them together.
 * numberOfBeneficials is a stored count, not derived from anything here.
 */
package de.velmefen.nuetzlinge.objects;

/**
 * A category, subcategory or subsubcategory of the tree; the flags tell which level it is.
 */
public class Category {

    private int categoryId;
    private String name;
    /**
     * May be null: BrowseTest adds a category without a picture and reads null here.
     */
    private String imageName;
    /**
     * A second asset name, kept apart from imageName.
     */
    private String silhouette;
    private String abstractString;
    private boolean hasSubcategories;
    private boolean hasSubsubcategories;
    private boolean subcategory;
    private boolean subsubcategory;
    /**
     * Stays 0 when never set, which cannot be told apart from a category that truly holds none.
     */
    private int numberOfBeneficials;

    public Category() {
    }

    /**
     * Sets only name, picture, silhouette and id; abstractString stays null, all four flags false
     * and the count 0.
     */
    public Category(String name, String imageName, String silhouette, int categoryId) {
        this.name = name;
        this.imageName = imageName;
        this.silhouette = silhouette;
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getSilhouette() {
        return silhouette;
    }

    public void setSilhouette(String silhouette) {
        this.silhouette = silhouette;
    }

    public String getAbstractString() {
        return abstractString;
    }

    public void setAbstractString(String abstractString) {
        this.abstractString = abstractString;
    }

    public boolean isHasSubcategories() {
        return hasSubcategories;
    }

    public void setHasSubcategories(boolean hasSubcategories) {
        this.hasSubcategories = hasSubcategories;
    }

    public boolean isHasSubsubcategories() {
        return hasSubsubcategories;
    }

    public void setHasSubsubcategories(boolean hasSubsubcategories) {
        this.hasSubsubcategories = hasSubsubcategories;
    }

    public boolean isSubcategory() {
        return subcategory;
    }

    public void setSubcategory(boolean subcategory) {
        this.subcategory = subcategory;
    }

    public boolean isSubsubcategory() {
        return subsubcategory;
    }

    public void setSubsubcategory(boolean subsubcategory) {
        this.subsubcategory = subsubcategory;
    }

    public int getNumberOfBeneficials() {
        return numberOfBeneficials;
    }

    public void setNumberOfBeneficials(int numberOfBeneficials) {
        this.numberOfBeneficials = numberOfBeneficials;
    }
}
