/*
 * Collects up to three level names and a silhouette name through setters, and joins the names into
 * one line with " > ". Missing or empty names are skipped, so a separator never leads, trails or
 * doubles. The level names can only be set; only the joined string and the silhouette can be read
 * back.
 */
package de.velmefen.nuetzlinge.objects;

/**
 * The path of a beneficial through category, subcategory and subsubcategory, with the category's
 * silhouette.
 */
public class Breadcrumb {

    private static final String SEPARATOR = " > ";

    private String categoryName;
    private String subcategoryName;
    private String subsubcategoryName;
    private String silhouetteName;

    /**
     * Joins the names that are present, e.g. "Käfer > Laufkäfer" for a beneficial without
     * subsubcategory.
     */
    public String getBreadcrumbString() {
        StringBuilder builder = new StringBuilder();
        for (String name : new String[]{categoryName, subcategoryName, subsubcategoryName}) {
            if (name != null && name.length() > 0) {
                // A separator goes in only once something has been appended, e.g. a null category
                // with "Laufkäfer" gives "Laufkäfer" alone, and three empty names give an empty
                // string.
                if (builder.length() > 0) {
                    builder.append(SEPARATOR);
                }
                builder.append(name);
            }
        }
        return builder.toString();
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSubcategoryName(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }

    public void setSubsubcategoryName(String subsubcategoryName) {
        this.subsubcategoryName = subsubcategoryName;
    }

    public String getSilhouetteName() {
        return silhouetteName;
    }

    public void setSilhouetteName(String silhouetteName) {
        this.silhouetteName = silhouetteName;
    }
}
