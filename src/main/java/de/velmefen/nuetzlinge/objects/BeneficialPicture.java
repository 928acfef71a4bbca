/*
 * Carries one picture's asset name, caption and author as three plain fields with getters and
 * setters and no checks. PhotoPageFragment copies only the name and caption into its arguments.
 */
package de.velmefen.nuetzlinge.objects;

/**
 * One picture of a beneficial with its caption and author.
 */
public class BeneficialPicture {

    private String imageName;
    private String imageText;
    private String imageAuthor;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageText() {
        return imageText;
    }

    public void setImageText(String imageText) {
        this.imageText = imageText;
    }

    public String getImageAuthor() {
        return imageAuthor;
    }

    public void setImageAuthor(String imageAuthor) {
        this.imageAuthor = imageAuthor;
    }
}
