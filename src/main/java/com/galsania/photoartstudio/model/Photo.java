/*
 * Holds a photo's file path and a pick counter, which PhotoGridAdapter raises once per added entry
 * and lowers once per removed one.
 */
package com.galsania.photoartstudio.model;

/** A device photo; selectedCount is how often it is in the picked list (more than once with duplicates). */
public class Photo {
    private final String path;
    /**
     * Starts at 0, meaning the photo is not picked.
     */
    private int selectedCount;

    public Photo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void increaseSelectedCount() {
        selectedCount++;
    }

    public void decreaseSelectedCount() {
        selectedCount--;
    }
}
