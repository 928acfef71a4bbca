/*
 * Pairs a pest's name with its id; both are final and set once in the constructor.
 */
package de.velmefen.nuetzlinge.objects;

/**
 * A pest that beneficials act against.
 */
public class Pest {

    private final String name;
    private final int pestId;

    public Pest(String name, int pestId) {
        this.name = name;
        this.pestId = pestId;
    }

    public String getName() {
        return name;
    }

    public int getPestId() {
        return pestId;
    }
}
